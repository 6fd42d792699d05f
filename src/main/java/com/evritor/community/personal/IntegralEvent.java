/*
 * Carries one integral string and returns "0" from getIntegral when it is null or empty.
 */
package com.evritor.community.personal;

import android.text.TextUtils;

public class IntegralEvent {

    private String integral;

    public IntegralEvent(String integral){
        this.integral = integral;
    }

    public String getIntegral() {
        if (TextUtils.isEmpty(integral)) {
            return "0";
        }
        return integral;
    }
}
