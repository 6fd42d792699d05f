/*
 * Holds one area option: an id, a name string and a selection flag. Only the flag can be changed,
 * through setSelect.
 */
package com.evritor.community.data;

public class WelfareFlatFilterAreaBean {

    private String id;// 城镇id
    private String regionSubsort;// 城镇名称
    private boolean isSelect;// 是否选中

    public String getId() {
        return id;
    }

    public String getRegionSubsort() {
        return regionSubsort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
