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
        // the runtime may add frames before caller(); after it come d()/g(), then the logging method
        int i = 0;
        while (i < stack.length && !Logger.class.getName().equals(stack[i].getClassName())) {
            i++;
        }
        return stack.length > i + 2 ? stack[i + 2].getClassName() + "." + stack[i + 2].getMethodName() : "";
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
