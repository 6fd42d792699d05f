/*
 * Wraps a single string result from a flat issue request and logs it after RetBase.print.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatIssue extends RetBase {

    private String mData;

    private static final String TAG = "FlatIssue";

    public RetFlatIssue() {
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
        LogUtils.d(TAG, "data=" + mData);
    }

    /**
     * Does nothing; mData stays set.
     */
    public void clear() {
    }
}
