/*
 * Turns a string into a lowercase hex MD5 digest: md5 hashes the string's bytes with MessageDigest
 * and passes the 16-byte digest to bytesToHex. Both methods defer to ipc$dispatch when
 * AndroidInstantRuntime.support accepts the shared $ipChange.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtil {
    private static transient IpChange $ipChange;

    public static String bytesToHex(byte[] array) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-913658438")) {
            return (String) ipChange.ipc$dispatch("-913658438", new Object[]{array});
        }
        StringBuffer stringBuffer = new StringBuffer(array.length * 2);
        for (byte value : array) {
            // Masking with 255 maps a signed byte to 0..255, so -1 gives "ff" rather than
            // "ffffffff".
            String hex = Integer.toHexString(value & 255);
            // Pads single digits so each byte takes two characters, e.g. 10 becomes "0a".
            if (hex.length() == 1) {
                stringBuffer.append("0");
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString().toLowerCase();
    }

    public static String md5(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1439972977")) {
            return (String) ipChange.ipc$dispatch("-1439972977", new Object[]{str});
        }
        // Null or empty input yields "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            return bytesToHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
