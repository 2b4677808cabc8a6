/*
 * Lazy getter that supplies RVPageFactory to MpaasManifest.getProxies as a NebulaPageFactory
 * created when get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.proxy.RVPageFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.NebulaPageFactory;

final class MpaasManifest$56 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Every call yields a separate NebulaPageFactory.
     */
    @Override
    public final Object get() {
        return createPageFactory();
    }

    MpaasManifest$56(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVPageFactory createPageFactory() {
        return new NebulaPageFactory();
    }
}
