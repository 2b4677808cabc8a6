/*
 * Lazy getter through which MpaasManifest.getProxies supplies MagicOptionsControlProxy,
 * implemented by H5MagicOptionsControlProxyImpl and created only in get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.api.permission.MagicOptionsControlProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.resource.api.permission.H5MagicOptionsControlProxyImpl;

final class MpaasManifest$15 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Nothing is cached, so two calls give two distinct objects.
     */
    @Override
    public final Object get() {
        return createMagicOptionsControlProxy();
    }

    MpaasManifest$15(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static MagicOptionsControlProxy createMagicOptionsControlProxy() {
        return new H5MagicOptionsControlProxyImpl();
    }
}
