/*
 * Wraps a list of HouseBookBean results on top of RetBase; print logs the base part, then the size
 * and each entry, or a null marker.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetHouseBookList extends RetBase {

    private static final String      TAG = "HouseBookList";
    private              List<HouseBookBean> mList;


    public RetHouseBookList() {
        super(TAG);
    }

    public void setList(List<HouseBookBean> list) {
        this.mList = list;
    }

    public List<HouseBookBean> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }

        LogUtils.d(TAG, "data:size=" + mList.size());
        for (int i = 0; i < mList.size(); ++i) {
            mList.get(i).print();
        }
    }

    @Override
    public void clear() {
        // setList stores the list without copying it, so this also empties the list object the
        // caller passed in, before dropping the reference.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
