/*
 * Logs under one tag, prefixing each message with the calling thread's id in brackets before
 * passing it to LogCatLog, so output obeys LogCatLog's switch. The short names i, e, d and w
 * delegate to info, error, debug and warn; v calls LogCatLog.v directly.
 */
package com.alipay.mobile.common.logging;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class Logger {
	private String tag;

	private String getTag() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return tag;
	}

	/**
	 * Protected, so instances come from code in this package, such as LoggerFactory, or from
	 * subclasses.
	 */
	protected Logger(String tag) {
		this.tag = tag;
	}
	
	/**
	 * Example: on thread 42 the message "hi" is sent as "[42]hi".
	 */
	private String getTreadId(){
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return "["+Thread.currentThread().getId()+"]";
	}

	/**
	 * Prints even while LogCatLog's switch is off.
	 */
	public void printStackTraceAndMore(Throwable throwable) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		throwable.printStackTrace();
	}
	
	public void i(String info) {	
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		info(info);
	}
	
	/**
	 * Because the prefix is concatenated, a null info is logged as "[42]null" instead of being
	 * dropped; only a null tag stops the output.
	 */
	public void info(Object info) {	
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogCatLog.i(getTag(), getTreadId()+info);
	}

	public void e(String msg) {		
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		error(msg);
	}
	
	public void error(Object msg) {		
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogCatLog.e(getTag(), getTreadId()+msg);
	}

	public void e(Object msg, Throwable tr) {	
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		error(msg, tr);
	}
	
	public void error(Object msg, Throwable tr) {	
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogCatLog.e(getTag(), getTreadId()+msg, tr);
	}

	public void d(String msg) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		debug(msg);
	}
	
	public void debug(String msg) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogCatLog.d(getTag(), getTreadId()+msg);
	}

	public void v(String msg) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogCatLog.v(getTag(), getTreadId()+msg);
	}

	public void w(String msg) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		warn(msg);
	}

	public void warn(Object msg) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		LogCatLog.w(getTag(), getTreadId()+msg);
	}
	
}
