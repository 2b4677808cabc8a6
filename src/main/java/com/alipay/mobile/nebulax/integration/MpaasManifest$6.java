/*
 * Lazy getter registered for RVRpcProxy in MpaasManifest.getProxies, returning a new NXRpcImpl
 * from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.rpc.RVRpcProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.rpc.NXRpcImpl;

final class MpaasManifest$6 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * An NXRpcImpl is constructed on each call; this class keeps none.
     */
    @Override
    public final Object get() {
        return createRpcProxy();
    }

    MpaasManifest$6(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVRpcProxy createRpcProxy() {
        return new NXRpcImpl();
    }
}
