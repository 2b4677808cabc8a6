/*
 * Creates the IRpcCaller bean that MpaasManifest.getServiceBeans registers, wrapping the
 * framework's RpcService.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.remoterpc.IRpcCaller;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.rpc.RpcCallerImpl;

final class MpaasManifest$51 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    @Override
    public final Object get() {
        return createRpcCaller();
    }

    MpaasManifest$51(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    /**
     * Looks the service up by the RpcService interface name each time get() runs and hands the
     * result to RpcCallerImpl unchanged; a lookup result of another type fails the cast with
     * ClassCastException.
     */
    private static IRpcCaller createRpcCaller() {
        String interfaceType = RpcService.class.getName();
        RpcService rpcService = (RpcService) Utils.findServiceByInterface(interfaceType);
        return new RpcCallerImpl(rpcService);
    }
}
