/*
 * Carries a list of town metro entries from a request, each a FlatTownMtroInfo pairing an id with
 * a regionSubsort string, and logs them after RetBase.print.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFlatTownMtro extends RetBase {

    private List<FlatTownMtroInfo> mList;

    private static final String TAG = "FlatTownMtro";

    public RetFlatTownMtro() {
        super(TAG);
    }

    public void setList(List<FlatTownMtroInfo> list) {
        mList = list;
    }

    /**
     * Returns the stored list as is, which is null before setList and after clear.
     */
    public List<FlatTownMtroInfo> getList() {
        return mList;
    }

    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }
        LogUtils.d(TAG, "data:size=" + mList.size());
        // Elements must be non-null for the loop to finish.
        for (int n = 0; n < mList.size(); n++) {
            mList.get(n).print();
        }
    }


    /**
     * Empties the caller's own list passed to setList, then drops the reference.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }


    /**
     * Two string fields, both null until set; print logs them under this class's tag.
     */
    public static class FlatTownMtroInfo {

        private final String TAG = "FlatTownMtroInfo";

        private String id;

        private String regionSubsort;

        public FlatTownMtroInfo() {
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setRegionSubsort(String subSort) {
            regionSubsort = subSort;
        }

        public String getRegionSubsort() {
            return regionSubsort;
        }


        public void print() {

            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :regionSubsort=" + regionSubsort);

        }
    }


}
