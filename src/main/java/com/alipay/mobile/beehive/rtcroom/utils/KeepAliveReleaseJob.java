package com.alipay.mobile.beehive.rtcroom.utils;

/**
 * Keep Alive Release Job.
 *
 */
class KeepAliveReleaseJob implements Runnable {

    final KeepAliveHelper helper;

    KeepAliveReleaseJob(KeepAliveHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // The flag is set first so that a check job already running sees it and stops
        // rescheduling.
        helper.isDestroyed = true;
        helper.mHandler.removeCallbacksAndMessages(null);
        // The manager is only created once the check job has run.
        if (helper.mManager != null) {
            helper.mManager.release(helper.mAppId, helper.mComponentName);
        }
        // This ends the HandlerThread. Posts made after this point never run.
        helper.mHandler.getLooper().quit();
        LogUtils.debug("KeepAliveHelper", "Quit work thread = " + helper.mThreadHashCode);
    }
}
