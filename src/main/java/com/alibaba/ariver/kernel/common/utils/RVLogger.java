/*
 * Each shorter overload fills in DEFAULT_TAG, a null message or a null throwable, and ends in the
 * three-argument d, w or e. That method looks up the Proxy through RVProxy on every call and falls
 * back to android.util.Log when there is none. Tags are passed on unchanged, so only makeLogTag
 * adds the prefix.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.util.Log;

import com.alibaba.ariver.kernel.common.RVProxy;

/**
 * The log of the mini-app container. Lines go to the RVLogger.Proxy set through RVProxy, else to
 * android.util.Log; tags get the "AriverKernel:" prefix from makeLogTag.
 */
public final class RVLogger {

    private static final String DEFAULT_TAG = "AriverKernel";

    /** Where the host sends the container's log lines. */
    public interface Proxy {

        void d(String tag, String msg);

        void w(String tag, String msg, Throwable tr);

        void e(String tag, String msg, Throwable tr);
    }

    private RVLogger() {
    }

    public static String makeLogTag(String tag) {
        // For example, makeLogTag("Foo") gives "AriverKernel:Foo".
        return DEFAULT_TAG + ":" + tag;
    }

    private static Proxy proxy() {
        try {
            // The lookup is nullable, so a missing proxy does not make RVProxy print its "no
            // proxy" line on each log call. A Throwable from the registry or its lazy initializer
            // gives null, and the line goes to android.util.Log.
            return RVProxy.get(Proxy.class, true);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Proxy proxy = proxy();
        if (proxy != null) {
            proxy.d(tag, msg);
        } else {
            // A null message is logged as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    /** Same as d. */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg, null);
    }

    public static void w(String tag, String msg) {
        w(tag, msg, null);
    }

    public static void w(String tag, Throwable tr) {
        w(tag, null, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Proxy proxy = proxy();
        if (proxy != null) {
            // The proxy gets the message unchanged, so after w(tag, tr) it receives null.
            proxy.w(tag, msg, tr);
        } else {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, Throwable tr) {
        e(tag, null, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Proxy proxy = proxy();
        if (proxy != null) {
            proxy.e(tag, msg, tr);
        } else {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
