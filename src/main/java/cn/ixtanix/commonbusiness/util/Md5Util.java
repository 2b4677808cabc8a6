/*
 * Computes MD5 digests as hex strings. signParams joins a map into key=value pairs separated by
 * '&', hashes the UTF-8 bytes and returns uppercase hex. md5 hashes a single string and returns
 * lowercase hex. On success both give two hex characters per digest byte.
 */
package cn.ixtanix.commonbusiness.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class Md5Util {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 得到md5
     *
     * @param map params
     * @return md5
     */
    public static String signParams(Map<String, String> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{map});
        }
        // Starts empty, so any exception during hashing or encoding is swallowed and the method
        // returns an empty string.
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(buildQueryString(map).getBytes("utf-8"));
            byte[] by = md.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < by.length; i++) {
                // Java bytes are signed, so adding 256 turns -1 into 255. Values below 16 get a
                // leading zero, so 10 becomes "0a" and every byte gives two characters.
                int ic = by[i];
                if (ic < 0) {
                    ic = 256 + ic;
                }
                if (ic < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(ic));
            }
            md5 = sb.toString();
        } catch (Exception e) {
        }
        // The result is uppercased, unlike md5(), which returns lowercase.
        return md5.toUpperCase();
    }

    /**
     * 获取url params
     *
     * @param params 字典传值
     * @return url params
     */
    private static String buildQueryString(Map<String, String> params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{params});
        }
        // An empty map returns "" early, because deleteCharAt below would throw on an empty
        // builder.
        if (params.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Pairs follow the map's own iteration order, so the same entries in a different map type
        // can give a different digest. Keys and values are not escaped, and a null value appears
        // as the text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey() + "=" + entry.getValue());
            builder.append("&");
        }
        //删除最后一个字符
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static String md5(String toString) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{toString});
        }
        // Null or empty input returns "" without hashing; if MD5 is unavailable, the method logs
        // the exception and returns null.
        if (TextUtils.isEmpty(toString)) return "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(toString.getBytes(Charset.forName("UTF-8")));
            return digestToHex(md5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将摘要转为十六进制字符串
     *
     * @param md5 MD5
     * @return String
     */
    private static String digestToHex(MessageDigest md5) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{md5});
        }
        StringBuilder res = new StringBuilder();
        for (byte b : md5.digest()) {
            // Each byte gives two hex digits, high nibble first and then low, so byte 0x0A gives
            // "0" followed by "a".
            int unsignedValue = ((int) b & 0xff) >> 4; //取高位
            res.append(Integer.toHexString(unsignedValue));
            unsignedValue = ((int) b & 0x0f); //取低位
            res.append(Integer.toHexString(unsignedValue));
        }
        return res.toString();
    }
}
