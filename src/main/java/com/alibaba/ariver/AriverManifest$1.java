/*
 * Lazy getter that AriverManifest.getProxies registers under RVClientStarter, so a starter is
 * built only when get() runs, not when the proxy list is assembled.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.integration.proxy.RVClientStarter;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.inside.impl.InsideClientStarter;

final class AriverManifest$1 implements RVProxy.LazyGetter {
    AriverManifest$1(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createClientStarter();
    }

    /**
     * Builds a new InsideClientStarter on every call; nothing is cached in this class.
     */
    private static RVClientStarter createClientStarter() {
        return new InsideClientStarter();
    }
}
