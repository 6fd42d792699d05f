/*
 * Parses JSON with Gson into a Class or a full Type. Both methods share one Gson, created lazily.
 * A null or empty string returns null without calling Gson, and Gson parse errors reach the
 * caller.
 */
package com.evritor.community.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ParseJsonUtil {

    /**
     * Created by whichever parse method runs first, then reused by both.
     */
    private static Gson sGson;

    /**
     * 解析JSON字符串，字符串为空时返回null
     *
     * @param jsonStr
     * @param t
     * @return
     */
    public static <T> T parseJson(String jsonStr, Class<T> t) {
        if (sGson == null) {
            sGson = new Gson();
        }
        
        T obj = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            obj = sGson.fromJson(jsonStr, t);
        }
        
        return obj;
    }
    
    /**
     * 按指定类型解析JSON字符串，字符串为空时返回null
     *
     * @param jsonStr
     * @param t
     * @return
     */
    public static <T> T parseJson(String jsonStr, Type t) {
        // The Type form handles generic targets such as a list type built with a TypeToken, which
        // a plain Class cannot express.
        if (sGson == null) {
            sGson = new Gson();
        }
        
        T obj = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            obj = sGson.fromJson(jsonStr, t);
        }
        
        return obj;
    }
}
