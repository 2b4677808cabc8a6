/*
 * Lazy getter that supplies RVRemoteDebugProxy to MpaasManifest.getProxies as an
 * RVRemoteDebugProxyImpl created on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.remotedebug.core.RVRemoteDebugProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.RVRemoteDebugProxyImpl;

final class MpaasManifest$32 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call builds a separate RVRemoteDebugProxyImpl through the factory below.
     */
    @Override
    public final Object get() {
        return createRemoteDebugProxy();
    }

    MpaasManifest$32(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVRemoteDebugProxy createRemoteDebugProxy() {
        return new RVRemoteDebugProxyImpl();
    }
}
