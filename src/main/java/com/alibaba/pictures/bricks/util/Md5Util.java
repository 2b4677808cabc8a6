/*
 * Computes the MD5 of a string's UTF-8 bytes and renders it as lowercase hex through digestToHex,
 * which consumes the digest.
 */
package com.alibaba.pictures.bricks.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Deprecated
public class Md5Util {
    private static transient ISurgeon $surgeonFlag;

    private static String digestToHex(MessageDigest messageDigest) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{messageDigest});
        }
        StringBuilder builder = new StringBuilder();
        byte byData[] = messageDigest.digest();
        for (byte b : byData) {
            // Masking after the shift drops sign extension. Byte 0xAB (-85) gives b >> 4 = -6, and
            // & 0xf turns that into 0xa; b & 0xf is 0xb, so the output is "ab". Byte 0x05 keeps
            // its leading zero as "05", giving 32 characters for 16 bytes.
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    /**
     * 生成 MD5
     *
     * @param message data
     * @return MD5
     */
    public static String md5(String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{message});
        }
        // Null and empty input both return an empty string, while a missing MD5 algorithm returns
        // null.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(message.getBytes(Charset.forName("UTF-8")));
            return digestToHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
