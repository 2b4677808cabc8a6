/*
 * Lazy getter that gives MpaasManifest.getProxies its RVEnvironmentService: get() defers to a
 * static factory returning a new NXEnvironmentServiceImpl.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NXEnvironmentServiceImpl;

final class MpaasManifest$1 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No caching here; each call to get() yields a separate instance.
     */
    @Override
    public final Object get() {
        return createEnvironmentService();
    }

    MpaasManifest$1(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVEnvironmentService createEnvironmentService() {
        return new NXEnvironmentServiceImpl();
    }
}
