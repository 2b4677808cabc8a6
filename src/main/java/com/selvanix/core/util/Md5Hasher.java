/*
 * Hashes a string with MD5 and returns 32 lowercase hex digits.
 */
package com.selvanix.core.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher {

    public static String md5(String string) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.reset();
        // getBytes uses the platform default charset.
        md.update(string.getBytes());

        byte[] digest = md.digest();
        // Signum 1 reads the digest as unsigned, and toString(16) drops leading zeros. So a digest
        // starting with byte 0x0a yields 31 digits and gets one '0' prepended.
        BigInteger bigInt = new BigInteger(1, digest);
        String hashText = bigInt.toString(16);
        while (hashText.length() < 32) {
            hashText = "0" + hashText;
        }
        return hashText;
    }

}
