/*
 * Lazy getter that backs RVResourcePresetProxy with ResourcePresetProxyImpl in
 * MpaasManifest.getProxies, deferring creation to get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.proxy.RVResourcePresetProxy;
import com.alipay.mobile.nebulax.resource.impl.ResourcePresetProxyImpl;

final class MpaasManifest$34 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * A distinct ResourcePresetProxyImpl comes back from each call.
     */
    @Override
    public final Object get() {
        return createResourcePresetProxy();
    }

    MpaasManifest$34(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVResourcePresetProxy createResourcePresetProxy() {
        return new ResourcePresetProxyImpl();
    }
}
