/*
 * Lazy getter through which MpaasManifest.getProxies supplies EmbedWebViewJsApiPermissionProxy,
 * implemented by EmbedWebViewJsApiPermissionProxyImpl and created only in get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.EmbedWebViewJsApiPermissionProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.EmbedWebViewJsApiPermissionProxyImpl;

final class MpaasManifest$26 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No instance is cached, so repeated calls return distinct permission proxy objects.
     */
    @Override
    public final Object get() {
        return createEmbedWebViewJsApiPermissionProxy();
    }

    MpaasManifest$26(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static EmbedWebViewJsApiPermissionProxy createEmbedWebViewJsApiPermissionProxy() {
        return new EmbedWebViewJsApiPermissionProxyImpl();
    }
}
