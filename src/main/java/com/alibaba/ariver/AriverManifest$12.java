/*
 * Lazy getter behind the RVMultimediaProxy entry of AriverManifest.getProxies, creating the
 * multimedia implementation only when get() runs.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVMultimediaProxy;
import com.alipay.mobile.nebulax.integration.multimedia.MultimediaProxyImpl;

final class AriverManifest$12 implements RVProxy.LazyGetter {
    AriverManifest$12(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createMultimediaProxy();
    }

    /**
     * A new MultimediaProxyImpl on every call; no instance is stored here.
     */
    private static RVMultimediaProxy createMultimediaProxy() {
        return new MultimediaProxyImpl();
    }
}
