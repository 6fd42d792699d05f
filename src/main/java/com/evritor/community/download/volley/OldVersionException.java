package com.evritor.community.download.volley;

import com.android.volley.VolleyError;

/**
 * The server's answer "10001": this version of the app is too old. data holds the update, describe the text.
 */
public class OldVersionException extends VolleyError {
    private final String data;
    private final String describe;

    public OldVersionException(String data, String describe) {
        super(describe);
        this.data = data;
        this.describe = describe;
    }

    public String getData() {
        return data;
    }

    public String getDescribe() {
        return describe;
    }
}
