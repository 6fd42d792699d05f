/*
 * Carries a list of metro entries from a request, each a FlatMetroInfo pairing an id with a
 * regionSpecifictype string, and logs them after RetBase.print.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFlatMetro extends RetBase {

    private List<FlatMetroInfo> mList;

    private static final String TAG = "FlatMetro";

    public RetFlatMetro() {
        super(TAG);
    }

    public void setList(List<FlatMetroInfo> list) {
        mList = list;
    }

    /**
     * Returns the stored list as is, which is null before setList and after clear.
     */
    public List<FlatMetroInfo> getList() {
        return mList;
    }

    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }
        LogUtils.d(TAG, "data:size=" + mList.size());
        // Each element must be non-null for the loop to finish.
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
    public static class FlatMetroInfo {

        private final String TAG = "FlatMetroInfo";

        private String id;

        private String regionSpecifictype;

        public FlatMetroInfo() {
        }


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setRegionSpecifictype(String type) {
            regionSpecifictype = type;
        }

        public String getRegionSpecifictype() {
            return regionSpecifictype;
        }

        public void print() {

            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :regionSpecifictype=" + regionSpecifictype);

        }
    }


}
