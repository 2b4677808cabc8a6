/*
 * Writes the file manager's log to the system log: messages at info level, throwables at warning
 * level.
 */
package com.alipay.mobile.aompfilemanager;

import android.util.Log;

/** The file manager's log. */
public class ConfirmOkListener {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
