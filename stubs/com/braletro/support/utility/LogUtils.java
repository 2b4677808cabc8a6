// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): logging to the platform log; rethrowRuntimeError throws the error as a
// RuntimeException.
package com.braletro.support.utility;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void rethrowRuntimeError(Throwable t, String msg) {
        throw new RuntimeException(msg, t);
    }
}
