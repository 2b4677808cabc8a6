/*
 * Thin wrapper over android.util.Log that drops any call whose tag or message is blank, and gates
 * info and debug output on one static release flag.
 */
package com.taobao.wswitch.util;

import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class LogUtil {
	/**
	 * Starts true, so Logi and Logd print nothing until setIsRelease(false) is called. Logw and
	 * Loge ignore the flag, and it is shared by every caller in the process.
	 */
	private static boolean isRelease = true;

	public static void setIsRelease(boolean isRelease) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogUtil.isRelease = isRelease;
	}

	private static boolean isParamLegal(String tag, String msg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return (!StringUtils.isBlank(tag) && !StringUtils.isBlank(msg));
	}

	public static void Logi(String tag, String msg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (!isRelease && isParamLegal(tag, msg)) {
			Log.i(tag, msg);
		}
	}

	public static void Logd(String tag, String msg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (!isRelease && isParamLegal(tag, msg)) {
			Log.d(tag, msg);
		}
	}

	public static void Logw(String tag, String msg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (isParamLegal(tag, msg)) {
			Log.w(tag, msg);
		}
	}

	public static void Loge(String tag, String msg) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (isParamLegal(tag, msg)) {
			Log.e(tag, msg);
		}
	}

}
