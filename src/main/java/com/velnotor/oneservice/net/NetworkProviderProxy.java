/*
 * Forwards signParams and getErrorMsg to the NetworkProvider that getProxy creates on first use
 * and caches in sProxy; the arguments and results pass through unchanged.
 */
package com.velnotor.oneservice.net;

import org.joor.Reflect;

import java.util.Map;

/**
 * Holds one NetworkProvider. The default implementation is created by class name through
 * reflection unless inject runs first.
 */
public class NetworkProviderProxy {

    private static NetworkProvider sProxy;

    public static NetworkProvider getProxy() {
        if (sProxy == null) {
            sProxy = Reflect.on("com.velnotor.oneservice.provider.impl.net.NetworkProviderImpl").create().get();
        }
        return sProxy;
    }

    /**
     * Has no effect once sProxy is set, so call it before the first signParams or getErrorMsg; a
     * null cls makes isAssignableFrom throw NullPointerException.
     */
    public static void inject(Class cls) {
        if (sProxy != null) {
            return;
        }
        if (!NetworkProvider.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            sProxy = (NetworkProvider) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Map<String, String> signParams(String url, Map<String, String> params) {
        return getProxy().signParams(url, params);
    }

    public static String getErrorMsg(String code, String message) {
        return getProxy().getErrorMsg(code, message);
    }
}
