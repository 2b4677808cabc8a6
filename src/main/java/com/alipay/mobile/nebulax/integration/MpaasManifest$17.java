/*
 * Lazy getter giving MpaasManifest.getProxies its ExtensionInvokerFactory, an
 * NXExtensionInvokerFactory built when get() is invoked.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.api.invoke.ExtensionInvokerFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.base.proxy.invoker.NXExtensionInvokerFactory;

final class MpaasManifest$17 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * The factory object is not reused between calls; every get() makes another.
     */
    @Override
    public final Object get() {
        return createExtensionInvokerFactory();
    }

    MpaasManifest$17(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static ExtensionInvokerFactory createExtensionInvokerFactory() {
        return new NXExtensionInvokerFactory();
    }
}
