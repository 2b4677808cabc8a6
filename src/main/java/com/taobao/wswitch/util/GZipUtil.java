/*
 * Gzip-compresses and decompresses text held in Strings and logs failures through LogUtil; blank
 * input gives null from both methods.
 */
package com.taobao.wswitch.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {

	/**
	 * On failure the original content is returned unchanged.
	 */
	public static String compress(String content, String charset) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String compressStr = content;

		if (StringUtils.isBlank(content)) {
			compressStr = null;
		} else {
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			try {
				// Content bytes use the platform default charset, while the compressed bytes
				// become a String through charset. An unsupported charset raises an IOException
				// subclass and so also falls into the unchanged-content case.
				GZIPOutputStream gzip = new GZIPOutputStream(out);
				gzip.write(content.getBytes());
				gzip.close();
				compressStr = out.toString(charset);
			} catch (IOException e) {
				LogUtil.Loge("ConfigContainer", "gzip compress action fail ! content:" + content + ",msg:" + e.getMessage());
			}
		}

		return compressStr;
	}

	/**
	 * Re-encodes content with charset and inflates it in 256-byte chunks until read returns -1,
	 * then decodes the output with the platform default charset. Any exception gives null, and the
	 * gzip stream is closed in finally either way.
	 */
	public static String uncompress(String content, String charset) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String decompressContent = null;

		if (StringUtils.isBlank(content)) {
			decompressContent = null;
		} else {
			ByteArrayInputStream byteIn = null;
			GZIPInputStream ungzip = null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			try {
				byteIn = new ByteArrayInputStream(content.getBytes(charset));
				ungzip = new GZIPInputStream(byteIn);
				byte[] bytes = new byte[256];
				int len = 0;
				while ((len = ungzip.read(bytes)) >= 0) {
					out.write(bytes, 0, len);
				}
				decompressContent = out.toString();
			} catch (Exception e) {
				LogUtil.Loge("ConfigContainer", "gzip uncompress action fail! content:" + content + ",msg:" + e.getMessage());
			} finally {
				if (ungzip != null) {
					try {
						ungzip.close();
					} catch (IOException ignored) {
					}
				}
			}
		}

		return decompressContent;
	}

}
