/*
 * Loads an RSA private key from a raw resource and uses it to decrypt or encrypt with PKCS#1 v1.5
 * padding, passing data as Base64 text. The two resource methods open the key, run the cipher, and
 * turn any exception into a printed stack trace and a null result.
 */
package com.evritor.crypto;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a PKCS#8 private key (PEM or bare Base64).
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PrivateKey loadPrivateKey(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Drops lines that start with '-', such as the PEM BEGIN and END markers, and joins
            // the rest into one Base64 string.
            if (!line.startsWith("-")) {
                sb.append(line);
            }
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(sb.toString())));
    }

    public static String RSADecode(PrivateKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(data), "UTF-8");
    }

    public static String rasDecodeByPrivateKey(Context context, int keyId, String encode) {
        // Try-with-resources closes the resource stream even when loading or decryption fails.
        try (InputStream in = context.getResources().openRawResource(keyId)) {
            return RSADecode(loadPrivateKey(in), Base64.decode(encode));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String rsaEnodeByPrivateKey(Context context, int keyId, String decode) {
        try (InputStream in = context.getResources().openRawResource(keyId)) {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, loadPrivateKey(in));
            // PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, for example 245
            // bytes for a 2048-bit key. Longer text makes doFinal throw, and the method returns
            // null.
            return Base64.encode(cipher.doFinal(decode.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
