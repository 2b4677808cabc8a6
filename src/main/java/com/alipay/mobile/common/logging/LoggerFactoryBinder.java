/*
 * Wires up logging: each bind call creates one LogContextImpl for the given Context and attaches
 * it to the API LoggerFactory. It then binds TraceLoggerImpl, BehavorloggerImpl and
 * MonitorLoggerImpl, each built over that same context.
 */
package com.alipay.mobile.common.logging;

import android.content.Context;

import com.alipay.mobile.common.logging.behavor.BehavorloggerImpl;
import com.alipay.mobile.common.logging.monitor.MonitorLoggerImpl;
import com.alipay.mobile.common.logging.trace.TraceLoggerImpl;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class LoggerFactoryBinder {

	public static void bind(Context context){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogContextImpl logContext = new LogContextImpl(context);
		
		com.alipay.mobile.common.logging.api.LoggerFactory.attachLogContext(logContext);
		com.alipay.mobile.common.logging.api.LoggerFactory.bind(
				new TraceLoggerImpl(logContext), new BehavorloggerImpl(logContext),new MonitorLoggerImpl(logContext));
		LoggingUtil.verboseLog("LoggerFactoryBinder.bind invoke");
	}	
}
