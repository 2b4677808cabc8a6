/*
 * Gates all output to android.util.Log behind one shared switch. Each level method forwards a tag
 * and message to the matching Log call only while the switch is on and neither tag nor message is
 * null. The switch starts false and is set only by init() from AppInfo's isDebuggable(), so init()
 * must run before anything prints. Logger in this package sends all its output through these
 * methods.
 */
package com.alipay.mobile.common.logging;

import android.util.Log;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class LogCatLog {

    /**
     * Read by every level method; stays false until init() runs, which silences everything except
     * printStackTraceAndMore.
     */
    private static boolean mSwitch;
    
    public static synchronized void init(){
        mSwitch = AppInfo.getInstance().isDebuggable();
    }
    
    /**
     * Prints regardless of the switch; a null throwable raises NullPointerException.
     */
    public static void printStackTraceAndMore (Throwable throwable) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        throwable.printStackTrace();
    }
    
    public static void i(String tag, String info) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mSwitch) {
            if (tag!=null && info!=null) {
                Log.i(tag, info);
            }
        }
    }

    public static void e(String tag, String msg) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mSwitch) {
            if (tag!=null && msg!=null) {
                Log.e(tag, msg);
            }
        }
    }

    /**
     * A null throwable becomes an empty message, which is logged; a throwable whose getMessage()
     * returns null is dropped by the null check in e(String, String).
     */
    public static void e(String tag, Throwable throwable) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        e(tag, throwable == null ? "" : throwable.getMessage());
    }

    public static void e(String tag, String msg, Throwable tr) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mSwitch) {
            if (tag!=null && msg!=null) {
                Log.e(tag, msg, tr);
            }
        }
    }

    public static void d(String tag, String msg) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mSwitch) {
            if (tag!=null && msg!=null) {
                Log.d(tag, msg);
            }
        }
    }

    public static void v(String tag, String msg) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mSwitch) {
            if (tag==null || msg==null) {
                return;
            }
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mSwitch) {
            if (tag!=null && msg!=null) {
                Log.w(tag, msg);
            }
        }
    }

    /**
     * Like e(String, Throwable), only the message text is logged, never the stack trace.
     */
    public static void w(String tag, Throwable throwable) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	w(tag, throwable == null ? "" : throwable.getMessage());
    }
	
	/**
	 * Returns the same switch that every level method checks.
	 */
	public static boolean isSwitch() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return mSwitch;
	}
}
