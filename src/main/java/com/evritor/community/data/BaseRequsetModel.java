/*
 * Response wrapper with code, data and describe strings; requestSuccess() tests the code against
 * "000".
 */
package com.evritor.community.data;

import android.text.TextUtils;

@Deprecated
public class BaseRequsetModel {
    private String code;
    private String data;
    private String describe;
    public static final String CODE_SUCCESS = "000";

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean requestSuccess() {
        // A null or empty code counts as failure, which also keeps equals() from running on null.
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return code.equals(CODE_SUCCESS);
    }
}
