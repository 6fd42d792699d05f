package com.evritor.community.data;

/**
 * Names one home list row to fetch again: its id and template type.
 */
public class ActRefreshBean {
    private String id;
    private String templetType;

    public void setId(String id) {
        this.id = id;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }
}
