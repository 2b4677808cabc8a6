/*
 * Lazy getter that supplies RVMonitor to MpaasManifest.getProxies as an NXMonitorImpl built on
 * demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NXMonitorImpl;

final class MpaasManifest$7 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call constructs a distinct monitor object through the static factory.
     */
    @Override
    public final Object get() {
        return createMonitor();
    }

    MpaasManifest$7(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVMonitor createMonitor() {
        return new NXMonitorImpl();
    }
}
