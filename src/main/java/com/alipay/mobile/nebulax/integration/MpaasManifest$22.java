/*
 * Lazy getter for the AppLogConfigProxy entry of MpaasManifest.getProxies, returning a new
 * AppLogConfigProxyImpl from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.log.AppLogConfigProxy;
import com.alipay.mobile.nebulax.integration.base.log.AppLogConfigProxyImpl;

final class MpaasManifest$22 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Construction is deferred to this call and repeated on each one.
     */
    @Override
    public final Object get() {
        return createAppLogConfigProxy();
    }

    MpaasManifest$22(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static AppLogConfigProxy createAppLogConfigProxy() {
        return new AppLogConfigProxyImpl();
    }
}
