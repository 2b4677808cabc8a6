/*
 * Aspect advice that reacts only after an advised method has finished. It stamps that moment with
 * the monotonic elapsed-realtime clock and queues a NativeBizReadyRunnable onto the shared work
 * handler, so the follow-up processing runs off the calling thread. The runnable carries that
 * time, the method name, the target and the arguments. Every other hook does nothing, and the
 * around hooks return null.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.NativeBizReadyRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BizReadyAdvice implements Advice{
    @Override
    public void onCallBefore(String s, Object o, Object[] objects) {}

    @Override
    public Pair<Boolean, Object> onCallAround(String s, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onCallAfter(String s, Object o, Object[] objects) {}

    @Override
    public void onExecutionBefore(String s, Object o, Object[] objects) {}

    @Override
    public Pair<Boolean, Object> onExecutionAround(String s, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onExecutionAfter(String methodName, Object target, Object[] args) {
        try {
            // The time is read here, before posting, so it records when the method ended rather
            // than when the work thread reaches the task.
            long currRealtime = SystemClock.elapsedRealtime();
            Runnable task = new NativeBizReadyRunnable(currRealtime, methodName, target, args);
            getAppId(args);
            UeoFullLinkOperator.getExistingInstance().getConfigNodes();
            HandlerFactory.getInstance().getWorkHandler().post(task);
        } catch (Throwable e) {
            // Any Throwable is logged and swallowed, so the caller of the advised method never
            // sees a failure from this advice.
            LoggerFactory.getTraceLogger().error("UeoFullLink", e);
        }
    }

    /**
     * Reads the "appId" string from a Bundle expected as the first argument. It returns null when
     * the bundle is null or lacks the key. It also returns null, after logging, when the array is
     * null or empty or holds a non-Bundle first.
     */
    private static String getAppId(Object[] objects) {
        try {
            Bundle bundle = (Bundle) objects[0];
            if (bundle != null) {
                return bundle.getString("appId", null);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", e);
        }
        return null;
    }
}
