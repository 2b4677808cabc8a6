/*
 * Lazy getter registered for AppLoggerProxy in MpaasManifest.getProxies; get() creates an
 * AppLoggerProxyImpl on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.log.AppLoggerProxy;
import com.alipay.mobile.nebulax.integration.base.log.AppLoggerProxyImpl;

final class MpaasManifest$21 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * A fresh logger proxy is built on every call, with no reuse here.
     */
    @Override
    public final Object get() {
        return createAppLoggerProxy();
    }

    MpaasManifest$21(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static AppLoggerProxy createAppLoggerProxy() {
        return new AppLoggerProxyImpl();
    }
}
