/*
 * Lazy getter registered for H5OpenAuthProxy in MpaasManifest.getProxies, deferring creation of
 * H5OpenAuthProxyImpl to get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.H5OpenAuthProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.H5OpenAuthProxyImpl;

final class MpaasManifest$28 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Every call goes through the static factory and yields a new object.
     */
    @Override
    public final Object get() {
        return createH5OpenAuthProxy();
    }

    MpaasManifest$28(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static H5OpenAuthProxy createH5OpenAuthProxy() {
        return new H5OpenAuthProxyImpl();
    }
}
