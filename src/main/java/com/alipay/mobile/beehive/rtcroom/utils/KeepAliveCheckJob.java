/*
 * Runs on the helper's work thread as a heartbeat loop that reschedules itself. On its first run
 * it fetches the keep-alive proxy and registers the app and component with it. Then, until the
 * helper is marked destroyed, it sends a heartbeat whenever isAlive passes and reposts itself
 * after 60 seconds.
 */
package com.alipay.mobile.beehive.rtcroom.utils;

import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;
import com.alibaba.ariver.kernel.common.RVProxy;

/**
 * Keep Alive Check Job.
 *
 */

class KeepAliveCheckJob implements Runnable {

    final KeepAliveHelper helper;

    KeepAliveCheckJob(KeepAliveHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // Registration happens only on the first run, because mManager stays set for every later
        // run.
        if (helper.mManager == null) {
            helper.mManager = RVProxy.get(RVTinyAppKeepAliveProxy.class);
            helper.mManager.register(helper.mAppId, helper.mComponentName);
        }
        if (!helper.isDestroyed) {
            LogUtils.debug("KeepAliveHelper", "Check alive job running.");
            if (helper.isAlive()) {
                LogUtils.debug("KeepAliveHelper", "Alive , send heartbeat.");
                helper.mManager.heartbeat(helper.mAppId, helper.mComponentName);
            } else {
                LogUtils.debug("KeepAliveHelper", "Not alive ,ignore..");
            }
            helper.mHandler.postDelayed(this, 60000L);
        } else {
            LogUtils.debug("KeepAliveHelper", "Check alive job scheduled whe destroy called,ignore it.");
        }
    }
}
