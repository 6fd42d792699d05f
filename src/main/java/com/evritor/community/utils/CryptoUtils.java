/*
 * Decrypts a payload sent as a pair: a Base64-encoded, RSA-encrypted key, and content encrypted
 * with AES under that key. The private key is read from a raw app resource on every call and used
 * to RSA-decrypt the key string. The result is then used to AES-decrypt the content. Any failure
 * yields null rather than an exception.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evritor.crypto.AESUtil;
import com.evritor.crypto.Base64;
import com.evritor.crypto.RSAUtil;
import com.module.oplus.R;

import java.io.InputStream;
import java.security.PrivateKey;

/**
 * 解密工具：解密Key&Content
 */

public class CryptoUtils {


    public static final String TAG = "CryptoUtils";

    /**
     * 解密
     *
     * @param context
     * @param key     被加密后的key
     * @param content 被加密后的content
     * @return 解密后的内容
     */
    public static String decode(Context context, String key, String content) {
        // Uses the bundled pay_privatekey raw resource as the private key.
        return decode(context, R.raw.pay_privatekey, key, content);
    }

    /**
     * 解密
     *
     * @param context
     * @param keyID   存放privicetKey的文件id
     * @param key     被加密后的key
     * @param content 被加密后的content
     * @return 解密后的内容
     */
    public static String decode(Context context, int keyID, String key, String content) {
        // Returns null for a null context, a zero resource id, or a null or empty key or content,
        // without opening the resource.
        if (context == null || keyID == 0 || TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return null;
        }

        // try-with-resources closes the resource stream whether decryption succeeds or throws.
        try (InputStream in_s = context.getResources().openRawResource(keyID)) {
            PrivateKey priKey = RSAUtil.loadPrivateKey(in_s);

            byte[] temp = Base64.decode(key);
            String dKey = RSAUtil.RSADecode(priKey, temp);
            // The decrypted key string is passed as both of decrypt's key arguments.
            String dContent = AESUtil.getInstance().decrypt(content, dKey, dKey);

            return dContent;
        } catch (Exception e) {
            // Every exception, including a bad resource id or malformed Base64, is printed and
            // turned into null, so callers must check for null.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 解密测试
     *
     * @param context
     */
    public static void test(Context context) {

        // Runs the same RSA-then-AES steps as decode on fixed sample strings and logs each stage;
        // errors are only printed, never thrown.
        try (InputStream in = context.getResources().openRawResource(R.raw.pay_privatekey)) {
            String u_key = "YYLjJ7Mq3yYKGXVXKsJepfFVETm8KrkFfxP0oJazT5g0xpwN/EJAWPYX7ILauxYohlC5lmJmfNwI4RAoQmOTR+ZGSFbGm3oLcRHbDIN+mjhC7+7hxoLDFPJqTlePYNVbE0nCTnfd9uTF0EWUETYnjuU3I2kC8ix+h7AOSZOg274=";
            String u_content = "Sz9MY0ITFAmCWgayxC/lJuhuRKtyAMrVEE1KMYPZjgmON+dMv+WmkVhqmaiPMnFcdNkWM2VMZHBJ/IUcqBKEaOqWJPIMOxxTeHoPrBlG+cC3WiLQ4tBdT80+59qh1QXVilog+S6djAYqENaJIiofyiVLcEuKIJHwmXHRcsZQSIcO8VgMm40Uvw/ShP+vNz0tUunyPn3M9EVCT8WHCOZW1mOn0JHSwGVFsGAkjMaXSLne2fx1Ytj3mrCto/FElZ4wqKKfzuUJDLMgMJJ35BXqI8JPpxaq/WP2SlyJb4ewjkAw0wEcMlMmMqmzGDvWIRjAKGO7gXe+rLhqTCxYL9klbrFvR4Hyy8zFHySW1oX/s/tUAeSe/z46PuwzEVpxIQi8xYjyScc9aW6iE2laSdil/dYPgNQTaS/Ahe7QlpAov4n/EjbFfCZXmmArg3Ytvbt79p6NN0GngUQ5drlvrMZ7g9eYRBLY0Qru2ePkazuXACepSbS/eMT0PbfEJ7twcxLJhom7JOjKNc28aUmNk47Z+XC9GfcK1GY5e6PdMAaCKwY=";

            PrivateKey priKey = RSAUtil.loadPrivateKey(in);

            //用私钥解密出的key
            String r = RSAUtil.RSADecode(priKey, Base64.decode(u_key));
            LogUtils.e(TAG, " key: " + u_key);
            LogUtils.e(TAG, "pKey: " + "YOUR_AES_KEY");
            LogUtils.e(TAG, "dKey: " + r);

            //用解密出的key解密内容
            String text = AESUtil.getInstance().decrypt(u_content, r, r);
            LogUtils.e(TAG, " text: " + u_content);
            LogUtils.e(TAG, "pText: " + "");
            LogUtils.e(TAG, "dText: " + text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
