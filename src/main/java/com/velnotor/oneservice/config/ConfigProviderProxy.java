/*
 * Static access to the host app's ConfigProvider switches: isDMRecommendAvailability asks
 * getProxy, which creates and caches the default on its first call. inject has effect only before
 * that call, and a class that does not implement ConfigProvider is ignored.
 */
package com.velnotor.oneservice.config;

import org.joor.Reflect;

/**
 * Holds one ConfigProvider. The default implementation is created by class name through
 * reflection unless inject runs first.
 */
public class ConfigProviderProxy {

    private static ConfigProvider sProxy;

    public static ConfigProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.config.ConfigProviderImpl").create().get();
        }
        return sProxy;
    }

    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!ConfigProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            // A failed newInstance leaves sProxy null, so getProxy builds the default later.
            sProxy = (ConfigProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDMRecommendAvailability() {
        return getProxy().isDMRecommendAvailability();
    }
}
