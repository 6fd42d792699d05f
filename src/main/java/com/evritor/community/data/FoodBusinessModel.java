/*
 * Mutable record of a business: its id, name and product kinds can each be replaced, while
 * viewType can only be read. The setter stores the given list itself, so changes the caller later
 * makes to that list show through the getter.
 */
package com.evritor.community.data;

import java.util.List;

/**
 * A food business (canteen, shop ...) with its product kinds.
 */
public class FoodBusinessModel {
    private String id;
    private String busName;
    /**
     * Has only a getter, so it holds whatever deserialization or reflection put there, or null.
     */
    private String viewType;
    private List<BusProductClassifyBean> busProductClassifyBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getViewType() {
        return viewType;
    }

    public List<BusProductClassifyBean> getBusProductClassifyBean() {
        return busProductClassifyBean;
    }

    public void setBusProductClassifyBean(List<BusProductClassifyBean> busProductClassifyBean) {
        this.busProductClassifyBean = busProductClassifyBean;
    }
}
