/*
 * Produces lowercase hex MD5 digests. md5Hex swallows failures and returns a fixed fallback
 * string. md5 lets a missing algorithm propagate to its caller.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util2 {

    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Hex(byte[] bytes) {
        MessageDigest md = null;
        byte[] bts = null;
        try {
            // Null input skips hashing, leaves bts null and falls through to the fallback.
            if (bytes!=null){
                md = MessageDigest.getInstance("MD5");
                md.update(bytes);
                bts = md.digest();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (bts != null) {
            return toHex(bts);
        }
        // fallback when the input is null or MD5 is unavailable
        return "0000000000000000";
    }

    /**
     * Lowercase hex MD5 of the string's UTF-8 bytes; the caller handles a missing MD5.
     */
    public static String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return toHex(md.digest());
    }

    public static String toHex(byte[] bts) {
        StringBuilder buffer = new StringBuilder(bts.length * 2);
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xf0 before the unsigned shift keeps each nibble within 0 to 15, so
            // negative bytes still index correctly. Byte 0xAB (-85) gives 'a' then 'b', and a
            // 16-byte digest gives 32 characters.
            buffer.append(HEX_DIGITS[(bts[i] & 0xf0) >>> 4]);
            buffer.append(HEX_DIGITS[bts[i] & 0xf]);
        }
        return buffer.toString();
    }
}
