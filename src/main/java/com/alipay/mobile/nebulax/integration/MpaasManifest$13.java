/*
 * Lazy getter that pairs NXCubeService with NXCubeServiceProxy in MpaasManifest.getProxies,
 * building the proxy only inside get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.NXCubeService;
import com.alipay.mobile.nebulax.integration.base.proxy.NXCubeServiceProxy;

final class MpaasManifest$13 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Returns a newly built NXCubeServiceProxy on every invocation.
     */
    @Override
    public final Object get() {
        return createCubeService();
    }

    MpaasManifest$13(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static NXCubeService createCubeService() {
        return new NXCubeServiceProxy();
    }
}
