// Stand-in for Baidu Mobile Stat's StatService: analytics can't be had here, so every call records nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Context context) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }

    /**
     * Leaves the WebView untouched; Baidu's version attaches a JavaScript interface to it for page
     * statistics.
     */
    public static void bindJSInterface(Context context, WebView webView, WebViewClient client) {
    }
}
