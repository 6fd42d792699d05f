/*
 * Holds one HouseBean from a house detail result; print logs the base result, then the bean, or
 * notes that it is null.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

public class RetHouseDetail extends RetBase {

    private static final String TAG = "HouseDetail";

    private HouseBean mInfo;


    public RetHouseDetail() {
        super(TAG);
    }

    public void setInfo(HouseBean info) {
        this.mInfo = info;
    }

    public HouseBean getInfo() {
        return mInfo;
    }

    @Override
    public void print() {
        super.print();
        if (mInfo == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }
        mInfo.print();
    }

    /**
     * clear leaves the bean in place; only the list results free their data.
     */
    @Override
    public void clear() {
    }
}
