/*
 * Lazy getter that supplies RVTinyAppKeepAliveProxy to MpaasManifest.getProxies, implemented by
 * NXTinyAppKeepAliveProxyImpl and built inside get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.base.proxy.NXTinyAppKeepAliveProxyImpl;

final class MpaasManifest$49 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each invocation constructs a new NXTinyAppKeepAliveProxyImpl.
     */
    @Override
    public final Object get() {
        return createTinyAppKeepAliveProxy();
    }

    MpaasManifest$49(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVTinyAppKeepAliveProxy createTinyAppKeepAliveProxy() {
        return new NXTinyAppKeepAliveProxyImpl();
    }
}
