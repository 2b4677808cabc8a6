/*
 * Converts between files, input streams and byte arrays, and logs failures under TAG instead of
 * throwing them, returning a null array or false. filetoByte opens the file, hands the reading to
 * streamToByte and then closes the stream itself. byteToFile deletes any existing file before
 * writing the whole array. urlToByte fetches nothing and returns null.
 */
package anetwork.channel.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import mtopsdk.common.util.TBSdkLog;

public class FileUtil {
	private static final String TAG = "ANet.FileUtil";

	public static byte[] filetoByte(File file) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		byte[] b = null;
		// A null or nonexistent file returns null without opening a stream.
		if (file == null || !file.exists()) {
			return b;
		}
		FileInputStream bis = null;
		try {
			bis = new FileInputStream(file);
			// streamToByte does not close the stream it reads, so the finally block below is what
			// closes it.
			b = streamToByte(bis);
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "FileInputStream error", e);
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return b;
	}

	public static boolean byteToFile(byte[] bfile, File file) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean result = false;
		if (bfile == null || file == null || file == null) {
			return result;
		}
		// An existing file is deleted first, so the write starts from an empty file instead of
		// overwriting bytes in place.
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			if (fos != null) {
				fos.write(bfile);
				fos.flush();
			}
			// Set only after write and flush both returned without throwing.
			result = true;
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "write file error", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static byte[] streamToByte(InputStream is) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (is == null) {
			return null;
		}
		byte[] b = null;
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			// Reads in 2 KB chunks: a 5000-byte stream is copied as 2048 + 2048 + 904 bytes, then
			// read returns -1.
			byte[] buffer = new byte[2 * 1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			// If any read throws, b stays null, so a partly read stream gives null, not a
			// truncated array.
			b = bos.toByteArray();
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "streamToByte error", e);
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e) {
				}
			}

		}
		return b;
	}

	public static byte[] urlToByte(URL url) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		byte[] b = null;

		return b;
	}
}
