/*
 * Groups incoming and outgoing point records with a total, reporting the total as "0" when it is
 * null or empty.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 积分转化为实体类
 */

public class IntegralDetailModel {
    private List<IntegralModel> integralIn;
    private List<IntegralModel> integralOut;
    private String sumIntegral;

    public String getSumIntegral() {
        if (TextUtils.isEmpty(sumIntegral)) {
            return "0";
        } else {
            return sumIntegral;
        }
    }

    /**
     * Both lists are returned as stored and may be null.
     */
    public List<IntegralModel> getIntegralOut() {
        return integralOut;
    }

    public List<IntegralModel> getIntegralIn() {
        return integralIn;
    }
}
