/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hex, two
 * characters per byte. md5 feeds the digest and toHex finishes and formats it; null or empty input
 * gives an empty string, and a missing MD5 provider gives null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils2 {
    private static transient ISurgeon $surgeonFlag;

    private static String toHex(MessageDigest MD) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{MD});
        }
        try {
            StringBuilder hexValue = new StringBuilder();
            // digest() completes the hash and resets it, so it is read once per update.
            for (byte b : MD.digest()) {
                // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and prints
                // as ff, while 10 prints as 0a.
                int value = b & 0xFF;
                if (value < 16) {//小于0F的数需要在前面补0
                    hexValue.append("0").append(Integer.toHexString(value));
                } else {
                    hexValue.append(Integer.toHexString(value));
                }
            }
            return hexValue.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while formatting yields an empty string instead of propagating.
            return "";
        }
    }

    public static String md5(String message) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{message});
        }
        if (TextUtils.isEmpty(message)) {
            return "";
        } else {
            MessageDigest digest = null;

            try {
                digest = MessageDigest.getInstance("MD5");
                digest.update(message.getBytes(Charset.forName("UTF-8")));
                return toHex(digest);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
