/*
 * Encrypts and decrypts with 3DES in ECB mode with PKCS5 padding, for strings and byte arrays.
 * Each method builds its own key spec and Cipher from the key string's bytes on every call, so
 * calls share no cipher state; only the transformation name is shared. The string variants go
 * through the package's Base64 helper: encrypt(String, String) returns Base64 text, and both
 * decrypt methods expect Base64 input. Every failure, including a null key or text, is logged and
 * returned as null instead of thrown.
 */
package com.alipay.android.app.encrypt;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.DebugLog;

/**
 * 3DES crypto
 * <p/>
 * <code>
 * TriDes.encrypt(key, text);
 * TriDes.decrypt(key, text);
 * </code>
 */
public class TriDes {
	/**
	 * Padding makes the ciphertext length the input length rounded up to the next multiple of 8,
	 * so 5 bytes become 8 and 8 bytes become 16.
	 */
	private static String TriDes = "DESede/ECB/PKCS5Padding";

    public static String encrypt(String key, String str) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String base64en = null;
        try {
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TriDes);
            // If the key's bytes are not a length the DESede provider accepts, init throws, and
            // the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            byte[] encoding = cipher.doFinal(str.getBytes());
            base64en = Base64.encode(encoding);
        } catch (Exception e) {
            DebugLog.exception(e);
        }
        return base64en;
    }

	/**
	 * encrypt
	 * 
	 * @return the raw encrypted bytes, or null on failure.
	 */
	public static byte[] encrypt(String key, byte[] b) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		byte[] by = null;
		try {
			SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TriDes);
			cipher.init(Cipher.ENCRYPT_MODE, spec);
			by = cipher.doFinal(b);
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return by;
	}

	public static String decrypt(String key, String str) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String newstr = null;
		try {
			SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TriDes);
			cipher.init(Cipher.DECRYPT_MODE, spec);
			// The input is Base64-decoded first. Text that was not produced by encrypt fails here
			// or in doFinal with a padding error.
			newstr = new String(cipher.doFinal(Base64.decode(str)));
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return newstr;
	}

	public static byte[] decryptToByteArray(String key, String str) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		byte[] data = null;
		try {
			SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TriDes);
			cipher.init(Cipher.DECRYPT_MODE, spec);
			data = cipher.doFinal(Base64.decode(str));
			DebugLog.debug("Trides  decryptToByteArray");
		} catch (Exception e) {
			DebugLog.exception(e);
		}
		return data;
	}
}
