/*
 * Computes MD5 or SHA-1 digests of an input stream and returns them as hex strings. Both public
 * methods hand off to the private digest routine. It reads the stream to its end in 1024-byte
 * chunks, feeds each chunk to a MessageDigest and hex-encodes the result with HexUtil. The stream
 * is consumed but not closed here, so the caller still owns it.
 */
package android.taobao.service.appdevice.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * 摘要签名
 */
public class DigestUtils {
	/**
	 * 获取MD5摘要签名（十六进制）
	 */
    public static String md5ToHex(final InputStream data) throws IOException {
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	return digest(data, MD5);
    }

    /**
     * 获取SHA-1摘要签名（十六进制）
     */
    public static String sha1ToHex(final InputStream data) throws IOException {
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	return digest(data, SHA1);
    }
    
    private static final String SHA1 = "SHA-1";
    
    private static final String MD5 = "MD5";
    
    /**
     * 按指定算法读取整个流并返回十六进制摘要
     */
    private static String digest(final InputStream data, final String algorithm) throws IOException {
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	try {
    		// An unknown algorithm name throws a GeneralSecurityException subclass, rethrown below
    		// as an unchecked IllegalStateException. IOExceptions from reading reach the caller
    		// unchanged.
    		final MessageDigest digest = MessageDigest.getInstance(algorithm);
    		byte[] buffer = new byte[1024];
    		int len = data.read(buffer, 0, 1024);
    		// read returns -1 only at end of stream, so a 2500-byte stream might arrive as 1024,
    		// 1024 and 452 bytes before stopping.
    		while(len > -1) {
    			// Only the first len bytes of the buffer are fresh; the rest may hold leftovers
    			// from the previous read.
    			digest.update(buffer, 0, len);
    			len = data.read(buffer, 0, 1024);
    		}
    		return HexUtil.bytesToHexString(digest.digest());
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Security exception", e);
		}
    }
}
