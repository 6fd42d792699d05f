/*
 * Carries a list of city entries, each holding an id and a region sort string. print calls
 * RetBase.print first, then logs one line per entry under the same tag the constructor gives
 * RetBase.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFlatCity extends RetBase {

    private static final String TAG = "FlatCity";

    private List<FlatCityInfo> mList;

    public RetFlatCity() {
        super(TAG);
    }

    public void setList(List<FlatCityInfo> list) {
        mList = list;
    }

    public List<FlatCityInfo> getList() {
        return mList;
    }

    public void print() {
        super.print();
        // A null list, which is the state before setList, logs nothing beyond the base fields.
        if (mList != null) {
            for (FlatCityInfo info : mList) {
                LogUtils.d(TAG, "info:id=" + info.id + ",regionSort=" + info.regionSort);
            }
        }
    }

    public static class FlatCityInfo {

        private String id;
        private String regionSort;

        public void setId(String id) {
            this.id = id;
        }

        public void setRegionSort(String regionSort) {
            this.regionSort = regionSort;
        }

        public String getRegionSort() {
            return regionSort;
        }
    }
}
