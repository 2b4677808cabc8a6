/*
 * Lazy getter that supplies MobilegwInvokeService to MpaasManifest.getProxies, creating a
 * MobilegwInvokeServiceImpl inside get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.common.service.rpc.api.MobilegwInvokeService;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.rpc.biz.proxy.MobilegwInvokeServiceImpl;

final class MpaasManifest$20 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call returns a distinct MobilegwInvokeServiceImpl; this class caches none.
     */
    @Override
    public final Object get() {
        return createMobilegwInvokeService();
    }

    MpaasManifest$20(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static MobilegwInvokeService createMobilegwInvokeService() {
        return new MobilegwInvokeServiceImpl();
    }
}
