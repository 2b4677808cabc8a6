/*
 * Lazy getter registered for NXRnService in MpaasManifest.getProxies; get() builds an
 * NXRnServiceProxy through the static factory below.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.NXRnService;
import com.alipay.mobile.nebulax.integration.base.proxy.NXRnServiceProxy;

final class MpaasManifest$11 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * A new proxy object comes back from every call.
     */
    @Override
    public final Object get() {
        return createRnService();
    }

    MpaasManifest$11(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static NXRnService createRnService() {
        return new NXRnServiceProxy();
    }
}
