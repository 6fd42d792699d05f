/*
 * Holds a merchant's product id, company name, head image, image links, average score, address,
 * total price and h5Url as strings that can only be read. Nothing in the class sets these fields.
 * Being Serializable, it can be written with Java serialization as long as its fields stay
 * serializable, which strings are.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * A merchant of the enterprise services.
 */
public class VendorsDetailBean implements Serializable {
    private String productId;
    private String companyName;
    private String headImg;
    private String imgUrls;
    private String averageScore;
    private String address;
    private String totalPrice;
    private String h5Url;

    public String getProductId() {
        return productId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public String getAddress() {
        return address;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getH5Url() {
        return h5Url;
    }
}
