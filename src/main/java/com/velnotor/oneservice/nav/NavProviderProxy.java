/*
 * Opens the page of an Action through the host app's NavProvider: toUri asks getProxy, which
 * builds and caches the default on first use. inject replaces it only before that first use; a
 * class that does not implement NavProvider, or one that cannot be constructed, leaves sProxy null
 * for the default.
 */
package com.velnotor.oneservice.nav;

import android.content.Context;

import org.joor.Reflect;

/**
 * Holds one NavProvider. The default implementation is created by class name through reflection
 * unless inject runs first.
 */
public class NavProviderProxy {

    private static NavProvider sProxy;

    public static NavProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.nav.NavProviderImpl").create().get();
        }
        return sProxy;
    }

    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!NavProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            sProxy = (NavProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toUri(Context context, Action action) {
        getProxy().toUri(context, action);
    }
}
