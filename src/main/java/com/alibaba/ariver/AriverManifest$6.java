/*
 * Lazy getter supplying the RVViewFactory entry of AriverManifest.getProxies, so the view factory
 * is built only when get() runs.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.view.MpaasViewFactory;

final class AriverManifest$6 implements RVProxy.LazyGetter {
    AriverManifest$6(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createViewFactory();
    }

    /**
     * Returns a fresh MpaasViewFactory each time, typed as RVViewFactory.
     */
    private static RVViewFactory createViewFactory() {
        return new MpaasViewFactory();
    }
}
