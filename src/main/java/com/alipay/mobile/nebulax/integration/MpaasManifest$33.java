/*
 * Lazy getter for the TinyAppLoadUrlProxy entry of MpaasManifest.getProxies, returning a new
 * TinyAppLoadUrlProxyImpl from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.TinyAppLoadUrlProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.TinyAppLoadUrlProxyImpl;

final class MpaasManifest$33 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Nothing is held between calls; every get() constructs another implementation object.
     */
    @Override
    public final Object get() {
        return createTinyAppLoadUrlProxy();
    }

    MpaasManifest$33(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static TinyAppLoadUrlProxy createTinyAppLoadUrlProxy() {
        return new TinyAppLoadUrlProxyImpl();
    }
}
