/*
 * Schedules the exit of one kept-alive app after a configurable delay, and lets callers cancel
 * that exit or force it. A single static KeepAliveInfo holds the app id, the start token used to
 * find the App, and the pending destroy task. setKeepAliveAppInfo replaces that info and posts the
 * task on a main-looper Handler. destroy, cancelDestroyAfterKeepAlive and destroyOldAppInside each
 * post their work to the same Handler, so their reads and writes of the shared info run in posting
 * order on the main thread.
 */
package com.alipay.mobile.nebulax.integration.base.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

public class KeepAliveUtil {

    static class KeepAliveInfo {
        String appId = null;
        long startToken = -1;
        Runnable destroyTask;
    }

    /**
     * Null when no app is kept alive; destroy clears it only after the app has been found and
     * exited.
     */
    static KeepAliveInfo keepAliveInfo = null;
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setKeepAliveAppInfo(String appId, long startToken) {
        if (appId == null) {
            RVLogger.w("KeepAliveUtil", "appId is null");
            return;
        }
        // Replaces any earlier info and removes its pending destroy task first.
        KeepAliveInfo oldInfo = keepAliveInfo;
        if (oldInfo != null && oldInfo.destroyTask != null) {
            mainHandler.removeCallbacks(oldInfo.destroyTask);
        }
        keepAliveInfo = new KeepAliveInfo();
        keepAliveInfo.appId = appId;
        keepAliveInfo.startToken = startToken;
        RVLogger.d("KeepAliveUtil", "setKeepAliveAppInfo,appId = " + appId + ",startToken = " + startToken);
        // The task only calls destroy, which posts the lookup again, so on expiry the exit runs
        // one Handler turn later.
        keepAliveInfo.destroyTask = new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        };
        long destroyDelay = 60 * 1000;
        // The delay is in milliseconds and defaults to 60000, so "30000" gives a 30 s delay; a
        // non-numeric value makes parseLong throw before the task is posted.
        String destroyDelayStr = RVProxy.get(RVConfigService.class).getConfig("APP_INSIDE_KEEP_ALIVE_TIMES", "60000");
        if (destroyDelayStr != null) {
            destroyDelay = Long.parseLong(destroyDelayStr);
        } else {
            RVLogger.w("KeepAliveUtil", "APP_INSIDE_KEEP_ALIVE_TIMES is null");
        }
        mainHandler.postDelayed(keepAliveInfo.destroyTask, destroyDelay);
    }

    public static void destroy() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (keepAliveInfo == null) {
                    RVLogger.w("KeepAliveUtil", "destroy,sKeepAliveInfo is null");
                    return;
                }
                // The app is looked up by start token, not by id; if it is not found,
                // keepAliveInfo stays set and a later call can try again.
                App app = RVProxy.get(AppManager.class).findAppByToken(keepAliveInfo.startToken);
                RVLogger.d("KeepAliveUtil", "destroy,app = " + app);
                if (app != null) {
                    app.exit();
                    keepAliveInfo = null;
                }
            }
        });
    }

    public static void cancelDestroyAfterKeepAlive() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (keepAliveInfo == null) {
                    RVLogger.w("KeepAliveUtil", "cancelDestroyAfterKeepAlive,sKeepAliveInfo is null");
                    return;
                }
                RVLogger.d("KeepAliveUtil", "cancelDestroyAfterKeepAlive,runnable:" + keepAliveInfo.destroyTask);
                // Nulling the task after removal makes a second cancel a no-op and leaves nothing
                // for setKeepAliveAppInfo to remove.
                if (keepAliveInfo.destroyTask != null) {
                    mainHandler.removeCallbacks(keepAliveInfo.destroyTask);
                    keepAliveInfo.destroyTask = null;
                }
            }
        });
    }

    public static void destroyOldAppInside() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (keepAliveInfo == null) {
                    RVLogger.w("KeepAliveUtil", "destroyOldAppInside,sKeepAliveInfo is null");
                    return;
                }
                RVLogger.d("KeepAliveUtil", "destroyOldAppInside,keepAliveAppId = " + keepAliveInfo.appId);
                // Cancel and destroy each post again, so the cancel runs first and the forced exit
                // follows it, both after this runnable returns.
                if (keepAliveInfo.appId != null) {
                    cancelDestroyAfterKeepAlive();
                    destroy();
                }
            }
        });
    }
}
