/*
 * One house booking entry with an id, a type code, a house name and a time stamp. dataType is
 * fixed at construction and is left out of print's log line.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

public class HouseBookBean {

    private static final String TAG = "HouseBookBean";

    private String id;
    private String type;// 3:工位 4:场地 5:铺位
    private String houseName;
    private String timeStamp;
    private int dataType;

    /**
     * Only dataType is set here; the other fields start as null.
     */
    public HouseBookBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getDataType() {
        return dataType;
    }

    public void print() {
        LogUtils.d(TAG, "info:id=" + id + ",type=" + type + ",houseName=" + houseName + ",timeStamp=" + timeStamp);
    }
}
