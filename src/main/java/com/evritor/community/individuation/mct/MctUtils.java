/*
 * Small helpers for the mct screens: one stores a string in the app's ACache on a background
 * thread, the other makes a TextView's text look bold through its paint.
 */
package com.evritor.community.individuation.mct;

import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.ACache;

public class MctUtils {

    public static void putCache(final String key, final String cache) {
        // An empty or null key, or a null value, is dropped without error, but an empty value
        // string is still stored.
        if (!TextUtils.isEmpty(key) && cache != null) {
            // Each call starts its own thread, so two writes to the same key have no guaranteed
            // order.
            new Thread() {

                @Override
                public void run() {
                    super.run();
                    // keep the entry for 30 days
                    ACache.get(MyApplication.getInstance()).put(key, cache, 30 * 24 * 3600);
                }
            }.start();
        }
    }

    public static void intTextBold(TextView textView) {
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
    }
}
