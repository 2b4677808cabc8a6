/*
 * Stores small text files in an app-private directory per key, named with the prefix "wswitch3_"
 * plus the key, and reads them back as UTF-8. Directory paths are resolved lazily and cached in a
 * static map: the first access for a key creates the folder, and later accesses reuse the stored
 * absolute path. init can fill the cache up front, while read and write both go through
 * getFilePath, which fills it when missing. Failures are logged and become a null read or a
 * skipped write rather than an exception.
 */
package com.taobao.wswitch.util;

import android.content.Context;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.util.EncodingUtils;

public class CCFileUtil {
	/**
	 * Maps each key to its absolute directory path; a concurrent map lets read, which is not
	 * synchronized, look up paths while foldInit writes them.
	 */
	private static Map<String, String> appKeyPathValMap = new ConcurrentHashMap<String, String>();

	private static String getFilePath(Context mGlobalContext, String key, String fileName) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (StringUtils.isEmpty(appKeyPathValMap.get(key))) {
			foldInit(mGlobalContext, key);
		}
		String parentPath = appKeyPathValMap.get(key);
		// For example, key "a" and file "f" give the cached directory plus "/f"; the result is
		// null when no directory could be resolved, such as with a null context.
		return StringUtils.isEmpty(parentPath) ? null : parentPath + "/" + fileName;
	}

	private synchronized static void foldInit(Context mGlobalContext, String key) {
		if (mGlobalContext != null && !StringUtils.isEmpty(key)) {
			// getDir creates the directory if it is absent, and mkdirs below is a second guard.
			File parent = mGlobalContext.getDir("wswitch3_" + key, Context.MODE_PRIVATE);
			if (!parent.exists()) {
				parent.mkdirs();
			}
			appKeyPathValMap.put(key, parent.getAbsolutePath());
		}
	}

	public synchronized static void init(Context mGlobalContext, String key) {
		if (mGlobalContext != null && !StringUtils.isEmpty(key)) {
			foldInit(mGlobalContext, key);
		}
	}

	private static boolean isDirExist(Context mGlobalContext, String key) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (mGlobalContext != null && !StringUtils.isEmpty(key)) {
			if (StringUtils.isEmpty(appKeyPathValMap.get(key))) {
				foldInit(mGlobalContext, key);
				return !StringUtils.isEmpty(appKeyPathValMap.get(key));
			} else {
				return true;
			}
		}
		return true;
	}

	public static String read(Context mGlobalContext, String key, String fileName) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		String res = null;
		FileInputStream fin = null;
		try {
			String filePath = getFilePath(mGlobalContext, key, fileName);
			if (StringUtils.isEmpty(filePath)) {
				LogUtil.Loge("ConfigContainer", "there is no available path for:" + filePath + ";read");
				return res;
			}
			try {
				// A missing file returns null with a warning instead of falling into the general
				// error log.
				fin = new FileInputStream(filePath);
			} catch (Exception e) {
				LogUtil.Logw("ConfigContainer", "file not exist,fileName:" + filePath);
				return res;
			}
			// The whole file is read into a buffer sized by available() in a single call.
			byte[] buffer = new byte[fin.available()];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", e.getMessage());
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
				}
			}
		}
		return res;
	}

	public synchronized static void write(Context mGlobalContext, String key, String fileName, String content) {
		// Writes nothing for a null context, an empty key, name or content, or content longer than
		// 20480 characters, the same cap CdnResourceUtil applies to downloads.
		if (mGlobalContext != null && !StringUtils.isEmpty(key) && !StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(content) && content.length() <= 20480
				&& isDirExist(mGlobalContext, key)) {
			FileOutputStream fout = null;
			try {
				String path = getFilePath(mGlobalContext, key, fileName);
				if (StringUtils.isEmpty(path)) {
					LogUtil.Logw("ConfigContainer", "there is no available path for :" + path + ";write");
					return;
				}
				// Opening without append truncates the file, so each write replaces its whole
				// content.
				fout = new FileOutputStream(path);
				byte[] bytes = content.getBytes("UTF-8");
				fout.write(bytes);
				fout.flush();
			} catch (Exception e) {
				LogUtil.Loge("ConfigContainer", e.getMessage());
			} finally {
				if (fout != null) {
					try {
						fout.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}
}
