/*
 * Turns ProcessFgBgWatcher foreground and background callbacks into USER_RETURN and USER_LEAVE
 * calls on an optional listener. startMonitor builds and registers one callback, guarded by
 * fgBgCallback being null, so repeated starts register only once. stopMonitor unregisters it and
 * clears the field, so a later start registers a fresh one. The listener is read at each event, so
 * it may be set before or after starting. Unlike InterruptMonitor, stopping does not clear the
 * listener.
 */
package com.alipay.mobile.artvc.monitor;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;

/**
 * 用户离开或返回应用时的事件
 */
public class UserLeaveHintMonitor implements Monitor{

    /**
     * USER_LEAVE (0) is sent on move to background and USER_RETURN (1) on move to foreground.
     */
    public final static int USER_LEAVE                     = 0;
    public final static int USER_RETURN                    = 1;
    APUserLeaveHintListener listener;
    public final static String TAG         = "UserLeaveHintMonitor";

    private ProcessFgBgWatcher.FgBgCallback fgBgCallback = null;

    /**
     * 应用前后台监控接口
     */
    public interface APUserLeaveHintListener{
        void onUserLeaveOrReturn(int state);
    }

    public void setListener(APUserLeaveHintListener aListener){
        listener = aListener;
    }

    @Override
    public void startMonitor() {
        Log.I(TAG, "startMonitor");
        if (fgBgCallback == null)
        {
            fgBgCallback = new ProcessFgBgWatcher.FgBgCallback() {
                @Override
                public void onMoveToForeground(String activityName) {
                    Log.I(TAG, "onMoveToForeground, activity = " + activityName);
                    if (listener != null)
                    {
                        listener.onUserLeaveOrReturn(USER_RETURN);
                    }
                }

                @Override
                public void onMoveToBackground(String activityName) {
                    Log.I(TAG, "onMoveToBackground, activity = " + activityName);
                    if (listener != null)
                    {
                        listener.onUserLeaveOrReturn(USER_LEAVE);
                    }
                }
            };
            ProcessFgBgWatcher.getInstance().registerCallback(fgBgCallback);
        }
    }

    @Override
    public void stopMonitor() {
        Log.I(TAG, "stopMonitor");
        if (fgBgCallback != null)
        {
            ProcessFgBgWatcher.getInstance().unregisterCallback(fgBgCallback);
            fgBgCallback = null;
        }
    }
}
