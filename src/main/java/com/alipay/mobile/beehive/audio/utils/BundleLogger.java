package com.alipay.mobile.beehive.audio.utils;

import android.util.Log;

/**
 * Logger of the audio module, one per tag; writes to the system log.
 */
public class BundleLogger {
    private final String tag;

    private BundleLogger(String tag) {
        this.tag = tag;
    }

    public static BundleLogger getLogger(String tag) {
        return new BundleLogger(tag);
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(Throwable t) {
        Log.e(tag, "", t);
    }
}
