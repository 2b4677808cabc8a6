package com.alipay.mobile.map.web;

import android.content.Context;

import com.alipay.mobile.map.web.core.WebLog;

/**
 * Set-up of the web map: the application context and the log proxy.
 */
public final class MapsInitializer {
    private static volatile Context sContext;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static void initialize(WebLog.Proxy proxy) {
        WebLog.setProxy(proxy);
    }

    public static Context getContext() {
        return sContext;
    }
}
