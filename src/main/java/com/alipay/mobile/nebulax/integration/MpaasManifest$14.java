/*
 * Lazy getter that backs NXResourceTinyProxy with NebulaTinyProxyImpl for
 * MpaasManifest.getProxies; nothing is built until get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.resource.api.NXResourceTinyProxy;
import com.alipay.mobile.nebulax.resource.impl.NebulaTinyProxyImpl;

final class MpaasManifest$14 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Every call hands back a separate NebulaTinyProxyImpl.
     */
    @Override
    public final Object get() {
        return createResourceTinyProxy();
    }

    MpaasManifest$14(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static NXResourceTinyProxy createResourceTinyProxy() {
        return new NebulaTinyProxyImpl();
    }
}
