package com.taobao.movie.android.common.h5nebula.global;

import android.content.Context;

import com.alipay.mobile.nebulacore.env.H5Environment;

/**
 * Set-up of the Nebula web container for this app: its context and the app's providers
 * (NebulaUtils). The hook activity calls init before it starts the container app; the fragment sets
 * the context itself and calls configure before it creates a page.
 */
public class H5GlobalConfig {
    private static boolean configured;

    public static void init(Context context) {
        H5Environment.setContext(context);
        configure(false);
    }

    /** Registers the providers once; force registers them again. */
    public static void configure(boolean force) {
        if (configured && !force) {
            return;
        }
        configured = true;
        NebulaUtils.registerProviders();
    }
}
