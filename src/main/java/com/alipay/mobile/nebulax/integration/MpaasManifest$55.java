/*
 * Lazy getter for the RVAppFactory entry of MpaasManifest.getProxies; get() returns a newly built
 * NebulaAppFactory.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.proxy.RVAppFactory;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.NebulaAppFactory;

final class MpaasManifest$55 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Construction repeats on every call rather than reusing an object.
     */
    @Override
    public final Object get() {
        return createAppFactory();
    }

    MpaasManifest$55(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVAppFactory createAppFactory() {
        return new NebulaAppFactory();
    }
}
