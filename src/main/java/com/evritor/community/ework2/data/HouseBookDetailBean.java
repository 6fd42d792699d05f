/*
 * Read-only details of one house booking: name, address, start and end time, use, lease term and
 * creation time, all as strings. print logs every one of them in a single debug line under the
 * TAG.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

public class HouseBookDetailBean {

    private static final String TAG = "HouseBookDetailBean";

    private String houseName;
    private String houseAddr;
    private String startTime;
    private String endTime;
    private String useFor;// 用途
    private String leaseTerm;// 租期
    private String createTime;

    public String getHouseName() {
        return houseName;
    }

    public String getHouseAddr() {
        return houseAddr;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseFor() {
        return useFor;
    }

    public String getLeaseTerm() {
        return leaseTerm;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Null fields appear as the text "null" in the log line, because string concatenation turns
     * null into that word.
     */
    public void print() {
        LogUtils.d(TAG, "info:houseName=" + houseName + ",houseAddr=" + houseAddr + ",startTime=" + startTime + ",endTime=" + endTime
                + ",useFor=" + useFor + ",leaseTerm=" + leaseTerm + ",createTime=" + createTime);
    }
}
