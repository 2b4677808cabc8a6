package com.alipay.mobile.h5container.util;

/**
 * Plain Base64 (no line breaks) for the container's key and cipher texts.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    /** Decodes Base64 text; line breaks and other whitespace in it are skipped. */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
