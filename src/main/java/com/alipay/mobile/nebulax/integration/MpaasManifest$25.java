/*
 * Lazy getter that supplies V8Proxy to MpaasManifest.getProxies as an NXV8ProxyImpl built when
 * get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.v8worker.V8Proxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NXV8ProxyImpl;

final class MpaasManifest$25 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call constructs a new NXV8ProxyImpl.
     */
    @Override
    public final Object get() {
        return createV8Proxy();
    }

    MpaasManifest$25(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static V8Proxy createV8Proxy() {
        return new NXV8ProxyImpl();
    }
}
