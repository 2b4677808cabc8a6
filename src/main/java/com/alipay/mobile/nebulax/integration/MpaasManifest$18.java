/*
 * Lazy getter that registers Oauth2AuthCodeServiceImpl as the Oauth2AuthCodeService in
 * MpaasManifest.getProxies, deferring construction to get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.Oauth2AuthCodeService;
import com.alibaba.ariver.rpc.biz.proxy.Oauth2AuthCodeServiceImpl;

final class MpaasManifest$18 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * A separate service object results from each call.
     */
    @Override
    public final Object get() {
        return createOauth2AuthCodeService();
    }

    MpaasManifest$18(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static Oauth2AuthCodeService createOauth2AuthCodeService() {
        return new Oauth2AuthCodeServiceImpl();
    }
}
