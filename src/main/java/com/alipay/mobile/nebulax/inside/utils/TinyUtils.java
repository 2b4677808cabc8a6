package com.alipay.mobile.nebulax.inside.utils;

import android.content.res.Resources;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Helpers of the mini-app module when it runs inside this app.
 */
public class TinyUtils {

    /** The resources the module's strings and layouts are read from: the app's own here. */
    public static Resources getResources() {
        return LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
    }
}
