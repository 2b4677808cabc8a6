/*
 * Lazy getter registered for RVBridgeInterceptProxy in MpaasManifest.getProxies under the bridge
 * intercept entry, building a NebulaBridgeInterceptProxyImpl only inside get().
 */
package com.alipay.mobile.nebulax.integration;

import android.support.annotation.Nullable;

import com.alibaba.ariver.engine.api.proxy.RVBridgeInterceptProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.base.proxy.NebulaBridgeInterceptProxyImpl;

final class MpaasManifest$40 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Returns a newly constructed object from the static factory on each call, not one kept from
     * an earlier call.
     */
    @Nullable
    @Override
    public final Object get() {
        return createBridgeInterceptProxy();
    }

    MpaasManifest$40(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    @Nullable
    private static RVBridgeInterceptProxy createBridgeInterceptProxy() {
        return new NebulaBridgeInterceptProxyImpl();
    }
}
