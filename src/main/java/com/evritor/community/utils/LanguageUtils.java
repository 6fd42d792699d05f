/*
 * Stores the user's language in preferences as "language" or "language_COUNTRY" and converts it to
 * and from Locale. initLanguage applies the stored choice to the app resources and the JVM default
 * locale, and caches it in CacheUtils. saveCurrentLanguage only stores the code, so the choice
 * takes effect on the next initLanguage call.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils {
    private static final String TAG = "LanguageUtils";

    /**
     * Changes the shared Configuration object in place and pushes it back with
     * updateConfiguration. If nothing is stored, the system default locale is used.
     */
    public static void initLanguage(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        String lang = PreferencesUtils.getLanguage(context);
        if (TextUtils.isEmpty(lang)) {
            configuration.locale = Locale.getDefault();
        } else {
            configuration.locale = getLocale(lang);
        }
        // Normalises the code that gets cached. A stored "zh_CN" round-trips to "zh_CN", and "en"
        // stays "en".
        lang = getLanguage(configuration.locale);
        CacheUtils.setCurLanguage(lang);

        LogUtils.e(TAG, "initLanguage: " + lang);

        // The base activities' getResources() fill an empty locale from Locale.getDefault() on every call, so the
        // default follows the chosen locale, or that call would put the system's back.
        Locale.setDefault(configuration.locale);
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * Reads preferences only, so it reports a saved language even if initLanguage has not yet
     * applied it.
     */
    public static String getCurrentLanguage(Context context) {
        String lang = PreferencesUtils.getLanguage(context);

        if (TextUtils.isEmpty(lang)) {
            lang = getLanguage(Locale.getDefault());
        }

        LogUtils.e(TAG, "getCurrentLanguage: " + lang);

        return lang;
    }

    public static void saveCurrentLanguage(Context context, String lang) {
        PreferencesUtils.putLanguage(context, lang);

        LogUtils.e(TAG, "saveCurrentLanguage: " + lang);
    }

    /**
     * Returns null for a null locale. Locale("en", "US") gives "en_US" and Locale("fr") gives
     * "fr".
     */
    private static String getLanguage(Locale locale) {
        String lang = null;

        if (locale != null) {
            lang = locale.getLanguage();

            if (!TextUtils.isEmpty(locale.getCountry())) {
                lang = lang + "_" + locale.getCountry();
            }
        }

        return lang;
    }

    private static Locale getLocale(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return Locale.getDefault();
        }

        // Splits at the first underscore, so "zh_TW" becomes language "zh" and country "TW". Any
        // later underscores stay in the country part.
        int index = lang.indexOf("_");
        if (index != -1) {
            String language = lang.substring(0, index);
            String country = lang.substring(index + 1);
            
            return new Locale(language, country);
        }

        return new Locale(lang);
    }
}
