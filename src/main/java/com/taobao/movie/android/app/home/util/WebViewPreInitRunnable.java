/*
 * Decides whether to warm up the UC web view: it reads the webviewinitconfig object from the
 * config center and, when pre-init is enabled and H5Flag.ucReady is still false, runs
 * UcInitRunnable on a new thread.
 */
package com.taobao.movie.android.app.home.util;

import com.alipay.mobile.h5container.api.H5Flag;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.model.WebViewPreInitOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.Logger2;

public final class WebViewPreInitRunnable implements Runnable {
    public static transient volatile IpChange $ipChange;

    @Override
    public void run() {
        IpChange ipChange2 = $ipChange;
        if (ipChange2 != null && (ipChange2 instanceof IpChange)) {
            ipChange2.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            // A failure while reading or parsing the config is logged, and pre-init is skipped
            // instead of the exception propagating.
            try {
                WebViewPreInitOrangeModel preInitConfig = ConfigUtil.getConfigCenterObj(WebViewPreInitOrangeModel.class, "webviewinitconfig");
                if (preInitConfig != null && preInitConfig.isPreInit && !H5Flag.ucReady) {
                    Thread thread = new Thread(new UcInitRunnable(this));
                    // Priority 1 is Thread.MIN_PRIORITY, so the warm-up does not compete with
                    // foreground work.
                    thread.setPriority(1);
                    thread.start();
                }
            } catch (Exception e) {
                Logger2.logException("WebViewInitUtil", e);
            }
        }
    }
}
