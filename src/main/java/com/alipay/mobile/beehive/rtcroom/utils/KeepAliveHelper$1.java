/*
 * Runs the helper's periodic keep-alive check. On its first run it fetches the keep-alive proxy
 * and registers the app id and component name. While the helper is not destroyed, it sends a
 * heartbeat whenever the helper reports alive, then reposts itself every 60 seconds.
 */
package com.alipay.mobile.beehive.rtcroom.utils;

import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;
import com.alibaba.ariver.kernel.common.RVProxy;

class KeepAliveHelper$1 implements Runnable {


    final KeepAliveHelper helper;

    @Override
    public void run() {
        if (helper.mManager == null) {
            helper.mManager = RVProxy.get(RVTinyAppKeepAliveProxy.class);
            helper.mManager.register(helper.mAppId, helper.mComponentName);
        }
        if (!helper.isDestroyed) {
            LogUtils.debug("KeepAliveHelper", "Check alive job running.");
            if (helper.isAlive()) {
                LogUtils.debug("KeepAliveHelper", "Alive , send heartbeat.");
                this.helper.mManager.heartbeat(this.helper.mAppId, this.helper.mComponentName);
            } else {
                LogUtils.debug("KeepAliveHelper", "Not alive ,ignore..");
            }
            // Only this branch reposts, so setting isDestroyed ends the cycle at the next run.
            this.helper.mHandler.postDelayed(this, 60000L);
            return;
        }
        LogUtils.debug("KeepAliveHelper", "Check alive job scheduled whe destroy called,ignore it.");
    }

    KeepAliveHelper$1(KeepAliveHelper this$0) {
        this.helper = this$0;
    }
}
