/*
 * Handles broadcasts saying the user left the app or all activities stopped, ignoring one that
 * arrives within a second of the last handled one on the same receiver instance. In the main
 * process it schedules a cleanup task three seconds later, which runs only if the app is then in
 * background: it clears unused app packages, uploads app info and pre-downloads. When no mini-app
 * is open it reloads two built-in resource packages off the main thread. Every handled leave also
 * clears the process config cache. One static pending task is kept, so a newer leave cancels the
 * older one.
 */
package com.alipay.mobile.nebulax.integration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alipay.mobile.common.fgbg.FgBgMonitor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebulax.resource.biz.receiver.AppInfoUploadUtil;
import com.alipay.mobile.nebulax.resource.biz.receiver.ClearPackageUtil;
import com.alipay.mobile.nebulax.resource.biz.receiver.PreDownloadUtil;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * 用户离开（退后台）时的广播处理
 */
public class NebulaUserLeaveHintReceiver extends BroadcastReceiver {

    private static final String TAG = "NebulaX.AriverInt:NebulaUserLeaveHintReceiver";

    /**
     * A runnable whose work can be switched off after scheduling. cancel does not remove it from
     * the executor; it only makes the later run do nothing.
     */
    abstract static class DelayedLeaveTask implements Runnable {
        private boolean cancelled = false;

        @Override
        public void run() {
            if (!cancelled) {
                runDelayedTask();
            }
        }

        final void cancel() {
            cancelled = true;
        }

        abstract void runDelayedTask();
    }

    /**
     * The most recently scheduled leave task. It is static so that a leave handled by any receiver
     * instance can cancel the previous one.
     */
    private static DelayedLeaveTask leaveTask = null;
    /**
     * This is an instance field, so the one-second debounce only compares broadcasts delivered to
     * the same receiver object; -1 means nothing has been handled yet.
     */
    private long lastReceiveTime = -1;

    /**
     * 重新读取容器内置离线包
     */
    public static void reloadResourcePackages() {
        ExecutorUtils.runNotOnMain(ExecutorType.URGENT_DISPLAY, new Runnable() {
            @Override
            public void run() {
                // Each package is reloaded only if the global pool already holds it; ids not in
                // the pool are skipped without logging.
                ResourcePackage resourcePackage = GlobalPackagePool.getInstance().getPackage("66666692");
                if (resourcePackage != null) {
                    resourcePackage.reload();
                }

                ResourcePackage resourcePackage2 = GlobalPackagePool.getInstance().getPackage("68687209");
                if (resourcePackage2 != null) {
                    resourcePackage2.reload();
                }
            }
        });
    }

    private static void scheduleLeaveTask(final Context context) {
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        // The switch defaults to enabled when the key is missing. Turning it off skips only the
        // delayed task; the package reload and cache clearing in handleUserLeave still run.
        boolean isUserLeaveOpen = configService.getConfigBoolean("ta_UserLeaveOpen", true);
        if (!isUserLeaveOpen) {
            RVLogger.d("NebulaX.AriverInt:NebulaLoginReceiver", "onUserLeaveHint exit ta_UserLeaveOpen false");
            return;
        }

        // Cancelling the pending task means only the latest leave in a three-second window does
        // the work. For example, leaves at 0 s and 2 s produce a single run at 5 s.
        if (leaveTask != null) {
            leaveTask.cancel();
        }

        leaveTask = new DelayedLeaveTask() {
            @Override
            void runDelayedTask() {
                FgBgMonitor fgBgMonitor = FgBgMonitor.getInstance(context);
                boolean inBackground = fgBgMonitor.isInBackground();
                RVLogger.d("NebulaX.AriverInt:NebulaLoginReceiver", "user leave hint runnable doRun, isInBackground: " + inBackground);
                // Background state is rechecked after the delay because the user may have returned
                // within those three seconds; nothing runs if the app is in the foreground again.
                if (inBackground) {
                    // 清理掉不需要的离线包
                    ClearPackageUtil.clearUnusedAppPackage();
                    // 上传业务动态版本信息
                    AppInfoUploadUtil.uploadAllAppInfo();
                    // 用户退后台后进行预下载
                    PreDownloadUtil.preDownload("user_leave_hint_scene");
                }
            }
        };
        ExecutorUtils.getScheduledExecutor().schedule(leaveTask, 3, TimeUnit.SECONDS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        RVInitializer.setupProxy(LauncherApplicationAgent.getInstance().getApplicationContext()); //确保proxy已初始化，提高鲁棒性
        RVLogger.d(TAG, "onReceive:" + intent.getAction());
        // 1s 内连续发生，就放弃本次响应
        if (lastReceiveTime > 0 && SystemClock.elapsedRealtime() - lastReceiveTime <= 1000) {
            RVLogger.d(TAG, "just handle in " + lastReceiveTime + " skip this broadcast!");
            return;
        } else {
            // Only handled broadcasts move the timestamp. For example, after one handled at 5000
            // ms, one at 5800 ms is skipped and one at 6100 ms is handled, since each gap is
            // measured from 5000.
            lastReceiveTime = SystemClock.elapsedRealtime();
        }

        // Both actions share the same handling; any other action passes the debounce and updates
        // the timestamp but does nothing else.
        switch (intent.getAction()) {
            case "com.alipay.mobile.framework.ACTIVITY_ALL_STOPPED":
            case "com.alipay.mobile.framework.USERLEAVEHINT":
                handleUserLeave(context);
                break;
            default:
                break;
        }
    }

    private static void handleUserLeave(Context context) {
        Stack<App> appStack = RVProxy.get(AppManager.class).getAppStack();
        // The delayed cleanup is scheduled only in the main process, while the package reload and
        // config-cache clearing below run in any process.
        boolean mainProcess = ProcessUtils.isMainProcess();
        if (mainProcess) {
            scheduleLeaveTask(context);
        }

        if (appStack == null || appStack.empty()) {
            // 没有打开的应用时重新加载内置离线包
            reloadResourcePackages();
        }

        // 清除进程级配置缓存
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        if (configService != null) {
            configService.clearProcessCache();
        }
    }
}
