package com.alipay.mobile.map.web.core;

import android.util.Log;

/**
 * Log of the web map; goes to the proxy the host sets, or to the system log when none is set.
 */
public final class WebLog {

    public interface Proxy {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, Throwable t);
    }

    private static volatile Proxy sProxy;

    private WebLog() {
    }

    public static void setProxy(Proxy proxy) {
        sProxy = proxy;
    }

    public static void d(String tag, String msg) {
        Proxy proxy = sProxy;
        if (proxy != null) {
            proxy.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Proxy proxy = sProxy;
        if (proxy != null) {
            proxy.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable t) {
        Proxy proxy = sProxy;
        if (proxy != null) {
            proxy.e(tag, t);
        } else {
            Log.e(tag, "", t);
        }
    }
}
