/*
 * Holds a list of car entries as one result: RetMyCar extends RetBase and carries a list of
 * CarInfo objects. Each entry has four string fields plus a dataType fixed at construction.
 * print() logs the base output, the list size and each car, and clear() empties and drops the
 * list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetMyCar extends RetBase {
    private static final String TAG = "MyCar";

    public static class CarInfo implements Serializable {
        /**
         * Shadows the outer TAG, so each car's lines are logged under "CarInfo".
         */
        private final String TAG = "CarInfo";

        private String id;
        private String carCode;
        private String carNo;
        private String viewCarList;

        /**
         * 0 unless the int constructor sets another value; there is no setter, so it never changes
         * after construction.
         */
        private int dataType = 0;

        public CarInfo() {
        }

        public CarInfo(int type) {
            dataType = type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setViewCarList(String viewCarList) {
            this.viewCarList = viewCarList;
        }

        public String getViewCarList() {
            return viewCarList;
        }

        public int getDataType() {
            return dataType;
        }

        public void print() {
            LogUtils.d(TAG, "info" + ":id=" + id);
            LogUtils.d(TAG, "    " + ":carCode=" + carCode);
            LogUtils.d(TAG, "    " + ":carNo=" + carNo);
            LogUtils.d(TAG, "    " + ":viewCarList=" + viewCarList);
        }
    }

    private List<CarInfo> mList;

    public RetMyCar() {
        super(TAG);
    }

    public void setList(List<CarInfo> list) {
        // Stores the caller's list object itself, so a later clear() empties that same object.
        mList = list;
    }

    public List<CarInfo> getList() {
        return mList;
    }

    @Override
    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }
        // For an empty list this logs "data:size=0" and no car lines follow.
        LogUtils.d(TAG, "data:size=" + mList.size());
        for (int n = 0; n < mList.size(); n++) {
            mList.get(n).print();
        }
    }

    @Override
    public void clear() {
        // Empties the list before dropping it, which other holders of the same list will see; a
        // null list is left alone.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
