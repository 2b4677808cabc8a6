/*
 * Lazy getter behind the InsideAuthInfoProxy registration in AriverManifest.getProxies, deferring
 * creation of the auth-info proxy until get() runs.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.inside.InsideAuthInfoProxy;
import com.alipay.mobile.nebulax.inside.impl.InsideAuthInfoProxyImpl;

final class AriverManifest$4 implements RVProxy.LazyGetter {
    AriverManifest$4(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createAuthInfoProxy();
    }

    /**
     * One new InsideAuthInfoProxyImpl per call; none is cached.
     */
    private static InsideAuthInfoProxy createAuthInfoProxy() {
        return new InsideAuthInfoProxyImpl();
    }
}
