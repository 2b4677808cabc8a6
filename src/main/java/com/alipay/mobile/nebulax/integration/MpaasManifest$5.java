/*
 * Lazy getter behind the EmbedViewProvider entry of MpaasManifest.getProxies; the provider it
 * returns is an NXEmbedViewFactory.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.engine.api.embedview.EmbedViewProvider;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.embedview.NXEmbedViewFactory;

final class MpaasManifest$5 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Created on every call to get(), so this class shares no single factory object.
     */
    @Override
    public final Object get() {
        return createEmbedViewProvider();
    }

    MpaasManifest$5(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static EmbedViewProvider createEmbedViewProvider() {
        return new NXEmbedViewFactory();
    }
}
