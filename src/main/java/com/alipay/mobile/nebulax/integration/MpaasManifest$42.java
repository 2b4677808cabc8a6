/*
 * Lazy getter for the JSAPIEventTrackerProxy entry of MpaasManifest.getProxies, whose
 * implementation is NXKeyJSAPITracker.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.engine.common.track.JSAPIEventTrackerProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.track.NXKeyJSAPITracker;

final class MpaasManifest$42 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * The tracker is constructed on each call to get(), not ahead of time.
     */
    @Override
    public final Object get() {
        return createJsApiEventTracker();
    }

    MpaasManifest$42(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static JSAPIEventTrackerProxy createJsApiEventTracker() {
        return new NXKeyJSAPITracker();
    }
}
