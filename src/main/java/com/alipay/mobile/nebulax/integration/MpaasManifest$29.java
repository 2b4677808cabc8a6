/*
 * Lazy getter that supplies DomainConfigProxy to MpaasManifest.getProxies as a
 * NebulaDomainConfigProxyImpl created on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.DomainConfigProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaDomainConfigProxyImpl;

final class MpaasManifest$29 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call constructs a separate NebulaDomainConfigProxyImpl; nothing is kept here.
     */
    @Override
    public final Object get() {
        return createDomainConfigProxy();
    }

    MpaasManifest$29(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static DomainConfigProxy createDomainConfigProxy() {
        return new NebulaDomainConfigProxyImpl();
    }
}
