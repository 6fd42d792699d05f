/*
 * Keeps one shared Gson instance so every parse reuses it instead of building a new one.
 */
package com.evritor.community.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T json2T(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
