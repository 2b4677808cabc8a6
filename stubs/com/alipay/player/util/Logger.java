// Stand-in for the media player kit's logger (com.alipay.player.util): forwards to the worker set on LogProxy, else to the platform log.
package com.alipay.player.util;

import android.util.Log;

public final class Logger {
    public static void d(String tag, String msg) {
        LogProxy.LogProxyWorker w = LogProxy.getInstance().getProxy();
        if (w != null) {
            w.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, Throwable tr) {
        d(tag, Log.getStackTraceString(tr));
    }

    public static void e(String tag, String msg) {
        LogProxy.LogProxyWorker w = LogProxy.getInstance().getProxy();
        if (w != null) {
            w.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable tr) {
        e(tag, Log.getStackTraceString(tr));
    }
}
