/*
 * Static access to the host app's AppInfoProvider: each static getter calls getProxy, which builds
 * the default on first use and caches it in sProxy. inject works only while sProxy is still null,
 * so it has to run before the first getter call.
 */
package com.velnotor.oneservice.appinfo;

import org.joor.Reflect;

/**
 * Holds one AppInfoProvider. The default implementation is created by class name through
 * reflection unless inject runs first.
 */
public class AppInfoProviderProxy {

    private static AppInfoProvider sProxy;

    public static AppInfoProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.appinfo.AppInfoProviderImpl").create().get();
        }
        return sProxy;
    }

    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!AppInfoProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            // Needs a public no-argument constructor; if construction fails the error is printed
            // and sProxy stays null, so getProxy later builds the reflective default.
            sProxy = (AppInfoProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCityId() {
        return getProxy().getCityId();
    }

    public static String getTTID() {
        return getProxy().getTTID();
    }

    public static String getComboChannel() {
        return getProxy().getComboChannel();
    }

    public static String getDMChannel() {
        return getProxy().getDMChannel();
    }
}
