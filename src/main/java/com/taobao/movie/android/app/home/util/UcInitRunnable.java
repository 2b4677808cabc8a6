/*
 * Starts the UC web view service: run looks up UcService through H5Utils and calls init(true) on
 * it, and does nothing when no such service is found.
 */
package com.taobao.movie.android.app.home.util;

import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.nebula.util.H5Utils;
import com.android.alibaba.ip.runtime.IpChange;

public class UcInitRunnable implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final WebViewPreInitRunnable outer;

    public UcInitRunnable(WebViewPreInitRunnable outer2) {
        this.outer = outer2;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            UcService service = (UcService) H5Utils.findServiceByInterface(UcService.class.getName());
            // A missing service is passed over silently, so the calling thread simply ends without
            // initialising anything.
            if (service != null) {
                service.init(true);
            }
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
