/*
 * Computes the lowercase hex MD5 of a file's contents by reading it in 1024-byte chunks. It
 * returns null instead of throwing when the file is missing, not a regular file, empty or
 * unreadable.
 */
package com.taobao.android.sopatch.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * md5 util class
 */
public class MD5Utils {

    /**
     * compute file md5 value
     * @param file file
     * @return md5 result
     */
    public static String fileMd5(File file) {
        try {
            // Empty files count as invalid, so they give null rather than the digest of zero
            // bytes.
            if (!file.exists() || !file.isFile() || file.length() <= 0) {
                return null;
            } else {
                final int bufSize = 1024;
                final byte[] buffer = new byte[bufSize];
                FileInputStream stream = null;
                MessageDigest digest;

                try {
                    digest = MessageDigest.getInstance("MD5");
                    stream = new FileInputStream(file);

                    int len;
                    while ((len = stream.read(buffer, 0, bufSize)) != -1) {
                        digest.update(buffer, 0, len);
                    }

                    return digestToHex(digest);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed on both success and failure, and a close error is
                    // swallowed so it cannot replace the computed result.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            return null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String msg = throwable.getMessage();
            if (msg != null) {
            }
        }

        return null;
    }

    public static String digestToHex(MessageDigest digest) {
        byte[] result = digest.digest();
        StringBuilder md5 = new StringBuilder();

        for (byte aResult : result) {
            int replyByte = aResult;
            // Java bytes are signed, so adding 256 maps -1 (0xff) to 255.
            if (replyByte < 0) {
                replyByte += 256;
            }
            // Values below 16 get a leading zero so that every byte takes two hex digits: 10
            // becomes "0a", and a 16-byte MD5 gives 32 characters.
            if (replyByte < 16) {
                md5.append(0);
            }
            md5.append(Integer.toHexString(replyByte));
        }

        return md5.toString().toLowerCase();
    }
}
