/*
 * Lazy getter that supplies IMtopProxy to MpaasManifest.getProxies as a NebulaMtopProxyImpl built
 * on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.api.mtop.IMtopProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.mtop.NebulaMtopProxyImpl;

final class MpaasManifest$47 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Every call goes through the static factory and creates another instance.
     */
    @Override
    public final Object get() {
        return createMtopProxy();
    }

    MpaasManifest$47(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static IMtopProxy createMtopProxy() {
        return new NebulaMtopProxyImpl();
    }
}
