/*
 * Wraps one HouseBookDetailBean from a server result on top of RetBase; print logs the base part,
 * then the bean or a null marker.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

public class RetHouseBookDetail extends RetBase {

    private static final String TAG = "HouseBookDetail";

    private HouseBookDetailBean mInfo;

    public RetHouseBookDetail() {
        super(TAG);
    }

    public void setInfo(HouseBookDetailBean info) {
        this.mInfo = info;
    }

    public HouseBookDetailBean getInfo() {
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
     * Nothing is released here, unlike in the list results; the held bean stays set.
     */
    @Override
    public void clear() {
    }
}
