/*
 * Lazy getter registered for RVDebugConsoleProxy in MpaasManifest.getProxies, returning a newly
 * built NXDebugConsoleProxyImpl from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.console.RVDebugConsoleProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulaappproxy.remotedebug.NXDebugConsoleProxyImpl;

final class MpaasManifest$46 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No console proxy is kept between calls; each call constructs its own.
     */
    @Override
    public final Object get() {
        return createDebugConsoleProxy();
    }

    MpaasManifest$46(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVDebugConsoleProxy createDebugConsoleProxy() {
        return new NXDebugConsoleProxyImpl();
    }
}
