/*
 * Lazy getter behind the RVExecutorService entry in MpaasManifest.getProxies; get() returns a
 * newly built NXExecutorServiceProxy.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alipay.mobile.nebulax.integration.base.proxy.NXExecutorServiceProxy;

final class MpaasManifest$2 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No instance is kept here, so each call constructs its own proxy.
     */
    @Override
    public final Object get() {
        return createExecutorService();
    }

    MpaasManifest$2(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVExecutorService createExecutorService() {
        return new NXExecutorServiceProxy();
    }
}
