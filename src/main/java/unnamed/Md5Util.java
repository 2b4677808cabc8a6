/*
 * Computes MD5 digests of raw bytes, or of a string's UTF-8 bytes rendered to text through
 * Md5Util2.toHex.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {

    /**
     * Turns the checked lookup failure into an unchecked RuntimeException so callers need no
     * catch.
     */
    private static MessageDigest build(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] md5Bytes(byte[] bytes) {
        MessageDigest messageDigest = build("MD5");
        messageDigest.update(bytes);
        return messageDigest.digest();
    }

    /** The same as md5Hex. */
    public static String md5(String str) {
        return md5Hex(str);
    }

    public static String md5Hex(String str) {
        try {
            byte[] bytes = str.getBytes("UTF-8");
            return Md5Util2.toHex(md5Bytes(bytes));
        } catch (Throwable e) {
            Logger4.e("MD5Util", e.getMessage());
        }
        return null;
    }


}
