/*
 * Lazy getter registered for RVBluetoothProxy in MpaasManifest.getProxies, building a
 * NebulaBluetoothProxy when get() is called.
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.commonability.bluetooth.proxy.RVBluetoothProxy;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NebulaBluetoothProxy;

final class MpaasManifest$31 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * No caching: each call yields its own NebulaBluetoothProxy.
     */
    @Override
    public final Object get() {
        return createBluetoothProxy();
    }

    MpaasManifest$31(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static RVBluetoothProxy createBluetoothProxy() {
        return new NebulaBluetoothProxy();
    }
}
