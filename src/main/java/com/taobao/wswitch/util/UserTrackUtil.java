/*
 * Thin forwarders to TBS.Ext.commitEvent that pass their arguments unchanged and in the same
 * order, with each overload calling the commitEvent overload of matching shape.
 */
package com.taobao.wswitch.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.statistic.TBS;

/**
 * <p/>
 * Title: TBS日志收集工具类<br/>
 */
public class UserTrackUtil {
	public static void log(String page, int eventId, String arg1, Object arg2, Object arg3, String extra) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		TBS.Ext.commitEvent(page, eventId, arg1, arg2, arg3, extra);
	}

	public static void log(String page, int eventId, String arg1, String extra) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		TBS.Ext.commitEvent(page, eventId, arg1, extra);
	}
}
