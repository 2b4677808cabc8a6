/*
 * Lazy getter registered for RVViewFactory in MpaasManifest.getProxies, returning a new
 * NebulaViewFactory from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.view.NebulaViewFactory;

final class MpaasManifest$38 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * The view factory is rebuilt on each call, not cached here.
     */
    @Override
    public final Object get() {
        return createViewFactory();
    }

    MpaasManifest$38(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVViewFactory createViewFactory() {
        return new NebulaViewFactory();
    }
}
