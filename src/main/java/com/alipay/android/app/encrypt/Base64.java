package com.alipay.android.app.encrypt;

/** Standard Base64 (RFC 4648, with padding, no line breaks) over android.util.Base64. */
public class Base64 {

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** Decodes the text; throws IllegalArgumentException for bad input. */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
