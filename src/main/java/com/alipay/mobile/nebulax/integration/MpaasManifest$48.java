/*
 * Lazy getter for the JsapiInterceptorProxy entry of MpaasManifest.getProxies; get() creates a
 * JsapiInterceptorProxyImpl when invoked.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.JsapiInterceptorProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.JsapiInterceptorProxyImpl;

final class MpaasManifest$48 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call produces a distinct interceptor object; nothing is stored here.
     */
    @Override
    public final Object get() {
        return createJsapiInterceptorProxy();
    }

    MpaasManifest$48(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static JsapiInterceptorProxy createJsapiInterceptorProxy() {
        return new JsapiInterceptorProxyImpl();
    }
}
