// Stand-in for the mPaaS launcher framework's trace logger (com.alipay.mobile.quinox.utils): lines go
// to the Android log at their level.
package com.alipay.mobile.quinox.utils;

import android.util.Log;

public final class TraceLogger {

    private TraceLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
