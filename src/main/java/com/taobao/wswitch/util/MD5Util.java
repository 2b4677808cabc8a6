/*
 * Computes MD5 digests of strings and byte arrays through one shared MessageDigest, and converts
 * 16-byte digests to and from 32-character lowercase hex. The single instance is created in the
 * static initializer after the reverse hex table is filled. Each digest call holds a lock because
 * MessageDigest is not thread-safe and this one is shared by all callers.
 */
package com.taobao.wswitch.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class MD5Util {
	private static MD5Util instance = null;

	private final ReentrantLock opLock = new ReentrantLock();
	private MessageDigest mHasher;

	private static char digits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Reverse of digits, mapping each hex character to its value 0 to 15; it holds only lowercase
	 * letters.
	 */
	private static Map<Character, Integer> rDigits = new HashMap<Character, Integer>(16);

	static {
		for (int i = 0; i < digits.length; ++i) {
			rDigits.put(digits[i], i);
		}

		instance = new MD5Util();
	}

	private MD5Util() {
		try {
			// A failure to obtain the algorithm becomes a RuntimeException, which surfaces during
			// class initialization because the constructor runs from the static block.
			mHasher = MessageDigest.getInstance("md5");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static MD5Util getInstance() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return instance;
	}

	public String getMD5String(String input) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return bytes2string(hash(input));
	}

	public String getMD5String(byte[] input) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return bytes2string(hash(input));
	}

	public byte[] getMD5Bytes(byte[] input) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return hash(input);
	}

	public byte[] hash(String key) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (key == null) {
			return null;
		}

		opLock.lock();
		try {
			// Strings are encoded as GBK before hashing, so the same text hashed through
			// hash(byte[]) in another encoding can give a different digest.
			byte[] bKey = key.getBytes("GBK");
			// digest() also resets the hasher, so the next call under the lock starts from a clean
			// state.
			byte[] digest = mHasher.digest(bKey);
			if (digest == null || digest.length != 16) {
				throw new IllegalArgumentException("md5 need");
			}
			return digest;
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("unsupported utf-8 encoding", e);
		} finally {
			opLock.unlock();
		}
	}

	public byte[] hash(byte[] bytes) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (bytes == null) {
			return null;
		}

		opLock.lock();
		try {
			byte[] digest = mHasher.digest(bytes);
			if (digest == null || digest.length != 16) {
				throw new IllegalArgumentException("md5 need");
			}
			return digest;
		} finally {
			opLock.unlock();
		}
	}

	public String bytes2string(byte[] b) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Writes two hex characters per byte, high nibble first: byte 0xAB gives "ab", so a
		// 16-byte digest becomes 32 characters.
		final char[] chars = new char[b.length << 1];
		for (int i = 0, j = 0; i < b.length; i++) {
			chars[j++] = digits[(b[i] & 0xf0) >>> 4];
			chars[j++] = digits[b[i] & 0x0f];
		}
		return new String(chars);
	}

	public byte[] string2bytes(String str) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (str == null) {
			throw new NullPointerException("input string is null!");
		}

		// Requires exactly 32 characters. A character outside lowercase 0-9a-f is absent from
		// rDigits, and unboxing the null lookup throws NullPointerException. For example, a
		// leading "ab" yields a first byte of (10<<4)|11 = 0xAB.
		if (str.length() != 32) {
			throw new IllegalArgumentException("input string length is not 32!");
		}

		byte[] b = new byte[16];

		char[] chars = str.toCharArray();
		for (int i = 0; i < 16; ++i) {
			int h = (rDigits.get(chars[i * 2]).intValue() & 0x0f);
			int l = (rDigits.get(chars[i * 2 + 1]).intValue() & 0x0f);
			b[i] = (byte) ((h << 4) | l);
		}

		return b;
	}

	/**
	 * Prints the hex digest of a sample JSON string.
	 */
	public static void main(String[] args) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String cfgContent = "{\"shopcart\":\"true\",\"detail\":\"true\",\"search\":\"true\"}";
		System.out.println(MD5Util.getInstance().bytes2string(MD5Util.getInstance().hash(cfgContent)));
	}

}
