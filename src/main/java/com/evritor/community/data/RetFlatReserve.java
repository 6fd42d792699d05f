/*
 * Holds the pay id and subscribe id returned by a reserve request, both strings that stay null
 * until set, and logs them after RetBase.print.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatReserve extends RetBase {

    private String mPayId;
    private String mSubscribeId;

    private static final String TAG = "FlatReserve";

    public RetFlatReserve() {
        super(TAG);
    }

    public void setPayId(String payId) {
        mPayId = payId;
    }

    public String getPayId() {
        return mPayId;
    }

    public void setSubscribeId(String subscribeId) {
        mSubscribeId = subscribeId;
    }

    public String getSubscribeId() {
        return mSubscribeId;
    }

    public void print() {
        super.print();
        LogUtils.d(TAG, "payId=" + mPayId);
        LogUtils.d(TAG, "subscribeId=" + mSubscribeId);
    }

    /**
     * Does nothing; both ids stay set after it runs.
     */
    public void clear() {
    }
}
