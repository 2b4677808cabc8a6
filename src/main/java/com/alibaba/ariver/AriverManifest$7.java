/*
 * Lazy getter for the first RVAccountService entry in AriverManifest.getProxies; unlike
 * AriverManifest$8 it does not share an instance.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVAccountService;
import com.alipay.mobile.nebulax.inside.impl.InsideAccountServiceImpl;

final class AriverManifest$7 implements RVProxy.LazyGetter {
    AriverManifest$7(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createAccountService();
    }

    /**
     * Each call builds its own InsideAccountServiceImpl, distinct from the one shared by
     * AriverManifest$8 and AriverManifest$9.
     */
    private static RVAccountService createAccountService() {
        return new InsideAccountServiceImpl();
    }
}
