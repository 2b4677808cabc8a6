/*
 * Lazy getter that supplies WorkerFactory to MpaasManifest.getProxies as an NXWorkerFactory
 * created on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulaengine.facade.NXWorkerFactory;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerFactory;

final class MpaasManifest$54 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No factory is stored here; each call constructs a new one.
     */
    @Override
    public final Object get() {
        return createWorkerFactory();
    }

    MpaasManifest$54(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static WorkerFactory createWorkerFactory() {
        return new NXWorkerFactory();
    }
}
