/*
 * Lazy getter registered for RVConfigService in MpaasManifest.getProxies, building an
 * NXConfigServiceProxy only when get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alipay.mobile.nebulax.integration.base.proxy.NXConfigServiceProxy;

final class MpaasManifest$53 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call returns a newly created config service proxy.
     */
    @Override
    public final Object get() {
        return createConfigService();
    }

    MpaasManifest$53(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVConfigService createConfigService() {
        return new NXConfigServiceProxy();
    }
}
