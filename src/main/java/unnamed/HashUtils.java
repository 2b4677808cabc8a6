/*
 * Hashes the UTF-8 bytes of a text and writes each digest byte as two hex digits.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text as 32 lower-case hex digits. */
public class HashUtils {

    public static String hash(String text) {
        try {
            // String.valueOf turns null into the text "null", which is then hashed.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // High nibble first; the 0xF mask drops sign extension, so byte -1 becomes "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Returns the decimal hashCode instead of hex digits.
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }
}
