/*
 * Lazy getter that supplies AuthDialogProxy to MpaasManifest.getProxies, implemented by
 * NebulaAuthDialogFactory and built inside get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.permission.api.proxy.AuthDialogProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaAuthDialogFactory;

final class MpaasManifest$36 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each invocation returns a newly created NebulaAuthDialogFactory.
     */
    @Override
    public final Object get() {
        return createAuthDialogProxy();
    }

    MpaasManifest$36(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static AuthDialogProxy createAuthDialogProxy() {
        return new NebulaAuthDialogFactory();
    }
}
