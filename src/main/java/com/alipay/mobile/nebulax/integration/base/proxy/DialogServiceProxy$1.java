/*
 * Positive-button listener that exits the app, then makes the dialog cancelable again and releases
 * the dialog manager.
 */
package com.alipay.mobile.nebulax.integration.base.proxy;

import com.alibaba.ariver.app.api.App;
import com.alipay.mobile.nebula.provider.H5DialogManagerProvider;

final class DialogServiceProxy$1 implements H5DialogManagerProvider.OnClickPositiveListener {
    final DialogServiceProxy proxy;
    final App app;
    final H5DialogManagerProvider dialogManager;

    DialogServiceProxy$1(DialogServiceProxy dialogServiceProxy, App app, H5DialogManagerProvider dialogManagerProvider) {
        proxy = dialogServiceProxy;
        this.app = app;
        dialogManager = dialogManagerProvider;
    }

    @Override
    public final void onClick() {
        // The app is exited before the dialog manager is reset and released.
        app.exit();
        dialogManager.setDialogCancelable(true);
        dialogManager.release();
    }
}
