/*
 * Lazy getter that supplies RVPluginResourceManager to MpaasManifest.getProxies, backed by
 * PluginManagerImpl and built only in get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.alipay.mobile.nebulax.resource.biz.appinfo.PluginManagerImpl;

final class MpaasManifest$45 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * A new PluginManagerImpl comes back from each invocation.
     */
    @Override
    public final Object get() {
        return createPluginResourceManager();
    }

    MpaasManifest$45(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVPluginResourceManager createPluginResourceManager() {
        return new PluginManagerImpl();
    }
}
