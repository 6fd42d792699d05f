/*
 * Static access to a single SharedPreferences file, opened through MyApplication.getInstance() and
 * named after the package name plus "_preferences", which is the name Android uses for an app's
 * default preferences. Writers use apply(), which updates memory at once, saves to disk in the
 * background and reports no result. Readers return 0, false or "" for missing keys.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritor.community.app.MyApplication;

/**
 * SharePreference
 */
public class SPUtils {

    /**
     * Throwing here blocks instances even when the constructor is reached through reflection.
     */
    private SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Opened on every call; this depends on MyApplication.getInstance() already being set when any
     * method here runs.
     */
    private static SharedPreferences getSharedPreferences() {
        return MyApplication.getInstance().getSharedPreferences(
                MyApplication.getInstance().getPackageName() + "_preferences"
                , Context.MODE_PRIVATE);
    }

    public static String getPrefString(String key) {
        return getSharedPreferences().getString(key, "");
    }

    public static void setPrefString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    public static void setPrefBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Like every getter here, reading a key stored as a different type throws ClassCastException
     * instead of returning the default.
     */
    public static int getPrefInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    public static void setPrefInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static float getPrefFloat(String key) {
        return getSharedPreferences().getFloat(key, 0);
    }

    public static void setPrefFloat(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).apply();
    }

    public static long getPrefLong(String key) {
        return getSharedPreferences().getLong(key, 0);
    }

    public static void setPrefLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Tells a stored 0, false or "" apart from a missing key, which the getters cannot.
     */
    public static boolean hasKey(String key) {
        return getSharedPreferences().contains(key);
    }

    /**
     * Removes every key in this one file only; the files used by PreferencesUtils are left
     * untouched.
     */
    public static void clearPreference() {
        final SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.apply();
    }

}
