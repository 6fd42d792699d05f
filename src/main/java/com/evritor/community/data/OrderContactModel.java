/*
 * Holds an order contact: name, phone, address text, area id and building id. The row kind in
 * dataType can only be set by the constructor, and every field is read-only.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class OrderContactModel implements Serializable {

    private int dataType;
    private String id;
    private String userName;
    private String userPhone;
    private String viewAddList;
    private String areaId;
    private String buildingId;

    /**
     * Sets only dataType; every other field stays null unless deserialization or reflection fills
     * it.
     */
    public OrderContactModel(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getViewAddList() {
        return viewAddList;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getBuildingId() {
        return buildingId;
    }
}
