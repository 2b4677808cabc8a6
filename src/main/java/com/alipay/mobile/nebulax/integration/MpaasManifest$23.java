/*
 * Lazy getter that backs RVResourceManager with ResourceManagerImpl in MpaasManifest.getProxies,
 * building it inside get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alipay.mobile.nebulax.resource.biz.appinfo.ResourceManagerImpl;

final class MpaasManifest$23 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Every call produces a separate ResourceManagerImpl object.
     */
    @Override
    public final Object get() {
        return createResourceManager();
    }

    MpaasManifest$23(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVResourceManager createResourceManager() {
        return new ResourceManagerImpl();
    }
}
