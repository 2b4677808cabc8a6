/*
 * Preloads a group of apps with a single update request and then, if asked, downloads their
 * packages. The first app id is the primary app of the request, the other ids go along as extra
 * request apps, and the extras ask for the package core only. Models that come back are filtered
 * to the requested ids and are either reported at once or checked one by one: available ones count
 * as done, the rest are downloaded. One AromeDownloadCallback counts down per model and reports
 * the outcome to the caller's UpdateAppCallback. A "too frequent request" error falls back to the
 * app models already stored locally.
 */
package com.alipay.mobile.nebulax.resource.api.util;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.appinfo.AppUpdaterFactory;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alipay.mobile.nebulax.resource.api.NXResourceBizProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AromePreloadUtils {
    private static final String TAG = "NebulaX.AriverRes:AromePreloadUtils";


    /**
     * Null or empty appIds sends nothing and reports error code "0". Otherwise the outcome is
     * reported through the optional callback. If no updater can be created, the method returns
     * without calling it.
     */
    public static void preloadArome(final List<String> appIds, final boolean needDownload, @Nullable final UpdateAppCallback callback) {
        if (appIds != null && appIds.size() > 0) {
            RVLogger.d(TAG, "preloadArome send rpc appId:" + appIds);

            // The config version for each id comes from NXResourceBizProxy.
            // DefaultResourceBizProxy in this document returns "*" for every id.
            UpdateAppParam updateAppParam = new UpdateAppParam(appIds.get(0), RVProxy.get(NXResourceBizProxy.class).getWalletConfigVersion(appIds.get(0)));
            // For ids ["a","b","c"], "a" is the primary app and the request-apps map holds b and c
            // with their versions.
            if (appIds.size() > 1) {
                Map<String, String> requestConfigVersionApps = new HashMap<>();
                int size = appIds.size();
                for (int i = 1; i < size; i++) {
                    requestConfigVersionApps.put(appIds.get(i), RVProxy.get(NXResourceBizProxy.class).getWalletConfigVersion(appIds.get(i)));
                }
                updateAppParam.setRequestApps(requestConfigVersionApps);
            }

            Bundle updateExtras = new Bundle();
            updateExtras.putString("REQUEST_ONLY_PKGCORE", "YES");
            updateAppParam.setExtras(updateExtras);

            // A null updater ends the call quietly, and the callback is never invoked.
            IAppUpdater updater = AppUpdaterFactory.createUpdater(appIds.get(0), null);
            if (updater == null) {
                return;
            }
            updater.updateApp(updateAppParam, new UpdateAppCallback() {
                @Override
                public void onSuccess(List<AppModel> appModels) {
                    RVLogger.d(TAG, "preloadArome onSuccess:" + appModels);
                    // Models whose appId was not requested are dropped. A null list is reported as
                    // error code "1".
                    if (appModels != null) {
                        List<AppModel> preloadAppModels = new ArrayList<>();
                        for (AppModel appModel : appModels) {
                            if (appIds.contains(appModel.getAppId())) {
                                preloadAppModels.add(appModel);
                            }
                        }
                        downloadApps(preloadAppModels);
                    } else if (callback != null) {
                        callback.onError(new UpdateAppException("1", "preloadArome but not found appInfo!"));
                    }
                }

                private void downloadApps(List<AppModel> appModels) {
                    // Without download, the filtered models, possibly an empty list, are reported
                    // as success right away.
                    if (!needDownload) {
                        RVLogger.d(TAG, "preloadArome not need download");
                        if (callback != null) {
                            callback.onSuccess(appModels);
                        }
                        return;
                    }
                    // One shared callback counts down once per model, so the result is reported
                    // only once. An empty list is reported as success right away.
                    if (appModels.isEmpty()) {
                        if (callback != null) {
                            callback.onSuccess(appModels);
                        }
                        return;
                    }
                    // The counter starts at the list size and must reach zero before anything is
                    // reported.
                    AromeDownloadCallback downloadCallback = new AromeDownloadCallback(appModels, callback);
                    for (AppModel appModel : appModels) {
                        RVResourceManager manager = RVProxy.get(RVResourceManager.class);
                        // A model that is already available counts as finished immediately, so no
                        // download starts for it.
                        if (manager.isAvailable(appModel)) {
                            RVLogger.d(TAG, "preloadArome isAvailable!");
                            downloadCallback.onFinish(appModel.getAppInfoModel().getPackageUrl());
                        } else {
                            RVLogger.d(TAG, "preloadArome not available, go download!");
                            manager.downloadApp(appModel, true, downloadCallback);
                        }
                    }
                }

                @Override
                public void onError(UpdateAppException e) {
                    // The message is compared ignoring case. Any other error goes straight to the
                    // callback.
                    if ("too frequent request".equalsIgnoreCase(e.getMessage())) {
                        RVLogger.d(TAG, "preloadArome too frequent, not send rpc, check download!");
                        List<AppModel> appModels = new ArrayList<>();
                        for (String appId : appIds) {
                            // Each requested id is looked up in the local app info store, one
                            // model per id.
                            appModels.add(RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(appId)));
                        }
                        if (appModels.size() > 0) {
                            downloadApps(appModels);
                            return;
                        }
                    }
                    RVLogger.d(TAG, "preloadArome error! " + e.getMessage());
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } else if (callback != null) {
            callback.onError(new UpdateAppException("0", "prealodArome but no appId!"));
        }
    }

    /**
     * Shared by every model in one preload. Each onFinish call, and each onFailed call, decrements
     * pendingCount once, and the caller hears success or error only when it reaches zero.
     */
    static class AromeDownloadCallback implements PackageDownloadCallback {
        private final List<AppModel> appModels;
        private final UpdateAppCallback callback;
        /**
         * Set from the list size in the constructor. Every completion decrements it.
         */
        private AtomicInteger pendingCount = new AtomicInteger(0);
        /**
         * Becomes true after the first onFinish. It changes how later failures are counted.
         */
        private boolean finished  = false;

        public AromeDownloadCallback(List<AppModel> appModels, UpdateAppCallback callback) {
            pendingCount.set(appModels.size());
            this.appModels = appModels;
            this.callback = callback;
        }

        @Override
        public void onPrepare(String appId) {
            //do nothing
        }

        @Override
        public void onProgress(String appId, int progress) {
            //do nothing
        }

        @Override
        public void onCancel(String appId) {
            //do nothing
        }

        @Override
        public void onFinish(@Nullable String packageUrl) {
            RVLogger.d(TAG, "preloadArome download onFinish! " + packageUrl);
            finished = true;
            // The last completion to arrive through onFinish always reports success with the full
            // model list.
            int count = pendingCount.decrementAndGet();
            if (count == 0 && callback != null) {
                callback.onSuccess(appModels);
            }
        }

        @Override
        public void onFailed(String appId, int error, String errorMessage) {
            RVLogger.d(TAG, "preloadArome download onFailed! " + appId + ", " + error + " " + errorMessage);
            // A failure counts as a failure only for a single-model list or before any download
            // has finished. Otherwise it is treated as a finish, with the appId passed as
            // packageUrl. With two models, finish then fail gives success. Fail then finish also
            // gives success. Fail then fail gives error code "1" with the last message.
            if (appModels.size() == 1 || !finished) {
                int count = pendingCount.decrementAndGet();
                if (count == 0 && callback != null) {
                    callback.onError(new UpdateAppException("1", "download failed: " + errorMessage));
                }
            } else {
                onFinish(appId);
            }
        }
    }
}
