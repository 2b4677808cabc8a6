/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex. A null or empty input returns
 * "", and it returns null if MD5 is unavailable. Each method can be taken over by the
 * instrumentation hook under its own id.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util3 {
    private static transient ISurgeon $surgeonFlag;

    public static String md5Of(String string) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{string});
        }
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes(Charset.forName("UTF-8")));
            return digestToHex(md);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String digestToHex(MessageDigest md) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{md});
        }
        StringBuilder hex = new StringBuilder();
        // digest() completes the hash and resets md, so this helper must be called once per update
        // sequence.
        for (byte b : md.digest()) {
            // b >> 4 sign-extends, and the 0xf mask keeps only the nibble. toHexString of 0 to 15
            // is one lowercase character, so 0x05 yields "05" and leading zeros are kept.
            hex.append(Integer.toHexString((b >> 4) & 0xf));
            hex.append(Integer.toHexString((b) & 0xf));
        }
        return hex.toString();
    }
}
