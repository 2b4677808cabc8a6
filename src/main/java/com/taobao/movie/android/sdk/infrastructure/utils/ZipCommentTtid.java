/*
 * Decodes an identifier stored under "t" in the JSON comment of the installed package's zip file.
 * The value is Base64-decoded, XORed with a fixed key, trimmed, and cached for the life of the
 * process. Double-checked locking on the volatile initialized flag means the decoding runs once. A
 * missing or undecodable value is cached as null and never retried.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

/**
 * ZipCommentTtid 用于读取安装包zipComment中的加密ttid
 *
 */
public class ZipCommentTtid {
    private static String cachedTtid;
    private static volatile boolean initialized = false;

    public final static String getTtid(Context context) {
        if (initialized) {
            return cachedTtid;
        }
        synchronized (ZipCommentTtid.class) {
            if (initialized) {
                return cachedTtid;
            }
            JSONObject jsonObject = ZipUtil.getZipCommentJson(context);
            String encodeTtid = jsonObject.optString("t");
            if (!TextUtils.isEmpty(encodeTtid)) {
                cachedTtid = decodeWithKey(encodeTtid, "XOR_KEY_PLACEHOLDER");
                if (cachedTtid != null) {
                    cachedTtid = cachedTtid.trim();
                }
            }
            initialized = true;
            return cachedTtid;
        }
    }

    public static String decodeWithKey(String base64Str, String key) {
        String ret = null;
        try {
            // Any decoding error is swallowed and returned as null. The bytes become a String
            // through the platform default charset.
            ret = new String(xorBytes(Base64.decode(base64Str, Base64.DEFAULT), key.getBytes()));
        } catch (Exception e) {
        }
        return ret;
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        byte[] result = new byte[data.length];
        int i;
        // The key repeats cyclically: with a 3-byte key, data byte 4 is XORed with key byte 1.
        for (i = 0; i < data.length; i++)
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        return result;
    }
}
