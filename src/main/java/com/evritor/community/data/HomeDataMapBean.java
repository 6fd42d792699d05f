/*
 * Pairs a fixed dataType string with the data the row displays. Only showData can be replaced, so
 * a row's content can change while its type stays the same.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * The data of one home list row.
 */
public class HomeDataMapBean implements Serializable {
    private String dataType;
    private HomeShowDataBean showData;

    public String getDataType() {
        return dataType;
    }

    public HomeShowDataBean getShowData() {
        return showData;
    }

    public void setShowData(HomeShowDataBean showData) {
        this.showData = showData;
    }
}
