/*
 * Carries one product's details: name, image, prices, unit, sales, averages, counts, like state,
 * activity ids and a paid items list. Prices are floats while sales and averages are strings.
 * isLike alone can be changed after creation.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class ProductModel implements Serializable {

    private String id;
    private String productName;
    private String productImage;
    /**
     * price, originalPrice and lowestPrice are floats, so sums may show rounding; 0.1f + 0.2f is
     * not exactly 0.3.
     */
    private float price;
    private float originalPrice;
    private float lowestPrice;
    private String priceDesc;
    private String unit;
    private String sales;
    private String averageVal;
    private String averageTime;
    private int productNum;
    private int likeNum;
    /**
     * isLike is an int flag and likeNum a separate count. setIsLike changes only the flag, so a
     * caller that toggles it must adjust any shown count itself.
     */
    private int isLike;
    private String businessType;
    private String isDelivery;
    private String actId;
    private String actType;
    private List<OrderPayItemDetailModel> paidItemList;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public float getPrice() {
        return price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getLowestPrice() {
        return lowestPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getUnit() {
        return unit;
    }

    public String getSales() {
        return sales;
    }

    public String getAverageVal() {
        return averageVal;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public String getActId() {
        return actId;
    }

    public String getActType() {
        return actType;
    }

    /**
     * Stays null unless filled, so check it before iterating.
     */
    public List<OrderPayItemDetailModel> getPaidItemList() {
        return paidItemList;
    }
}
