/*
 * Holds a coupon the user holds: row id, card code, use status and the coupon it refers to.
 * dataType marks the row kind.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class ProductCouponPersonalBaseModel implements Serializable {
    private String id, courtesyCardCode;
    private int useStatus;
    private int dataType;
    private CouponBaseModel courtesyCardBean;

    /**
     * The only constructor sets just dataType; every other field stays null or 0 until
     * deserialization or setUseStatus fills it.
     */
    public ProductCouponPersonalBaseModel(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getCourtesyCardCode() {
        return courtesyCardCode;
    }

    public int getUseStatus() {
        return useStatus;
    }

    /**
     * useStatus is the only field that can change, so a coupon's status can be updated in place.
     */
    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getDataType() {
        return dataType;
    }

    public CouponBaseModel getCourtesyCardBean() {
        return courtesyCardBean;
    }
}
