package com.evritor.community.passphrase;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The QR content of a pass code: type, user, code and app version, Base64 encoded.
 */
public class EncodeUtil {
    public static String encodeKey(String userId, String passCode, String type, String appVersion) {
        String key = type + "|" + userId + "|" + passCode + "|" + appVersion;
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
