/*
 * Lazy getter registered under NXResourceNetworkProxy in AriverManifest.getProxies; the network
 * proxy object is created only when get() is invoked.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.inside.impl.InsideResourceNetworkProxy;
import com.alipay.mobile.nebulax.resource.api.NXResourceNetworkProxy;

final class AriverManifest$10 implements RVProxy.LazyGetter {
    AriverManifest$10(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createResourceNetworkProxy();
    }

    /**
     * Each call returns a fresh InsideResourceNetworkProxy, so any caching of the result must
     * happen in the caller.
     */
    private static NXResourceNetworkProxy createResourceNetworkProxy() {
        return new InsideResourceNetworkProxy();
    }
}
