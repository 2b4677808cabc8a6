package com.alipay.mobile.rome.syncservice.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * @ClassName: LogUtilSync
 *
 */
public class LogUtilSync {
	public final static String PRETAG	= "sync_service_";
	
	//是否是调试模式
	private static volatile boolean isDebugMode = false;
	
	public static void setIsDebugMode(boolean isDebug) {
		isDebugMode = isDebug;
	}
	
	public static boolean getIsDebugMode() {
		return isDebugMode;
	}
	/**
	 * 调试日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		if(!isDebugMode){
		}
	}

	/**
	 * 信息日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		if(!isDebugMode){
		}
	}

	/**
	 * 警告日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void w(String tag, String msg) {
		if(!isDebugMode){
		}
	}

	/**
	 * 错误日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		// Error messages reach Logcat only while debug mode is on.
		if(!isDebugMode){
			return;
		}
		Log.e(tag, msg);
	}

	/**
	 * 获取异常StackTrace信息
	 * 
	 * @param t
	 * @return
	 */
	public static String getStatckString(Throwable t) {
		// The writer starts at 512 chars and grows as needed. A null throwable throws
		// NullPointerException.
		StringWriter writer = new StringWriter(512);
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
