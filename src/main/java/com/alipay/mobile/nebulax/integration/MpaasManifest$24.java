/*
 * Lazy getter for the RVPhaseRecorder entry of MpaasManifest.getProxies, returning a newly built
 * RVPhaseRecorderProxy from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVPhaseRecorder;
import com.alipay.mobile.nebulax.integration.base.proxy.RVPhaseRecorderProxy;

final class MpaasManifest$24 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * The recorder proxy is not held here; each call creates one.
     */
    @Override
    public final Object get() {
        return createPhaseRecorder();
    }

    MpaasManifest$24(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVPhaseRecorder createPhaseRecorder() {
        return new RVPhaseRecorderProxy();
    }
}
