/*
 * Lazy getter registered for RpcExceptionHandleProxy in MpaasManifest.getProxies; the handler it
 * builds is NXRpcExceptionHandler, created only inside get().
 */
package com.alipay.mobile.nebulax.integration;

import android.support.annotation.Nullable;

import com.alibaba.ariver.jsapi.rpc.RpcExceptionHandleProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.rpc.NXRpcExceptionHandler;

final class MpaasManifest$43 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call returns a newly constructed handler from the static factory below, not one reused
     * from an earlier call.
     */
    @Nullable
    @Override
    public final Object get() {
        return createRpcExceptionHandleProxy();
    }

    MpaasManifest$43(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    @Nullable
    private static RpcExceptionHandleProxy createRpcExceptionHandleProxy() {
        return new NXRpcExceptionHandler();
    }
}
