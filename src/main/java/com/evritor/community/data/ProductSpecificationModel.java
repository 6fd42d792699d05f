/*
 * Describes one specification of a product, linked to it by productId, with its own code, name,
 * prices, unit, image and lowestNum. Every field is read-only here, and numeric fields read 0 when
 * never set.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class ProductSpecificationModel implements Serializable {

    private String id;
    private String productId;
    private String specCode;
    private String specName;
    private float price;
    private float originalPrice;
    private String priceDesc;
    private String unit;
    /**
     * lowestNum is an int, so an absent value reads 0 rather than null.
     */
    private int lowestNum;
    private String productImage;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public float getPrice() {
        return price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getUnit() {
        return unit;
    }

    public int getLowestNum() {
        return lowestNum;
    }

    public String getProductImage() {
        return productImage;
    }
}
