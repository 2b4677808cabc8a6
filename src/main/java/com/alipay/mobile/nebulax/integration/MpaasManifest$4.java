/*
 * Lazy getter behind the EngineFactory entry of MpaasManifest.getProxies; get() returns a newly
 * built NXEngineFactory.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.engine.api.EngineFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulaengine.facade.NXEngineFactory;

final class MpaasManifest$4 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Construction repeats on every call; no engine factory is stored here.
     */
    @Override
    public final Object get() {
        return createEngineFactory();
    }

    MpaasManifest$4(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static EngineFactory createEngineFactory() {
        return new NXEngineFactory();
    }
}
