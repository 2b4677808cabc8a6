/*
 * Static helpers for list sizes, MD5 hashing, hex encoding and hyphenating UUID-like strings; each
 * method stands alone.
 */
package cn.ixtanix.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class StringUtil {
    private static transient ISurgeon $surgeonFlag;

    public static <T> int sizeOf(List<T> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            return (Integer) surgeon.surgeon$dispatch("42", new Object[]{list});
        }
        // A null list counts as size 0.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Hashes the UTF-8 bytes of str and returns 32 lowercase hex characters, or null when MD5 is
     * unavailable; a null str throws from getBytes, since only the two checked exceptions are
     * caught.
     */
    public static String md5Hex(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{str});
        }
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance("MD5");
            mDigest.reset();
            mDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        if (mDigest == null) {
            return null;
        }
        byte[] digest = mDigest.digest();
        StringBuffer hexstr = new StringBuffer();
        for (byte b : digest) {
            // b & 255 maps the signed byte to 0–255, and one-digit values get a leading zero, so
            // 10 gives "0a" and -1 gives "ff".
            if (Integer.toHexString(b & 255).length() == 1) {
                hexstr.append("0").append(Integer.toHexString(b & 255));
            } else {
                hexstr.append(Integer.toHexString(b & 255));
            }
        }
        return hexstr.toString();
    }

    public static String formatUuid(String uuid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{uuid});
        }
        // Strings shorter than 20 are returned unchanged; longer ones are split 8-4-4-4-rest, so
        // 32 hex characters become the usual 8-4-4-4-12 form, and exactly 20 characters end with a
        // trailing "-".
        if (uuid.length() < 20) {
            return uuid;
        }
        return uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-" + uuid.substring(16, 20) + "-" + uuid.substring(20);
    }

    public static byte[] md5(byte[] bytes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (byte[]) surgeon.surgeon$dispatch("4", new Object[]{bytes});
        }
        try {
            // A missing MD5 algorithm becomes an unchecked RuntimeException instead of a null
            // result.
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not find MD5 algorithm", e);
        }
    }

    public static String bytesToHex(byte[] bytes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{bytes});
        }
        // Uses the same two-digit lowercase encoding as md5Hex; a null array throws.
        StringBuilder ret = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 255);
            if (hex.length() == 1) {
                ret.append('0');
                ret.append(hex);
            } else {
                ret.append(hex);
            }
        }
        return ret.toString();
    }
}
