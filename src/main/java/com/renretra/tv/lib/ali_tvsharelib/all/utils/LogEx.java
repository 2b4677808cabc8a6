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
        // the runtime may add frames before getCaller(); then come the logging method and its caller
        int i = 0;
        while (i < stack.length && !LogEx.class.getName().equals(stack[i].getClassName())) {
            i++;
        }
        if (stack.length > i + 2) {
            StackTraceElement e = stack[i + 2];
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
