/*
 * Lazy getter registered under APAccountService in AriverManifest.getProxies, returning the
 * InsideAccountServiceImpl that getProxies also handed to AriverManifest$8.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.APAccountService;
import com.alipay.mobile.nebulax.inside.impl.InsideAccountServiceImpl;

final class AriverManifest$9 implements RVProxy.LazyGetter {
    AriverManifest$9(AriverManifest ariverManifest, InsideAccountServiceImpl insideAccountServiceImpl) {
        this.manifest = ariverManifest;
        this.impl = insideAccountServiceImpl;
    }

    final AriverManifest manifest;
    final InsideAccountServiceImpl impl;

    @Override
    public final Object get() {
        return getImpl();
    }

    /**
     * Returns the same stored instance on every call, widened to APAccountService, so both account
     * interfaces from these two getters resolve to one object.
     */
    private APAccountService getImpl() {
        return this.impl;
    }
}
