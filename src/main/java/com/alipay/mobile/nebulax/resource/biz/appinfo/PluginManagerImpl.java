/*
 * Manages plugin packages for an app: it checks whether plugins are installed, downloads the ones
 * not yet downloaded, and unzips downloaded archives into their install paths, while PluginStorage
 * persists the plugin models. Each operation that takes plugin models first swaps a plugin
 * requiring version "*" for the highest stored plugin with the same app id. It then passes the
 * app's AppxNg solo-package flag to every InternalUtils path lookup. Downloads are keyed by
 * package URL and counted down by one shared callback, so the caller hears success once, after the
 * last pending download finishes. Installs run in list order and stop at the first failure.
 */
package com.alipay.mobile.nebulax.resource.biz.appinfo;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.io.ZipUtils;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageDownloadRequest;
import com.alibaba.ariver.resource.api.PluginDownloadCallback;
import com.alibaba.ariver.resource.api.PluginInstallCallback;
import com.alibaba.ariver.resource.api.appxng.AppxNgRuntimeChecker;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.biz.receiver.InternalUtils;
import com.alipay.mobile.nebulax.resource.storage.dbdao.PluginStorage;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PluginManagerImpl implements RVPluginResourceManager {

    private static final String TAG = "NebulaX.AriverRes:PluginManagerImpl";

    @Override
    public void savePluginModelList(List<PluginModel> list) {
        PluginStorage.getInstance().savePluginModelList(list);
    }

    @Override
    public PluginModel getRequiredPlugin(String appId, String pluginId) {
        return PluginStorage.getInstance().getRequiredPlugin(appId, pluginId);
    }

    /**
     * Only a require version of exactly "*" triggers the lookup; any other value, or "*" with no
     * stored plugin for that app id, returns the argument unchanged.
     */
    private static PluginModel resolveLatestPlugin(PluginModel pluginModel) {
        if ("*".equals(pluginModel.getRequireVersion())) {
            PluginModel highest = PluginStorage.getInstance().getHighestPlugins(pluginModel.getAppId());
            if (highest != null) {
                RVLogger.d(TAG, "findAvailablePluginModel replace version: " + highest.getVersion() + " to " + pluginModel);
                pluginModel = highest; // just return latest
            }
        }
        return pluginModel;
    }

    @Override
    public boolean isAvailable(AppModel appModel, List<PluginModel> list) {
        // Computed once per call, so every plugin in the list is checked against the same
        // directory layout.
        final boolean isAppxNgSoloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(appModel);
        for (PluginModel plugin : list) {
            // Returns false at the first plugin whose resolved install path is missing; an empty
            // list yields true.
            if (!InternalUtils.installPathExist(isAppxNgSoloPackage, resolveLatestPlugin(plugin))) {
                RVLogger.e(TAG, plugin.getAppId() + "isAvailiable solo is not install return " + appModel + " plugmodel " + plugin);
                return false;
            }
        }
        return true;
    }

    @Override
    public void downloadPlugins(AppModel appModel, List<PluginModel> list, @Nullable PluginDownloadCallback callback) {
        // Keyed by package URL, so two plugins that resolve to the same URL collapse into one
        // download with the later model kept; the download callback looks up a failed plugin by
        // that same URL.
        Map<String, PluginModel> pendingDownloads = new HashMap<>();
        final boolean isAppxNgSoloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(appModel);
        for (PluginModel plugin : list) {
            plugin = resolveLatestPlugin(plugin);
            if (!InternalUtils.isDownloaded(isAppxNgSoloPackage, plugin)) {
                pendingDownloads.put(plugin.getPackageUrl(), plugin);
            }
        }
        // When nothing is pending, success is reported synchronously on the calling thread and no
        // download callback is created.
        if (pendingDownloads.isEmpty()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // One callback instance is shared by all enqueued downloads; its counter starts at the
            // map size, so 3 pending URLs need 3 onFinish calls before onSuccess fires.
            MyPackageDownloadCallback downloadCallback = new MyPackageDownloadCallback(pendingDownloads, callback);
            for (PluginModel pluginModel : pendingDownloads.values()) {
                RVLogger.d(TAG, "downloadPlugin " + isAppxNgSoloPackage + " pluginModel:\t " + pluginModel);
                enqueueDownload(isAppxNgSoloPackage, pluginModel, downloadCallback);
            }
        }
    }

    private static void enqueueDownload(boolean isAppxNgSoloPackage, PluginModel pluginModel, @Nullable PackageDownloadCallback callback) {
        if (pluginModel == null) {
            return;
        }
        PackageDownloadRequest packageDownloadRequest = new PackageDownloadRequest();
        packageDownloadRequest.setAppId(pluginModel.getAppId());
        packageDownloadRequest.setVersion(pluginModel.getVersion());
        packageDownloadRequest.setDownloadUrl(pluginModel.getPackageUrl());
        packageDownloadRequest.setIsUrgentResource(true);

        // Name and path come from the same download file that installPlugin later unzips, so both
        // must be given the same solo-package flag.
        File downloadFile = InternalUtils.getDownloadFile(isAppxNgSoloPackage, pluginModel);
        packageDownloadRequest.setFileName(downloadFile.getName());
        packageDownloadRequest.setFilePath(downloadFile.getAbsolutePath());

        PackageDownloader.get().addDownload(packageDownloadRequest, callback);
    }

    /**
     * Merges per-URL download events into one PluginDownloadCallback: prepare and progress events
     * are dropped, a cancel is reported as a failure with code 0, and finishes are counted down.
     */
    private static class MyPackageDownloadCallback implements PackageDownloadCallback {
        private Map<String, PluginModel> pluginsByUrl;
        /**
         * Decremented atomically, so concurrent onFinish calls each see a distinct value and only
         * one of them sees zero.
         */
        private AtomicInteger pendingCount;
        private PluginDownloadCallback downloadCallback;

        MyPackageDownloadCallback(Map<String, PluginModel> pendingDownloads, PluginDownloadCallback downloadCallback) {
            this.pluginsByUrl = pendingDownloads;
            this.pendingCount = new AtomicInteger(pluginsByUrl.size());
            this.downloadCallback = downloadCallback;
        }

        @Override
        public void onPrepare(String url) {
            // ignored
        }

        @Override
        public void onProgress(String url, int current) {
            // ignored
        }

        @Override
        public void onCancel(String url) {
            onFailed(url, 0, "userCanceled!");
        }

        @Override
        public void onFinish(@Nullable String url) {
            RVLogger.d(TAG, "pluginDownload onFinish: " + url + ", count: " + pendingCount);
            // Only the call that brings the count to zero reports success: with 2 pending, the
            // first onFinish leaves 1 and the second leaves 0 and fires onSuccess.
            if (pendingCount.decrementAndGet() == 0) {
                if (downloadCallback != null) {
                    downloadCallback.onSuccess();
                }
            }
        }

        @Override
        public void onFailed(String url, int onFailedErrorCode, String onFailedErrorMessage) {
            RVLogger.d(TAG, "pluginDownload onFailed: " + url + ", count: " + pendingCount
                    + ", code: " + onFailedErrorCode + ", msg: " + onFailedErrorMessage);
            // A null or empty url skips the per-plugin report; a url that is not in the map passes
            // a null plugin to onSingleFailed.
            if (!TextUtils.isEmpty(url)) {
                PluginModel failedPlugin = pluginsByUrl.get(url);
                if (downloadCallback != null) {
                    downloadCallback.onSingleFailed(failedPlugin, onFailedErrorCode, onFailedErrorMessage);
                }
            }
            // Forwarded on every failure, so several failing downloads can reach the caller's
            // onFailed more than once; failures do not decrement the count, so onSuccess never
            // fires once any download has failed.
            if (downloadCallback != null) {
                downloadCallback.onFailed(onFailedErrorCode, onFailedErrorMessage);
            }
        }
    }

    @Override
    public void installPlugins(AppModel appModel, List<PluginModel> list, @Nullable PluginInstallCallback callback) {
        final boolean isAppxNgSoloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(appModel);
        // Each plugin is installed in order; plugins after the first failure are not attempted,
        // and earlier ones stay installed.
        for (PluginModel plugin : list) {
            plugin = resolveLatestPlugin(plugin);
            if (!installPlugin(isAppxNgSoloPackage, plugin)) {
                RVLogger.e(TAG, "installPlugins error on " + plugin + " " + isAppxNgSoloPackage);
                if (callback != null) {
                    // The failing plugin is reported first, then the overall failure, both with
                    // code 0.
                    callback.onSingleFailed(plugin, 0, "installFailed!");
                    callback.onFailed(0, "installFailed!");
                }
                return;
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Returns true when the install path already exists, without touching the download file;
     * otherwise it unzips the download file into the install path and deletes the archive whether
     * or not that worked.
     */
    private static boolean installPlugin(boolean isAppxNgSoloPackage, PluginModel pluginModel) {
        try {
            if (pluginModel == null) {
                return false;
            }
            if (InternalUtils.installPathExist(isAppxNgSoloPackage, pluginModel)) {
                RVLogger.w(TAG, pluginModel.getAppId() + " is install return");
                return true;
            }

            final File srcFile = InternalUtils.getDownloadFile(isAppxNgSoloPackage, pluginModel);
            final String dstPath = InternalUtils.getInstalledPath(isAppxNgSoloPackage, pluginModel);

            RVLogger.d(TAG, "installApp downLoadFilePath:" + srcFile + " installPath:\t " + dstPath + " \t isAppxNgSoloPackage " + isAppxNgSoloPackage);

            // A missing download file falls through to the final return false, leaving nothing to
            // delete.
            if (srcFile.exists()) {
                long unzipStart = System.currentTimeMillis();
                boolean unZipResult = ZipUtils.unZip(srcFile.getAbsolutePath(), dstPath);
                RVLogger.d(TAG, "installApp " + pluginModel.getAppId() + " unzip (" + unZipResult + ") " + dstPath + " spend " + (System.currentTimeMillis() - unzipStart));

                // an unzip failure fails the install
                if (!unZipResult || !InternalUtils.installPathExist(isAppxNgSoloPackage, pluginModel)) {
                    // Both a false unzip result and an install path that is still missing after
                    // unzipping count as failure.
                    RVLogger.e(TAG, "H5_APP_UNZIP fail !unZipResult || !installPathExist() return false");
                    FileUtils.delete(srcFile);
                    return false;
                }
                FileUtils.delete(srcFile);
                return true;
            }
        } catch (Throwable t) {
            RVLogger.e(TAG, "installPlugin " + pluginModel + " error!", t);
            FileUtils.delete(InternalUtils.getDownloadFile(isAppxNgSoloPackage, pluginModel));
            return false;
        }
        return false;
    }


    /**
     * Returns null for a null model; otherwise it returns the path of the resolved version whether
     * or not it is installed, logging only in debug builds.
     */
    @Override
    public String getInstallPath(AppModel appModel, PluginModel pluginModel) {
        if (pluginModel == null) {
            return null;
        }
        final boolean isAppxNgSoloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(appModel);
        pluginModel = resolveLatestPlugin(pluginModel);
        String installedPath = InternalUtils.getInstalledPath(isAppxNgSoloPackage, pluginModel);
        if (NXResourceUtils.isDebug()) {
            RVLogger.d(TAG, "getInstalledPath: " + pluginModel.getAppId() + " " + pluginModel.getVersion() + " " + installedPath + " " + isAppxNgSoloPackage);
        }
        return installedPath;
    }
}
