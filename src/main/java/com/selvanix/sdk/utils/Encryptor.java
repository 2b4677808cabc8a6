/*
 * Decodes an encoded listen-file string. The input is Base64-decoded, passed through the native
 * decryption, and the result is Base64-decoded again and turned into a String. The library load in
 * the static block is not caught, so a load failure surfaces on first use of the class.
 */
package com.selvanix.sdk.utils;

import android.util.Base64;

import unnamed.LogUtil;

public class Encryptor {

    private static final String TAG = "Encryptor";

    static {
        System.loadLibrary("encryptor");
    }

    public native static byte[] decryption(byte[] enc);

    public static String decryptUrl(String listenFile) {
        String ret = listenFile;
        try {
            byte[] input = Base64.decode(listenFile.getBytes(), Base64.DEFAULT);
            // The final String uses the platform default charset.
            ret = new String(Base64.decode(decryption(input),Base64.DEFAULT));
        } catch (IllegalArgumentException error) {
            // could not be decoded, the input is returned unchanged
            LogUtil.d(TAG, "decrypt illegal argument!");
        } catch (NullPointerException e2) {
            // input or decrypted data was null
            ret = null;
        }
        return ret;
    }
}
