/*
 * Creates a new Logger on every call, even for a repeated tag, and keeps each one in a static
 * list; synchronization guards that ArrayList.
 */
package com.alipay.mobile.common.logging;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;
import java.util.List;

public class LoggerFactory {

	private static List<Logger> LoggerList = new ArrayList<Logger>();
	
	public static synchronized Logger getLogger(String tag) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Logger logger = new Logger(tag);
		LoggerList.add(logger);
		return logger;
	}
}
