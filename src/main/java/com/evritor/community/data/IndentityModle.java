/*
 * Holds three identity state strings whose getters never return null: a missing or empty value is
 * reported as "".
 */
package com.evritor.community.data;

import android.text.TextUtils;

/**
 * 身份认证实体类
 */

public class IndentityModle {
    private String stateUIT001;
    private String stateUIT002;
    private String stateUIT003;

    public String getStateUIT001() {
        // Collapsing null to "" lets callers compare or display the result without a null check;
        // the setters still accept and store null.
        if (TextUtils.isEmpty(stateUIT001)) {
            return "";
        }
        return stateUIT001;
    }

    public void setStateUIT001(String stateUIT001) {
        this.stateUIT001 = stateUIT001;
    }

    public String getStateUIT002() {
        if (TextUtils.isEmpty(stateUIT002)) {
            return "";
        }
        return stateUIT002;
    }

    public void setStateUIT002(String stateUIT002) {
        this.stateUIT002 = stateUIT002;
    }

    public String getStateUIT003() {
        if (TextUtils.isEmpty(stateUIT003)) {
            return "";
        }
        return stateUIT003;
    }

    public void setStateUIT003(String stateUIT003) {
        this.stateUIT003 = stateUIT003;
    }
}
