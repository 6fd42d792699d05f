/*
 * One shared instance decrypts Base64 text with AES in CBC mode and returns the plain text read as
 * UTF-8.
 */
package com.evritor.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding on Base64 text.
 */
public class AESUtil {

    private static final AESUtil sInstance = new AESUtil();

    public static AESUtil getInstance() {
        return sInstance;
    }

    public String decrypt(String content, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long and the IV's 16, or init throws. Every
        // failure propagates to the caller.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        return new String(cipher.doFinal(Base64.decode(content)), "UTF-8");
    }
}
