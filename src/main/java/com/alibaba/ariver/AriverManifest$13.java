/*
 * Lazy getter registered for TinyAppInnerProxy in AriverManifest.getProxies, deferring
 * construction of TinyAppInnerProxyImpl until get() is called.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.app.api.service.TinyAppInnerProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.inside.impl.TinyAppInnerProxyImpl;

final class AriverManifest$13 implements RVProxy.LazyGetter {
    AriverManifest$13(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createTinyAppInnerProxy();
    }

    /**
     * Every invocation creates a separate TinyAppInnerProxyImpl, returned as the TinyAppInnerProxy
     * interface.
     */
    private static TinyAppInnerProxy createTinyAppInnerProxy() {
        return new TinyAppInnerProxyImpl();
    }
}
