/*
 * Lazy getter behind the KVStorageProxy entry of AriverManifest.getProxies, so the key-value
 * storage proxy is built only when get() runs.
 */
package com.alibaba.ariver;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alipay.mobile.nebulax.inside.impl.InsideTinyAppKVStorageProxyImpl;

final class AriverManifest$2 implements RVProxy.LazyGetter {
    AriverManifest$2(AriverManifest ariverManifest) {
        this.manifest = ariverManifest;
    }

    final AriverManifest manifest;

    @Override
    public final Object get() {
        return createKVStorageProxy();
    }

    /**
     * Returns a fresh InsideTinyAppKVStorageProxyImpl each call; state shared between calls would
     * have to live inside that class.
     */
    private static KVStorageProxy createKVStorageProxy() {
        return new InsideTinyAppKVStorageProxyImpl();
    }
}
