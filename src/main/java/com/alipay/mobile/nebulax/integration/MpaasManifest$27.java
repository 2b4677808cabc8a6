/*
 * Lazy getter that supplies AppPermissionProxy to MpaasManifest.getProxies; the implementation it
 * builds is AppPermissionConfigProxyImpl.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.api.AppPermissionProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.AppPermissionConfigProxyImpl;

final class MpaasManifest$27 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * The returned object is created on this call and differs from any earlier one.
     */
    @Override
    public final Object get() {
        return createAppPermissionProxy();
    }

    MpaasManifest$27(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static AppPermissionProxy createAppPermissionProxy() {
        return new AppPermissionConfigProxyImpl();
    }
}
