/*
 * Each method forwards to android.util.Log only when debug mode is on.
 */
package com.evritor.community.utils;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * Log wrapper, silent unless ConfigUtils.isDebug().
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message appear as the text "null".
        if (ConfigUtils.isDebug()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (ConfigUtils.isDebug()) Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs a request: url followed by its parameters.
     */
    public static void i(String tag, String url, List<NameValuePair> params) {
        // The request string is built only inside the check, so release builds never assemble it.
        if (ConfigUtils.isDebug()) Log.i(tag, String.valueOf(Utils.getRequest(url, params)));
    }

    public static void e(String tag, String msg) {
        if (ConfigUtils.isDebug()) Log.e(tag, String.valueOf(msg));
    }
}
