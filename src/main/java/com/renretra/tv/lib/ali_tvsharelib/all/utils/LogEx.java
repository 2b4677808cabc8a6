package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.util.Log;

/**
 * The log of the TV share library, by level; tags are made from the logging object.
 */
public final class LogEx {

    private LogEx() {
    }

    /** The tag of an object: its simple class name and identity hash, e.g. "Foo@1a2b3c". */
    public static String tag(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /** The full class name and identity hash of an object. */
    public static String getfullClassInfo(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /** The method that called the caller of this method, as "Class.method(File:line)". */
    public static String getCaller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 getCaller, 2 the logging method, 3 its caller
        if (stack.length > 3) {
            StackTraceElement e = stack[3];
            return e.getClassName() + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
        }
        return "";
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Same as i. */
    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Same as e. */
    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
