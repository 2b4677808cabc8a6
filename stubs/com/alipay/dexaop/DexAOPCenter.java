// Stand-in for the AOP hook centre of the client monitoring SDK (no package registry serves it): interceptors and hooks are kept; no method is ever woven, so none is called.
package com.alipay.dexaop;

import com.alipay.dexaop.proxy.PointAround;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps what is registered; as no code is woven, no hook or interceptor is ever called. */
public class DexAOPCenter {
    private static final Map<String, PointAround> POINT_AROUNDS = new ConcurrentHashMap<>();
    private static final Map<String, ChainInterceptor> INTERCEPTORS = new ConcurrentHashMap<>();

    public static void registerPointAround(String point, PointAround pointAround) {
        if (point != null && pointAround != null) {
            POINT_AROUNDS.put(point, pointAround);
        }
    }

    public static void registerPointInterceptor(String point, ChainInterceptor interceptor) {
        registerPointInterceptor(point, interceptor, (short) 0);
    }

    public static void registerPointInterceptor(String point, ChainInterceptor interceptor, short priority) {
        if (point != null && interceptor != null) {
            INTERCEPTORS.put(point, interceptor);
        }
    }
}
