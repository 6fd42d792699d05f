/*
 * Holds one city in a filter list, with its selection flag and its towns.
 */
package com.evritor.community.data;

import java.util.ArrayList;
import java.util.List;

public class WelfareFlatFilterCityBean{

    private String id;// 城市id
    private String regionSort;// 城市名称
    private boolean isSelect;// 是否选中
    private List<WelfareFlatFilterAreaBean> townList;// 城镇集合
    public String getId() {
        return id;
    }
    public String getRegionSort() {
        return regionSort;
    }
    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
    public List<WelfareFlatFilterAreaBean> getTownList() {
        // Creates the list on first call and keeps it, so callers can iterate or add without a
        // null check and later calls share one list.
        if(townList == null) {
            townList = new ArrayList<>();
        }
        return townList;
    }
}
