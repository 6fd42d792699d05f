/*
 * Holds one product entry for a staggered list, together with its company's id, name and image, an
 * invoice flag and delivery options. The dataType given to the constructor lets a list tell entry
 * rows from its end row. Every other value, price included, is a string and read-only here.
 */
package com.evritor.community.data;

import java.util.List;

/**
 * A product as the staggered product lists show it; dataType 1 marks the list's end row.
 */
public class ProductStaggeredModel {
    private int dataType;
    private String id;
    private String productName;
    private String productImgPath;
    private String price;
    private String priceDesc;
    private String sales;
    private String isNew;
    private String label;
    private String businessType;
    private String companyId;
    private String enterpriseName;
    private String enterImgPath;
    private String isInvoice;
    private List<DeliveryModel> deliveryList;

    /**
     * Because this constructor is declared, the class has no no-argument constructor, so code
     * creating it must pass a dataType. An end row built this way keeps every other field null.
     */
    public ProductStaggeredModel(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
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

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getSales() {
        return sales;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getLabel() {
        return label;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterImgPath() {
        return enterImgPath;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public List<DeliveryModel> getDeliveryList() {
        return deliveryList;
    }
}
