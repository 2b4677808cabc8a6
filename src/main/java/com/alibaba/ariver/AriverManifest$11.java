/*
 * Lazy getter that supplies the NXImageLoader registration in AriverManifest.getProxies, deferring
 * creation of the image loader until get() is called.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXImageLoader;
import com.alipay.mobile.nebulax.integration.multimedia.NXImageLoaderProxy;

final class AriverManifest$11 implements RVProxy.LazyGetter {
    AriverManifest$11(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createImageLoader();
    }

    /**
     * Returns a new NXImageLoaderProxy per call, exposed through the NXImageLoader interface it is
     * registered under.
     */
    private static NXImageLoader createImageLoader() {
        return new NXImageLoaderProxy();
    }
}
