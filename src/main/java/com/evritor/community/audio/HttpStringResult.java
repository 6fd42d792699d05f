/*
 * Holds a server reply whose code, describe text and data are strings; getData turns a null or
 * empty data field into an empty string.
 */
package com.evritor.community.audio;

import android.text.TextUtils;

public class HttpStringResult {
    private String code;
    private String describe;
    private String data;

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public String getData() {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data;
    }
}
