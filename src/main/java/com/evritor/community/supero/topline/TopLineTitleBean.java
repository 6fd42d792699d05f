package com.evritor.community.supero.topline;

/**
 * A top-line news kind: its code and name.
 */
public class TopLineTitleBean {
    private String code;
    private String val;

    public String getCode() {
        return code;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
