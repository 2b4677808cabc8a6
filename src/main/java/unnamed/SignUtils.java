/*
 * Builds MD5 hex digests: md5 hashes one string to lowercase hex, and sign joins a map into a
 * key=value query string and hashes that to uppercase hex. Each method first offers its call to
 * the surgeon flag through InstrumentAPI and runs its own body only when that is declined.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SignUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Pairs follow the map's iteration order and are not URL-encoded, so {a=1, b=2} in that order
     * gives a=1&b=2; another order changes the signature.
     */
    private static String buildQueryString(Map<String, String> params) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (String) incrementalChange.surgeon$dispatch("2", new Object[]{params});
        } else if (params.isEmpty()) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue());
                sb.append("&");
            }
            // Removes the trailing ampersand; the empty map returned earlier, so there is always
            // one to remove.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
    }

    /**
     * Returns an empty string for null or empty input and null if MD5 is unavailable.
     */
    public static String md5(String str) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return (String) incrementalChange.surgeon$dispatch("3", new Object[]{str});
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(str.getBytes(Charset.forName("UTF-8")));
                return toHex(instance);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static String sign(Map<String, String> map) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (String) incrementalChange.surgeon$dispatch("1", new Object[]{map});
        }
        String url = "";

        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(buildQueryString(map).getBytes("utf-8"));
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                // Bytes are signed, so -1 becomes 255 and prints as ff, while 5 is padded to 05 to
                // keep two digits per byte.
                int i2 = digest[i];
                if (i2 < 0) {
                    i2 += 256;
                }
                if (i2 < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(i2));
            }
            url = stringBuffer.toString();
        } catch (Exception e) {
        }
        // Any failure leaves url empty, so sign then returns an empty string rather than throwing.
        return url.toUpperCase();
    }

    private static String toHex(MessageDigest messageDigest) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            return (String) incrementalChange.surgeon$dispatch("4", new Object[]{messageDigest});
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : messageDigest.digest()) {
            // Masking after the shift drops the sign bits: byte 0xA5 gives the digits a and 5.
            sb.append(Integer.toHexString((b >> 4) & 15));
            sb.append(Integer.toHexString(b & 15));
        }
        return sb.toString();
    }
}
