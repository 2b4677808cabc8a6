package com.alipay.mobile.rome.syncservice.util;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The application context for the sync service: the one the framework's launcher agent holds.
 */
public class AppContextHelper {

    public static Context getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }
}
