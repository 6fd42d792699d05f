/*
 * Wraps java.util.Base64: decoding uses the MIME decoder, which skips line breaks, and encoding
 * produces one unbroken line.
 */
package com.evritor.crypto;

public class Base64 {

    public static byte[] decode(String str) {
        return java.util.Base64.getMimeDecoder().decode(str);
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
