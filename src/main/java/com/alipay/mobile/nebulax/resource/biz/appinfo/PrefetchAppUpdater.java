/*
 * Wraps a NebulaAppUpdater so an app update can be started early and its result handed to the
 * first caller that later supplies a callback. Only the first updateApp call starts the underlying
 * update, and the parameters of later calls are ignored. The result is delivered straight to a
 * callback already parked by then, or stored in updateResult until one arrives, with resultLock
 * guarding both fields. Plugin updates go directly to the lazily created updater and never touch
 * this state.
 */
package com.alipay.mobile.nebulax.resource.biz.appinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginParam;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.prepare.UpdateMode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PrefetchAppUpdater implements IAppUpdater {
    private static final String TAG = "NebulaX.AriverRes:PrefetchAppUpdater";

    final String appId;
    private final Bundle extras;
    /**
     * updateStarted guarantees that the underlying update starts once; callbackConsumed lets at
     * most one caller callback be served.
     */
    private final AtomicBoolean updateStarted = new AtomicBoolean(false);
    private final AtomicBoolean callbackConsumed = new AtomicBoolean(false);

    private NebulaAppUpdater nebulaAppUpdater;

    /**
     * Under resultLock, once the update finishes, either the parked callback has been called or
     * the result has been stored, never both.
     */
    UpdateAppCallback pendingCallback = null;
    UpdateResult updateResult;
    final Object resultLock = new Object();

    public PrefetchAppUpdater(String appId, Bundle extras) {
        this.appId = appId;
        this.extras = extras;
    }

    /**
     * Requests version "*" with force in SYNC_FORCE mode and passes no callback, so it only starts
     * the update; a later caller collects the result.
     */
    public void triggerPrefetch() {
        UpdateAppParam prefetchParam = new UpdateAppParam(appId, "*");
        prefetchParam.setForce(true);
        prefetchParam.setExtras(extras);
        prefetchParam.setUpdateMode(UpdateMode.SYNC_FORCE);

        updateApp(prefetchParam, null);
    }

    /**
     * Synchronized so that concurrent first calls share a single underlying updater.
     */
    public synchronized NebulaAppUpdater getNebulaAppUpdater() {
        if (nebulaAppUpdater == null) {
            nebulaAppUpdater = new NebulaAppUpdater();
        }
        return nebulaAppUpdater;
    }

    @Override
    public void updateApp(UpdateAppParam param, @Nullable UpdateAppCallback callback) {
        if (callback != null) {
            // A second non-null callback returns here without starting anything or ever receiving
            // a result.
            if (callbackConsumed.get()) {
                RVLogger.d(TAG, "already consumed just return: " + appId);
                return;
            }
            callbackConsumed.set(true);
            // Holding the lock means the inner callback cannot store a result between this check
            // and parking the callback; a stored result is delivered synchronously on the caller's
            // thread.
            synchronized (resultLock) {
                if (this.updateResult != null) {
                    RVLogger.d(TAG, "just deliver result: " + this.updateResult);
                    if (this.updateResult.success) {
                        callback.onSuccess(this.updateResult.appModels);
                    } else {
                        callback.onError(this.updateResult.exception);
                    }
                } else {
                    RVLogger.d(TAG, "save pendingCallback");
                    this.pendingCallback = callback;
                }
            }
        }

        // For example, after triggerPrefetch a caller's updateApp registers or receives the result
        // above and then returns here without starting a second update.
        if (updateStarted.getAndSet(true)) {
            RVLogger.d(TAG, "already updated just return: " + appId);
            return;
        }

        RVLogger.d(TAG, "updateApp: " + appId);

        getNebulaAppUpdater().updateApp(param, new UpdateAppCallback() {
            @Override
            public void onSuccess(List<AppModel> appModels) {
                RVLogger.d(TAG, "updateApp onSuccess:" + appId);
                // Delivers the result to the parked callback if one exists, or stores it for the
                // next callback to collect.
                synchronized (resultLock) {
                    if (pendingCallback != null) {
                        pendingCallback.onSuccess(appModels);
                    } else {
                        updateResult = new UpdateResult(appModels);
                    }
                }
            }

            @Override
            public void onError(UpdateAppException exception) {
                RVLogger.d(TAG, "updateApp onError:" + appId);
                synchronized (resultLock) {
                    if (pendingCallback != null) {
                        pendingCallback.onError(exception);
                    } else {
                        updateResult = new UpdateResult(exception);
                    }
                }
            }
        });
    }

    /**
     * The success flag selects the meaningful field: appModels when true, exception when false;
     * toString leaves out the app models.
     */
    class UpdateResult {
        boolean success;
        List<AppModel> appModels;
        UpdateAppException exception;

        UpdateResult(List<AppModel> res) {
            success = true;
            this.appModels = res;
        }

        UpdateResult(UpdateAppException exception) {
            success = false;
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "UpdateResult{" +
                    "success=" + success +
                    ", exception=" + exception +
                    '}';
        }
    }

    @Override
    public void updatePlugin(UpdatePluginParam updatePluginParam, @Nullable UpdatePluginCallback updatePluginCallback) {
        getNebulaAppUpdater().updatePlugin(updatePluginParam, updatePluginCallback);
    }
}
