/*
 * Holds the result of a car-rental payment request as a RetBase with one pay id; print logs the
 * base data and then the id, and clear leaves the id as it is.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 用车
 */
public class RetRentPay extends RetBase {
    private static final String TAG = "RentPay";

    private String mPayId;
    
    public RetRentPay() {
        super(TAG);
    }

    public String getPayId() {
        return mPayId;
    }

    public void setPayId(String payId) {
        this.mPayId = payId;
    }

    @Override
    public void clear() {
    }
    
    @Override
    public void print() {
        super.print();
        
        LogUtils.d(TAG, "data:payId=" + mPayId);    
    }
}
