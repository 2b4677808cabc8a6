/*
 * Lazy getter that supplies EventTracker to MpaasManifest.getProxies as an NXEventTracker created
 * on demand.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.track.NXEventTracker;

final class MpaasManifest$41 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call builds a distinct NXEventTracker; nothing is cached.
     */
    @Override
    public final Object get() {
        return createEventTracker();
    }

    MpaasManifest$41(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static EventTracker createEventTracker() {
        return new NXEventTracker();
    }
}
