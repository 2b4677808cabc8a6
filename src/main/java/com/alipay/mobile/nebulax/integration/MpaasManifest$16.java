/*
 * Lazy getter that supplies NXResourcePathProxy to MpaasManifest.getProxies as a
 * ResourcePathProxyImpl created on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.resource.api.NXResourcePathProxy;
import com.alipay.mobile.nebulax.resource.proxy.ResourcePathProxyImpl;

final class MpaasManifest$16 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each get() call goes through the static factory and constructs a new object.
     */
    @Override
    public final Object get() {
        return createResourcePathProxy();
    }

    MpaasManifest$16(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static NXResourcePathProxy createResourcePathProxy() {
        return new ResourcePathProxyImpl();
    }
}
