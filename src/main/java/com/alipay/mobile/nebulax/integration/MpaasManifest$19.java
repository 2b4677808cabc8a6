/*
 * Lazy getter that supplies AuthenticationProxy to MpaasManifest.getProxies, backed by
 * DefaultAuthenticationProxyImpl and created only when get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.AuthenticationProxy;
import com.alibaba.ariver.permission.service.DefaultAuthenticationProxyImpl;

final class MpaasManifest$19 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Builds a new instance per call through the static factory.
     */
    @Override
    public final Object get() {
        return createAuthenticationProxy();
    }

    MpaasManifest$19(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static AuthenticationProxy createAuthenticationProxy() {
        return new DefaultAuthenticationProxyImpl();
    }
}
