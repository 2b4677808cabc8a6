/*
 * Decides whether cached data is stale by comparing the milliseconds elapsed since a stored time
 * with a window. Staleness is strictly greater than the window: with t=1000 and syncTime=5000,
 * curTime 6000 is not stale, but 6001 is.
 */
package com.taobao.wswitch.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.constant.ConfigConstant;
import com.taobao.wswitch.model.ValidConfig;

/**
 * 版本校验工具类
 * 
 * 
 */
public class VersionUtil {
	public static boolean isCurVersionMiss(ValidConfig config) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// config must be non-null; its last update time is compared with the current wall-clock
		// time.
		long lastUpdateTime = config.getLastUpdateTime();
		long curTime = System.currentTimeMillis();
		Long period = config.getSyncPeriod();
		// A missing or non-positive sync period falls back to LOCAL_CONFIG_CACHE_TIME.
		if (period == null || period <= 0) {
			period = ConfigConstant.LOCAL_CONFIG_CACHE_TIME;
		}
		return isCurVersionMiss(lastUpdateTime, curTime, period);
	}

	public static boolean isCurVersionMiss(long t, long curTime, long syncTime) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return (curTime - t) > syncTime;
	}

	public static boolean isLocaCacheMissT(long t, long curTime) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return (curTime - t) > ConfigConstant.LOCAL_CONFIG_CACHE_TIME;
	}

	public static boolean isLocalTokenMissT(long t, long curTime, long splitTokenCacheTime) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return (curTime - t) > splitTokenCacheTime;
	}

}
