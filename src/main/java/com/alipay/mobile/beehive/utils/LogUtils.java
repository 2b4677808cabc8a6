/*
 * Thin wrappers over android.util.Log at the verbose, debug, info, warn and error levels. Most
 * methods are aliases that forward to debug or error, so a message logged through any of them
 * lands at the same level as its target.
 */
package com.alipay.mobile.beehive.utils;

import android.util.Log;

/**
 * Log helper of the beehive components; writes to the system log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void verbose(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log, here and in the
        // other message overloads.
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Throwable t) {
        // The empty message leaves only the throwable's stack trace in the log line.
        Log.d(tag, "", t);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void b(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Throwable t) {
        // Uses the Log.w overload that takes only a throwable, so no message text is written.
        Log.w(tag, t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable t) {
        // The Throwable overloads that forward here all log an empty message with the stack trace.
        Log.e(tag, "", t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void f(String tag, String msg) {
        error(tag, msg);
    }

    public static void a(String tag, Throwable t) {
        error(tag, t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logException(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logThrowable(String tag, Throwable t) {
        error(tag, t);
    }

    public static void printException(String tag, Throwable t) {
        error(tag, t);
    }
}
