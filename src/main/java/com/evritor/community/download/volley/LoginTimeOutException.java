/*
 * VolleyError that the request classes return when the server's envelope code is "10000"; the
 * no-argument form uses a fixed message.
 */
package com.evritor.community.download.volley;

import com.android.volley.VolleyError;

public class LoginTimeOutException extends VolleyError {
    public LoginTimeOutException() {
        this("login time out");
    }

    public LoginTimeOutException(String s) {
        super(s);
    }
}
