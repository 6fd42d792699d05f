/*
 * Carries a list of HouseBean entries on top of RetBase; print logs the base part, the list size
 * and each bean in order, or notes that the list is null.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetHouseList extends RetBase {

    private static final String      TAG = "HouseList";
    private              List<HouseBean> mList;


    public RetHouseList() {
        super(TAG);
    }

    public void setList(List<HouseBean> list) {
        this.mList = list;
    }

    public List<HouseBean> getList() {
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
        // Because the list is kept by reference from setList, clearing it here also empties the
        // caller's list before the field is set to null.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
