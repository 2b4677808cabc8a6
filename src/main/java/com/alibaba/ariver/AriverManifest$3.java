/*
 * Lazy getter that AriverManifest.getProxies registers under RVScreenOrientationProxy, creating
 * the orientation implementation only when get() is called.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.app.proxy.RVScreenOrientationProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NXScreenOrientationProxyImpl;

final class AriverManifest$3 implements RVProxy.LazyGetter {
    AriverManifest$3(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createScreenOrientationProxy();
    }

    /**
     * Builds a new NXScreenOrientationProxyImpl per call and returns it as
     * RVScreenOrientationProxy.
     */
    private static RVScreenOrientationProxy createScreenOrientationProxy() {
        return new NXScreenOrientationProxyImpl();
    }
}
