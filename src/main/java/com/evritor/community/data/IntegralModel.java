/*
 * One point transaction record with date, title, type, amount and page data type; the amount
 * getter returns "0" for null or empty text.
 */
package com.evritor.community.data;

import android.text.TextUtils;

/**
 * integral
 */

public class IntegralModel {
    private String transDate;
    private String title;
    private String transType;
    private String transIntegral;
    private int dataType;//页面数据类型

    /**
     * The data type is fixed here; no setter changes it afterwards.
     */
    public IntegralModel(int dataType) {
        this.dataType = dataType;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTransType() {
        return transType;
    }

    public String getTransIntegral() {
        if (TextUtils.isEmpty(transIntegral)) {
            return "0";
        } else {
            return transIntegral;
        }
    }

    public int getDataType() {
        return dataType;
    }
}
