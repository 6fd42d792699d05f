/*
 * Holds one filter option for house listings as an id, a code and a display value, plus a
 * selection flag. Only the flag can be changed, because id, code and val have no setters.
 */
package com.evritor.community.data;

public class WelfareFlatDetailFilterBean {

    /**
     * id : 6dc0fac578c6459b2aa015e35cef8bf5
     * code : roomConfig
     * val : 洗衣机
     */

    private String id;
    private String code;
    private String val;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
