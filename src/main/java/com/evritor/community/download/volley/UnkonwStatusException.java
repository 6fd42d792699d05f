/*
 * VolleyError for an envelope code that matched no known case. It keeps the server's describe,
 * code and data strings, and describe also serves as the message. The single-string constructor
 * leaves all three fields null.
 */
package com.evritor.community.download.volley;

import com.android.volley.VolleyError;

public class UnkonwStatusException extends VolleyError {
    private String describe;
    private String code;
    private String data;

    public UnkonwStatusException(String s) {
        super(s);
    }

    /**
     * describe is passed both as the Throwable message and into its own field.
     */
    public UnkonwStatusException(String describe, String code, String data) {
        this(describe);
        this.describe = describe;
        this.code = code;
        this.data = data;
    }


    public String getDescribe() {
        return describe;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
