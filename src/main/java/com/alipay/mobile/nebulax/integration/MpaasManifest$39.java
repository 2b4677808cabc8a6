/*
 * Lazy getter that supplies RVSinglePageAppProxy to MpaasManifest.getProxies, building an
 * NXSinglePageAppProxyImpl only when get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.proxy.RVSinglePageAppProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.base.proxy.NXSinglePageAppProxyImpl;

final class MpaasManifest$39 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call creates a separate NXSinglePageAppProxyImpl.
     */
    @Override
    public final Object get() {
        return createSinglePageAppProxy();
    }

    MpaasManifest$39(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVSinglePageAppProxy createSinglePageAppProxy() {
        return new NXSinglePageAppProxyImpl();
    }
}
