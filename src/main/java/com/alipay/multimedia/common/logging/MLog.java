package com.alipay.multimedia.common.logging;

import android.util.Log;

/**
 * Debug log of the multimedia modules, written to android.util.Log.
 */
public final class MLog {

    private final String tag;

    private MLog(String tag) {
        this.tag = tag;
    }

    /** A log that writes under one tag. */
    public static MLog getLogger(String tag) {
        return new MLog(tag);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
