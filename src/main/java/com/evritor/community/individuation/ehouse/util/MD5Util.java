/*
 * Forwards MD5 hashing of a string to the shared MD5 utility unchanged.
 */
package com.evritor.community.individuation.ehouse.util;

import com.evritor.community.utils.MD5;

public class MD5Util {
    public static String getMD5(String str) {
        return MD5.getMD5(str);
    }
}
