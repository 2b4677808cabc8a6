/*
 * Lazy getter behind the RVTransportService entry of MpaasManifest.getProxies; get() creates a
 * TransportServiceImpl when invoked.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.network.RVTransportService;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.TransportServiceImpl;

final class MpaasManifest$8 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No transport service is held here, so every call builds a new TransportServiceImpl.
     */
    @Override
    public final Object get() {
        return createTransportService();
    }

    MpaasManifest$8(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVTransportService createTransportService() {
        return new TransportServiceImpl();
    }
}
