package com.alibaba.analytics.utils;

import android.util.Log;

/**
 * The analytics SDK's log: a tag and values joined by spaces.
 */
public class Logger {

    private static final String TAG = "Analytics";

    private static String join(Object... values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 caller(), 2 d()/g(), 3 the logging method
        return stack.length > 3 ? stack[3].getClassName() + "." + stack[3].getMethodName() : "";
    }

    /** Logs the calling method at debug level. */
    public static void d() {
        Log.d(TAG, caller());
    }

    /** Logs the calling method at info level. */
    public static void g() {
        Log.i(TAG, caller());
    }

    /** Debug line. */
    public static void f(String tag, Object... values) {
        Log.d(TAG, tag + " " + join(values));
    }

    /** Warning line. */
    public static void k(String tag, Object... values) {
        Log.w(TAG, tag + " " + join(values));
    }

    /** Error line with its exception. */
    public static void h(String tag, Throwable e) {
        Log.e(TAG, String.valueOf(tag), e);
    }

    /** Info line. */
    public static void log(String tag, Object... values) {
        Log.i(TAG, tag + " " + join(values));
    }
}
