/*
 * Computes MD5 and SHA-1 digests of strings and renders them as lowercase hexadecimal, with
 * bytes2Hex doing the per-byte formatting for SHA-1. Both digest methods return null for null or
 * empty input and when the algorithm is unavailable.
 */
package com.alipay.mobile.h5container.util;

import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.security.MessageDigest;
import java.util.Locale;

public class SecurityUtil {

    public static final String TAG = "SecurityUtil";

    /**
     * Secure的MD5方式。 JAVA 实现
     *
     * @param originData
     * @return
     */
    public static String getMD5(String originData) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String retur = null;
        if(!TextUtils.isEmpty(originData)){
            MessageDigest md5 = null;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (Exception ex) {
                ex.printStackTrace();
                return retur;
            }
            // Each char is narrowed to its low 8 bits rather than encoded, so ASCII input hashes
            // as it would in UTF-8, but '中' (U+4E2D) becomes 0x2D, the same byte as '-'.
            char[] c = originData.toCharArray();
            byte[] byteArr = new byte[c.length];

            for (int i = 0; i < c.length; i++) {
                byteArr[i] = (byte) c[i];
            }
            byte[] md5Bytes = md5.digest(byteArr);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                int val = ((int) md5Bytes[i]) & 0xff;
                // Pads single-digit values so each byte yields two characters, 0x0a becoming 0a,
                // which makes the result 32 characters long.
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            retur = hexValue.toString();
        }

        return retur;
    }

    public static String bytes2Hex(byte[] bts) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        // A null array throws NullPointerException; an empty one returns an empty string.
        return des.toLowerCase(Locale.ENGLISH);
    }

    /**
     * SHA1摘要，返回十六进制字符串
     *
     * @param origStr
     * @return
     */
    public static String getSHA1(String origStr) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String retur = null;
        if (!TextUtils.isEmpty(origStr)) {
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("SHA-1");
            } catch (Exception ex) {
                return retur;
            }
            // getBytes() uses the platform default charset, unlike getMD5's char narrowing, so
            // non-ASCII input is hashed from different bytes in the two methods; the hex result is
            // 40 characters.
            digest.update(origStr.getBytes());
            byte[] msgdigest = digest.digest();
            retur = bytes2Hex(msgdigest);
            return retur;
        }
        return retur;
    }

}
