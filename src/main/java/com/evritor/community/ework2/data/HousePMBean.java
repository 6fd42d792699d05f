/*
 * Read-only property data for a house: project name, address, property phone and PM2.5 reading,
 * all as strings. print logs all four under the TAG.
 */
package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

public class HousePMBean {

    private static final String TAG = "HousePMBean";

    private String projectName;
    private String address;
    private String tel;// 物业电话
    private String pmvalue;// PM2.5

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getPmvalue() {
        return pmvalue;
    }

    /**
     * Fields are logged as they are, nulls included.
     */
    public void print() {
        LogUtils.d(TAG, "info:projectName=" + projectName + ",address=" + address + ",tel=" + tel + ",pmvalue=" + pmvalue);
    }
}
