/*
 * Lazy getter behind the GlobalInfoRecorder entry of MpaasManifest.getProxies; get() returns a new
 * NXGlobalInfoRecorderProxy.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.GlobalInfoRecorder;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NXGlobalInfoRecorderProxy;

final class MpaasManifest$3 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Construction repeats on each call; this class keeps no recorder of its own.
     */
    @Override
    public final Object get() {
        return createGlobalInfoRecorder();
    }

    MpaasManifest$3(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static GlobalInfoRecorder createGlobalInfoRecorder() {
        return new NXGlobalInfoRecorderProxy();
    }
}
