/*
 * Serializable coupon record carrying product, validity window, receive state, usage status and a
 * page data type. Only receiveAddr and useStatus have setters; every other field is exposed
 * through a getter alone.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 优惠券
 */

public class GiftCouponPersonalBaseModel implements Serializable {

    private static final long serialVersionUID = 8905176402796057415L;
    private String id;
    private String receiveAddr;
    private String receiveId;
    private String beginTime;
    private String endTime;
    private String imgUrl;
    private String productName;
    private String isReceive;
    private String productId;
    private int useStatus;
    private int dataType;//页面数据类型

    /**
     * The only constructor requires a data type; passing 0 makes getDataType report the fallback
     * instead.
     */
    public GiftCouponPersonalBaseModel(int dataType) {
        this.dataType = dataType;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getProductId() {
        return productId;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * Example: new GiftCouponPersonalBaseModel(0).getDataType() returns 5, while a constructor
     * value of 3 returns 3.
     */
    public int getDataType() {
        // unset data type falls back to 5
        if (dataType == 0) {
            return 5;
        }
        return dataType;
    }

}
