/*
 * Thin wrappers over android.util.Log at debug, error, verbose and warn levels. The one-argument
 * forms build their tag from the calling file and line.
 */
package com.selvanix.core.util;

import android.util.Log;

public class Logger2 {

    public static int debug(String msg) {
        return debug(callerTag(), msg);
    }

    public static int debug(String tag, String msg) {
        // Concatenating with "" logs a null message as the text "null".
        return Log.d(tag, "" + msg);
    }

    static protected String callerTag() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The fixed index 4 fits only a call that comes through one of the one-argument methods;
        // from any other depth it tags the wrong frame. Example tag: "/Main.java:42".
        StackTraceElement caller = trace[4];
        return "/" + caller.getFileName() + ":" + caller.getLineNumber();
    }

    public static int error(String msg) {
        return error(callerTag(), msg);
    }

    public static int error(String tag, String msg) {
        return Log.e(tag, "" + msg);
    }

    public static int verbose(String msg) {
        return verbose(callerTag(), msg);
    }

    public static int verbose(String tag, String msg) {
        return Log.v(tag, "" + msg);
    }

    public static int warn(String msg) {
        return warn(callerTag(), msg);
    }

    public static int warn(String tag, String msg) {
        return Log.w(tag, "" + msg);
    }

}
