/*
 * Pairs a template type string and its data with an int item type. MultiItemEntity lets a
 * multi-type adapter from the com.chad.library adapter library choose a row layout from
 * getItemType().
 */
package com.evritor.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the home news list: its template type (INVITATION, SUB, NEWS ...) and its data.
 */
public class HomeListDataBean implements Serializable, MultiItemEntity {
    private String templetType;
    private HomeDataMapBean dataMap;
    /**
     * Not derived from templetType. It stays 0 until setItemType is called, so whoever builds the
     * row must set it to match the template.
     */
    private int itemType;

    public String getTempletType() {
        return templetType;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }

    public HomeDataMapBean getDataMap() {
        return dataMap;
    }

    public void setDataMap(HomeDataMapBean dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
