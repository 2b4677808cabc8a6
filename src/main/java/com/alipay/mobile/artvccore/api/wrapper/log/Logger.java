/*
 * Implemented by the default in Log, which forwards each level to android.util.Log, or by any
 * logger handed to Log.setLogger.
 */
package com.alipay.mobile.artvccore.api.wrapper.log;

/** Where the RTC core's log goes. */
public interface Logger {
    int d(String tag, String msg);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int v(String tag, String msg);

    int w(String tag, String msg);
}
