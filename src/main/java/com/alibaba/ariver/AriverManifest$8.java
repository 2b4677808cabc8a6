/*
 * Lazy getter for the second RVAccountService entry in AriverManifest.getProxies, handing back an
 * InsideAccountServiceImpl that getProxies created and also gave to AriverManifest$9.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVAccountService;
import com.alipay.mobile.nebulax.inside.impl.InsideAccountServiceImpl;

final class AriverManifest$8 implements RVProxy.LazyGetter {
    AriverManifest$8(AriverManifest ariverManifest, InsideAccountServiceImpl insideAccountServiceImpl) {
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
     * Always returns the stored object, never a new one; the InsideAccountServiceImpl field is
     * widened to RVAccountService here.
     */
    private RVAccountService getImpl() {
        return this.impl;
    }
}
