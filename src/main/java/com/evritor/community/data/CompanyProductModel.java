/*
 * A Serializable product row with a dataType fixed at construction and id, name, image path, price
 * and sales strings. id is the only string field with a setter, so code that makes a model can
 * give it nothing but an id.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class CompanyProductModel implements Serializable {

    private int dataType;
    private String id;
    private String productName;
    private String productImgPath;
    private String price;
    private String sales;

    public CompanyProductModel(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImgPath() {
        return productImgPath;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }
}
