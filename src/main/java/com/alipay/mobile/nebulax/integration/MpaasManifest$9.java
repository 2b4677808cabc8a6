/*
 * Lazy getter registered for DialogService in MpaasManifest.getProxies, returning a newly built
 * DialogServiceProxy from get().
 */
package com.alipay.mobile.nebulax.integration;

import com.alibaba.ariver.app.api.ui.DialogService;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alipay.mobile.nebulax.integration.base.proxy.DialogServiceProxy;

final class MpaasManifest$9 implements RVProxy.LazyGetter {
    final MpaasManifest manifest;
    /**
     * A separate DialogServiceProxy is created on each call.
     */
    @Override
    public final Object get() {
        return createDialogService();
    }

    MpaasManifest$9(final MpaasManifest manifest) {
        this.manifest = manifest;
    }

    private static DialogService createDialogService() {
        return new DialogServiceProxy();
    }
}
