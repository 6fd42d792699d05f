/*
 * Wraps a single text value from a parking request alongside the RetBase result; print logs it
 * after the base fields, and logs null too.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetGetParking extends RetBase {
    private static final String TAG = "GetParking";

    private String mData;

    public RetGetParking() {
        super(TAG);
    }

    public void setData(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public void print() {
        super.print();
        LogUtils.d(TAG, "data:" + mData);
    }

}
