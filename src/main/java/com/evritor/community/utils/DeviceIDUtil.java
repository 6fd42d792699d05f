/*
 * Returns the Secure ANDROID_ID setting, read through the context's content resolver, unchanged.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIDUtil {

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
