package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Cache keys for images: the MD5 hex of the image URL ("" for none). */
public class ImageKeyUtil {
    public static String getKey(String url) {
        if (url == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
