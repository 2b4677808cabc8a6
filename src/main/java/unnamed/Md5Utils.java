/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex. md5 screens out empty input and
 * creates the digest, and digestToHex finishes it and writes two hex digits per byte. Both methods
 * first defer to an installed ISurgeon patch.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static transient ISurgeon $surgeonFlag;

    private static String digestToHex(MessageDigest digest) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{digest});
        }
        StringBuilder hex = new StringBuilder();
        byte[] digestBytes = digest.digest();
        for (byte b : digestBytes) {
            // Masking each nibble with 15 undoes sign extension and keeps leading zeros: byte -1
            // gives "f","f" and byte 10 gives "0","a", so 16 digest bytes make 32 characters.
            hex.append(Integer.toHexString((b >> 4) & 15));
            hex.append(Integer.toHexString(b & 15));
        }
        return hex.toString();
    }

    public static String md5(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{str});
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(str.getBytes(Charset.forName("UTF-8")));
                return digestToHex(md5);
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
                return null;
            }
        }
    }
}
