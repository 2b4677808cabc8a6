/*
 * Base class that keeps a component alive by sending periodic heartbeats for an app id and
 * component name from its own HandlerThread. Subclasses supply isAlive. active posts the check
 * job, which loops every minute, and destroy posts a release job to the same handler. Both jobs
 * therefore run one after another in queue order.
 */
package com.alipay.mobile.beehive.rtcroom.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;

/**
 * Keep Alive Helper
 *
 */
public abstract class KeepAliveHelper {
    private static final String TAG = "KeepAliveHelper";
    private static final int CHECK_INTERVAL = 60 * 1000;
    private Runnable mCheckJob = new KeepAliveCheckJob(this);
    String mAppId;
    String mComponentName;
    Handler mHandler;
    RVTinyAppKeepAliveProxy mManager;
    /**
     * Volatile and set by the release job. The check job reads it, so a run that was queued before
     * destroy stops without rescheduling itself.
     */
    volatile boolean isDestroyed = false;
    int mThreadHashCode;

    public KeepAliveHelper(String appId, String componentName) {
        this.mAppId = appId;
        this.mComponentName = componentName;
        HandlerThread thread = new HandlerThread("BeeKeepAliveHelperThread");
        mThreadHashCode = thread.hashCode();
        LogUtils.debug(TAG, "init<>### appId = " + appId + ",create work thread = " +
                mThreadHashCode);
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    /**
     * Active keep alive task.
     */
    public void active() {
        LogUtils.debug(TAG, "active###");
        mHandler.post(mCheckJob);
    }

    /**
     * Release resource.
     */
    public void destroy() {
        LogUtils.debug(TAG, "destroy###");
        mHandler.post(new KeepAliveReleaseJob(this));
    }

    /**
     * to check alive
     */
    public abstract boolean isAlive();
}
