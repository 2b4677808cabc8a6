/*
 * Lazy getter that supplies RVFileAbilityProxy to MpaasManifest.getProxies as a NebulaFileProxy
 * created when get() runs.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.commonability.file.proxy.RVFileAbilityProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaFileProxy;

final class MpaasManifest$37 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No instance is kept here; every call constructs a new NebulaFileProxy.
     */
    @Override
    public final Object get() {
        return createFileAbilityProxy();
    }

    MpaasManifest$37(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVFileAbilityProxy createFileAbilityProxy() {
        return new NebulaFileProxy();
    }
}
