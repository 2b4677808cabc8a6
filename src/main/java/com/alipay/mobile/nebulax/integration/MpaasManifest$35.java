/*
 * Lazy getter registered for RVWebSocketProxy in MpaasManifest.getProxies; get() creates a
 * NebulaWebSocketProxyImpl on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.websocket.proxy.RVWebSocketProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaWebSocketProxyImpl;

final class MpaasManifest$35 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * The proxy is constructed anew on each call rather than stored.
     */
    @Override
    public final Object get() {
        return createWebSocketProxy();
    }

    MpaasManifest$35(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVWebSocketProxy createWebSocketProxy() {
        return new NebulaWebSocketProxyImpl();
    }
}
