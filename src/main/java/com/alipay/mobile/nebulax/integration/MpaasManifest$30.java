/*
 * Lazy getter that supplies RVCommonAbilityProxy to MpaasManifest.getProxies, backed by
 * NebulaCommonAbilityProxy and built only inside get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.commonability.device.proxy.RVCommonAbilityProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaCommonAbilityProxy;

final class MpaasManifest$30 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Returns a newly constructed object on every invocation.
     */
    @Override
    public final Object get() {
        return createCommonAbilityProxy();
    }

    MpaasManifest$30(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVCommonAbilityProxy createCommonAbilityProxy() {
        return new NebulaCommonAbilityProxy();
    }
}
