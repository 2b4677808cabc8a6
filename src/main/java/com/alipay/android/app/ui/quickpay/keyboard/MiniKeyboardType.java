/*
 * Lists the quick-pay keyboard kinds with fixed integer codes that getType returns: All 0, Digit
 * 1, Money 2.
 */
package com.alipay.android.app.ui.quickpay.keyboard;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 快捷支付通用键盘类型
 */
public enum MiniKeyboardType {
    All(0), Digit(1), Money(2);
    ;

    /**
     * The constructor always overwrites this, so the 0 default is never seen.
     */
    private int type = 0;

    @SuppressWarnings("unused")
    private MiniKeyboardType(int type) {
        this.type = type;
    }

    public int getType() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return type;
    }
}
