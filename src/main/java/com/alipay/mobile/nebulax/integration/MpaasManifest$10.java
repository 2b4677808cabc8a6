/*
 * Lazy getter registered for NXUcService in MpaasManifest.getProxies; get() builds an
 * NXUcServiceProxy through the static factory below.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.NXUcService;
import com.alipay.mobile.nebulax.integration.base.proxy.NXUcServiceProxy;

final class MpaasManifest$10 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call constructs a new proxy object.
     */
    @Override
    public final Object get() {
        return createUcService();
    }

    MpaasManifest$10(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static NXUcService createUcService() {
        return new NXUcServiceProxy();
    }
}
