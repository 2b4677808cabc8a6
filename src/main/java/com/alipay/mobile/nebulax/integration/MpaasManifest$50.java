/*
 * Lazy getter that supplies RVClipboardProxy to MpaasManifest.getProxies, the last entry of that
 * list, as a NebulaClipboardProxy.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.commonability.device.jsapi.clipboard.RVClipboardProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaClipboardProxy;

final class MpaasManifest$50 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * Each call builds a separate NebulaClipboardProxy through the factory below.
     */
    @Override
    public final Object get() {
        return createClipboardProxy();
    }

    MpaasManifest$50(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVClipboardProxy createClipboardProxy() {
        return new NebulaClipboardProxy();
    }
}
