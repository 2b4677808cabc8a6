/*
 * Turns text into the lowercase hex MD5 of its UTF-8 bytes: md5 feeds the digest and toHex drains
 * it into two hex characters per byte.
 */
package com.alibaba.pictures.richtext.tool;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static transient ISurgeon $surgeonFlag;

    private static String toHex(MessageDigest messageDigest) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{messageDigest});
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : messageDigest.digest()) {
            // The high nibble comes first, then the low, each masked to 0–15, so byte 0x0A gives
            // "0a" and -1 gives "ff"; a 16-byte digest yields 32 characters.
            builder.append(Integer.toHexString((b >> 4) & 15));
            builder.append(Integer.toHexString(b & 15));
        }
        return builder.toString();
    }

    public static String md5(String text) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{text});
        }
        // Null and empty text both return an empty string without hashing.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(text.getBytes(Charset.forName("UTF-8")));
            return toHex(instance);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Null comes back only when the platform offers no MD5 provider.
            return null;
        }
    }
}
