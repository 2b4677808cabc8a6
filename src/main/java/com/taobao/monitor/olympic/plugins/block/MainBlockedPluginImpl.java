/*
 * Detects a stalled main thread by sampling, once per second on the shared handler thread, a key
 * for the main queue's head message once it is past its due time. Two equal non-null samples in a
 * row mean the same message stayed at the head for at least one interval, and the main thread's
 * stack is then reported once for that message. A lifecycle tracker pauses sampling while no
 * activity is started, restarts it on return, and supplies the page name attached to reports.
 */
package com.taobao.monitor.olympic.plugins.block;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.taobao.monitor.olympic.StrictModeDispatcher;
import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.BasePlugin;

import unnamed.ViolationInfo;

@Keep
public class MainBlockedPluginImpl extends BasePlugin implements Runnable {

    private static final String TAG = "MainBlockedPluginImpl";

    private static final long INTERVAL = 1000;

    /**
     * Obtained at construction, which starts the shared handler thread if it is not running yet.
     */
    private Handler mWorkHandler = MonitorContext.getInstance().getHandler();

    /**
     * Previous sample; compared with the next one to tell a stuck message from queue progress.
     */
    private String mLastMessageHashCode = MessageQueueProbe.NULL_MESSAGE_HASH_CODE;

    // 记录当前页面名称
    private String currentPageName = "";

    // 应用进入后台的时候不进行主线程卡顿检测
    private boolean isBackGround = false;

    // 记录最后一次发送的卡顿消息标识
    private String lastSendMessageHashCode = MessageQueueProbe.NULL_MESSAGE_HASH_CODE;

    private ViolationInfo createError(Throwable throwable) {
        ViolationInfo.Builder builder = new ViolationInfo.Builder("HA_MAIN_THREAD_BLOCK");
        builder.setCause(throwable);
        builder.setPageName(currentPageName);
        return builder.build();
    }

    /**
     * 主线程检测
     */
    private void mainThreadCheck() {
        String checkResult = MessageQueueProbe.currentMessageHash();

        // Example: samples A then B store B and return; B then B falls through to reporting; NULL
        // then NULL also returns, since an empty or not-yet-due queue is never treated as a block.
        if (!mLastMessageHashCode.equals(checkResult)
                || mLastMessageHashCode.equals(MessageQueueProbe.NULL_MESSAGE_HASH_CODE)) {
            mLastMessageHashCode = checkResult;
            return;
        }

        // 这里保证同一个卡顿只会被收集一次
        if (!lastSendMessageHashCode.equals(mLastMessageHashCode)) {
            sendMainBlockInfo();
            lastSendMessageHashCode = mLastMessageHashCode;
        }
    }

    /**
     * 发送卡顿堆栈数据
     */
    private void sendMainBlockInfo() {
        // 获取主线程的堆栈
        StackTraceElement[] stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();

        if (stackTraceElements != null) {
            // 主线程空闲等待或处于 VSync 绘制时忽略
            for (StackTraceElement element : stackTraceElements) {
                String methodName = element.getMethodName();
                if ("nativePollOnce".equals(methodName)) {
                    // The caller still records this message as sent, so a message first caught
                    // while idle or drawing is not reported on later samples either.
                    return;
                }
                if (methodName.contains("nSyncAndDrawFrame") || methodName.contains("nativeOnVSync")) {
                    return;
                }
            }

            Throwable throwable = new MainBlockedViolation();
            throwable.setStackTrace(stackTraceElements);
            StrictModeDispatcher.reportLeakViolation(createError(throwable));
        }
    }

    @Override
    protected void onExecute() {
        ((Application) MonitorContext.getInstance().getContext())
                .registerActivityLifecycleCallbacks(new PageStateTracker());
        // Starts the sampling chain; run reposts itself every INTERVAL ms while the app is in
        // foreground.
        mWorkHandler.post(this);
    }

    @Override
    public void run() {
        if (StrictModeDispatcher.isMainBlockEnabled()) {
            // 需要检测
            mainThreadCheck();
        }
        // Not reposting ends the chain; PageStateTracker restarts it on the next start from zero
        // activities.
        if (!isBackGround) {
            mWorkHandler.postDelayed(this, INTERVAL);
        }
    }


    private class PageStateTracker implements Application.ActivityLifecycleCallbacks {

        // 记录前台的 Activity 个数
        private int activityCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            // 记录当前页面
            currentPageName = activity.getClass().getName();
            // activityCount = 1 说明之前是从后台切换到前台的
            if (activityCount == 1) {
                isBackGround = false;
                // Removing first leaves a single pending run, so the chain is never doubled.
                mWorkHandler.removeCallbacks(MainBlockedPluginImpl.this);
                mWorkHandler.post(MainBlockedPluginImpl.this);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            if (activityCount == 0) {
                currentPageName = "background";
                isBackGround = true;
                // Drops the pending run so sampling pauses while in background.
                mWorkHandler.removeCallbacks(MainBlockedPluginImpl.this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
