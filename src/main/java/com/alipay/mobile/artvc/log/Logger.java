/*
 * Destination of the RTC client's log; the int results follow android.util.Log, which the default
 * forwards to.
 */
package com.alipay.mobile.artvc.log;

/** Where the RTC client's log goes. */
public interface Logger {
    int d(String tag, String msg);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int v(String tag, String msg);

    int w(String tag, String msg);
}
