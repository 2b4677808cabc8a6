/*
 * Lazy getter that supplies RVAppInfoManager to MpaasManifest.getProxies, creating an
 * AppInfoManagerImpl only when get() is called.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alipay.mobile.nebulax.resource.biz.appinfo.AppInfoManagerImpl;

final class MpaasManifest$12 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Construction happens per call; this class holds no instance of its own.
     */
    @Override
    public final Object get() {
        return createAppInfoManager();
    }

    MpaasManifest$12(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVAppInfoManager createAppInfoManager() {
        return new AppInfoManagerImpl();
    }
}
