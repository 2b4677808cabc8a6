/*
 * Maps app and plugin package metadata to locations on disk and installs packages into them. A
 * download archive sits under the download root as appId-key. An install directory sits under a
 * cached install root as appId/key, or for template apps as the template id with a suffix, then
 * key. The key is the MD5 helper's digest of the package URL, or the version when the URL is
 * empty, and the solo-package check decides which URL is used. installApp ties these together: it
 * checks for an existing install, extracts from a stream or the downloaded archive, validates the
 * result, cleans up and records it in AppStatusStorage. The version finders walk stored versions
 * from the end of the sorted list and return the first one the resource manager or the CCDN
 * package service reports as available.
 */
package com.alipay.mobile.nebulax.resource.biz.receiver;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.io.ZipUtils;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alibaba.ariver.resource.api.appxng.AppxNgRuntimeChecker;
import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.models.TemplateConfigModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alipay.mobile.nebulax.resource.api.NXResourcePathProxy;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppInfoUtil;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.biz.process.ProcessLock;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppStatusStorage;
import com.alipay.mobile.network.ccdn.api.CCDN;
import com.alipay.mobile.network.ccdn.api.PackageService;
import com.alipay.mobile.network.ccdn.api.TinyAppInfo;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InternalUtils {

    /**
     * Filled lazily by getInstallRootPath2, and read only through that synchronized method.
     */
    private static String installRootPath = null;

    /**
     * Asks NXResourcePathProxy for the install root and caches it after the first non-null result;
     * synchronized so concurrent callers don't race on the field. A null result is not cached, so
     * the proxy is asked again on the next call.
     */
    static synchronized String getInstallRootPath2() {
        if (installRootPath == null) {
            installRootPath = RVProxy.get(NXResourcePathProxy.class).getInstallRootPath(NXResourceUtils.getAppContext());
        }
        return installRootPath;
    }

    /**
     * A path counts as a usable install only if it is an existing, non-empty directory and, when
     * it holds fewer than four entries, at least one entry name contains "tar" as a case-sensitive
     * substring. Example: two entries a.js and b.json fail, while four entries of any names pass;
     * a null or empty path returns false.
     */
    public static boolean installPathValid(String installPath){
        if (!TextUtils.isEmpty(installPath)) {
            File installFile = new File(installPath);
            if (installFile.isDirectory() && installFile.exists()) {
                // listFiles can return null on an I/O error, and that case counts as invalid just
                // like an empty directory.
                File[] files = installFile.listFiles();
                if (files != null && files.length > 0) {
                    if (files.length < 4) {  // 文件数小于4时检查是否有tar文件
                        for (File file : files) {
                            if (file.getName().contains("tar")) {
                                return true;
                            }
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //判断安装目录是否存在
    public static boolean installPathExist(AppModel appInfo){
        if (appInfo == null) {
            return false;
        }
        // Uses the template path or the regular path, so validity is checked against the same
        // location installApp extracts into.
        String installPath = getInstalledPath(appInfo);
        return installPathValid(installPath);
    }

    public static boolean installPathExist(boolean required, PluginModel pluginInfo){
        if (pluginInfo == null) {
            return false;
        }
        String installPath = getInstalledPath(required, pluginInfo);
        return installPathValid(installPath);
    }

    /**
     * 获取安装路径
     */
    public static String getInstalledPath(AppModel appInfo){
        // A template path, when one is found, is returned as it is; only when the lookup yields
        // nothing is the per-app path installRoot/appId/key built below.
        String templateFile = getTemplateAppInstallPath(appInfo);
        if (TextUtils.isEmpty(templateFile)) {//不为空说明是模板小程序
            String appId = appInfo.getAppId();
            File appFile = new File(getInstallRootPath2(), appId);
            String appVersion = appInfo.getAppVersion();
            // Solo packages are keyed by the new package URL and others by the classic URL, so the
            // two kinds get different directories when their URLs differ.
            boolean soloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(appInfo);
            String url = soloPackage ? appInfo.getAppInfoModel().getNewPackageUrl() : appInfo.getAppInfoModel().getPackageUrl();
            File installFile = new File(appFile, getPackageKey(url, appVersion));
            templateFile = installFile.getAbsolutePath();
            RVLogger.d("NebulaX.AriverRes:InternalUtils", "getInstallpath installFile + "+templateFile + " isSolo:" + soloPackage);
        }
        return templateFile;
    }

    /**
     * 针对模板的特殊处理
     * 目录格式和普通应用不一样
     * 返回安装路径
     */
    public static String getTemplateAppInstallPath(AppModel appInfo) {
        String installFileForTemplate = null;
        if (appInfo != null) {
            try {
                AppInfoModel appInfoModel = appInfo.getAppInfoModel();
                if (appInfoModel != null) {
                    TemplateConfigModel templateConfigModel = appInfoModel.getTemplateConfig();
                    if (templateConfigModel != null) {
                        String templateId = templateConfigModel.getTemplateId();
                        if (!TextUtils.isEmpty(templateId)) {
                            templateId += "_templateCommonPkg";
                            File templateInstallFolder = new File(getInstallRootPath2(), templateId);
                            File installFile = new File(templateInstallFolder,
                                    getPackageKey(appInfoModel.getPackageUrl(), appInfo.getAppVersion()));
                            String tempFile = installFile.getAbsolutePath();
                            if (!TextUtils.isEmpty(tempFile)) {
                                installFileForTemplate = tempFile;
                                RVLogger.d("getTemplateAppInstallPath = " + installFileForTemplate);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                RVLogger.e("getTemplateAppInstallPath exception ", e);
            }
        }
        return installFileForTemplate;
    }

    /**
     * Plugin form of the install path, installRoot/pluginAppId/key, with the URL picked by
     * getPluginPackageUrl for the given required flag. Pass the same flag here, to getDownloadFile
     * and to isDownloaded for one plugin, or they may point at different files.
     */
    public static String getInstalledPath(boolean required, PluginModel pluginInfo){
        String appId = pluginInfo.getAppId();
        File appFile = new File(getInstallRootPath2(), appId);
        String appVersion = pluginInfo.getVersion();
        String soloPackageUrl = getPluginPackageUrl(required, pluginInfo);
        File installFile = new File(appFile, getPackageKey(soloPackageUrl, appVersion));
        return installFile.getAbsolutePath();
    }

    /**
     * 指定下载包为整包(包括平台包和目标包)还是目标包（只有目标包）
     *
     * @param isSolo true 表示为solo包，false 表示非solo包
     */
    public static void setAppxNgPackageSolo(AppModel appModel, boolean isSolo) {
        // Stores 1 for solo and 0 otherwise under appxNgSoloPackageType in the model's extend
        // infos.
        appModel.getExtendInfos().put("appxNgSoloPackageType", isSolo ? 1 : 0);
    }

    /**
     * 判断运行时包是否存在
     * @return true 已下载；false未下载
     */
    public static boolean isDownloaded(AppModel appInfo) {
        if (appInfo != null) {
            // Only tests whether a file exists at the path getDownloadFile computes; the archive's
            // contents are not examined.
            return getDownloadFile(appInfo).exists();
        }
        return false;
    }

    public static boolean isDownloaded(boolean required, PluginModel pluginInfo) {
        if (pluginInfo != null) {
            return getDownloadFile(required, pluginInfo).exists();
        }
        return false;
    }


    /**
     * 获取下载包的路径
     */
    public static File getDownloadFile(@NonNull AppModel appInfo) {
        // The archive name is appId-key placed directly in the download root. Example: app A at
        // version 1.0.0 with an empty package URL maps to downloadRoot/A-1.0.0, while a non-empty
        // URL replaces 1.0.0 with the helper's digest of that URL.
        String downloadPath = RVProxy.get(NXResourcePathProxy.class).getDownloadRootPath(NXResourceUtils.getAppContext());
        // Same solo-based URL choice as getInstalledPath, so the archive and the install directory
        // share one key.
        boolean soloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(appInfo);
        String packageUrl = soloPackage ? appInfo.getAppInfoModel().getNewPackageUrl() : appInfo.getAppInfoModel().getPackageUrl();
        String fileName = appInfo.getAppId() + "-" + getPackageKey(packageUrl, appInfo.getAppVersion());
        RVLogger.d("NebulaX.AriverRes:InternalUtils", "getDownloadFile fileName is " + fileName + " appInfo is " + appInfo + " " + soloPackage);
        return new File(downloadPath, fileName);
    }

    public static File getDownloadFile(boolean required, @NonNull PluginModel pluginInfo) {
        String downloadPath = RVProxy.get(NXResourcePathProxy.class).getDownloadRootPath(NXResourceUtils.getAppContext());
        String soloPackageUrl = getPluginPackageUrl(required, pluginInfo);
        String fileName = pluginInfo.getAppId() + "-" + getPackageKey(soloPackageUrl, pluginInfo.getVersion());
        RVLogger.d("NebulaX.AriverRes:InternalUtils", "solo getPlugin DownloadFile "+ required +" fileName:"+downloadPath + fileName);
        return new File(downloadPath , fileName);
    }

    /**
     * When required, uses the new package URL if it is set. In every other case, including every
     * non-required call, it returns the classic package URL. The appxRouteFramework flag only
     * changes which log line is written, because both of its outcomes end with getPackageUrl.
     */
    private static String getPluginPackageUrl(boolean required, PluginModel pluginInfo) {
        String soloPackageUrl = null;
        if (required) {
            if (!TextUtils.isEmpty(pluginInfo.getNewPackageUrl())) {
                soloPackageUrl = pluginInfo.getNewPackageUrl();
                RVLogger.d("NebulaX.AriverRes:InternalUtils", "solo getPluginPackageUrl retrn new PackageUrl " + soloPackageUrl);
                return soloPackageUrl;
            } else {
                String appxRouteFramework = JSONUtils.getString(pluginInfo.getExtendInfo(), "appxRouteFramework");
                if ("YES".equalsIgnoreCase(appxRouteFramework)) {
                    soloPackageUrl = pluginInfo.getPackageUrl();
                    RVLogger.d("NebulaX.AriverRes:InternalUtils", "solo plugin requre new Packageurl is empty,but support appxrouteframeworke"+soloPackageUrl);
                    return soloPackageUrl;
                } else {
                    RVLogger.w("NebulaX.AriverRes:InternalUtils","warning, required newPacakgeUrl,but pluginModel.getNewPackageUrl is null");
                }
            }
        }
        soloPackageUrl = pluginInfo.getPackageUrl();
        return soloPackageUrl;
    }

    /**
     * Produces the key used in directory and archive names: the MD5 helper's digest of the URL, or
     * defaultValue (the version) when the URL is null or empty. Different URLs at the same version
     * therefore land in different places.
     */
    private static String getPackageKey(@Nullable String downloadUrl, String defaultValue) {
        String extraKey = defaultValue;
        if(!TextUtils.isEmpty(downloadUrl)){
            extraKey = FileUtils.getMD5(downloadUrl);
        }
        return extraKey;
    }

    /**
     * 查找最新一个可用的本地版本
     */
    public static String findInstalledVersion(String appId, boolean currentInstalled){
        List<String> sortedAppVersions = AppInfoStorage.getInstance().getSortedAppVersions(appId, AppInfoScene.ONLINE);
        // A null list from storage becomes an empty mutable list, so the preset can still be added
        // and returned.
        if (sortedAppVersions == null) {
            sortedAppVersions = new ArrayList<>();
        }
        String presetVersion = null;
        if (currentInstalled) {
            presetVersion = PresetUtil.getPresetVersion(appId);
            if (!TextUtils.isEmpty(presetVersion)) {
                sortedAppVersions.add(presetVersion);
            }
        }
        Collections.sort(sortedAppVersions, AppInfoUtil.VERSION_COMPARATOR);

        String availableVersion = null;

        for (int i = sortedAppVersions.size() - 1; i >= 0; i--) {
            String version = sortedAppVersions.get(i);
            // The preset version is taken without an availability check; a stored entry equal to
            // the preset matches the same test.
            if (!TextUtils.isEmpty(presetVersion) && version.equals(presetVersion)) {
                //预置包是可用的
                availableVersion = presetVersion;
                break;
            }

            // Every other candidate costs a storage lookup plus an availability check, and the
            // loop stops at the first hit.
            AppModel appInfo = AppInfoStorage.getInstance().getAppInfo(AppInfoQuery.make(appId).version(version));
            if (RVProxy.get(RVResourceManager.class).isAvailable(appInfo)) {
                availableVersion = version;
                break;
            }
        }
        return availableVersion;
    }

    /**
     * 查找CCDN最新包可用的本地版本
     */
    @Nullable
    public static String findCCDNInstalledVersion(String appId) {
        List<String> sortedAppVersions = AppInfoStorage.getInstance().getSortedAppVersions(appId, AppInfoScene.ONLINE);
        if (sortedAppVersions == null || sortedAppVersions.isEmpty()) {
            return null;
        }
        Collections.sort(sortedAppVersions, AppInfoUtil.VERSION_COMPARATOR);
        int position = sortedAppVersions.size()-1;
        String version = null;
        PackageService packageService = CCDN.createContext().getPackageService(true);
        if(packageService == null){
            return null;
        }
        for (int i = position; i >= 0; i--) {
            version = sortedAppVersions.get(i);
            // A version whose stored model is missing is skipped, and an exception from
            // isAvailable is logged before the walk moves to the next entry toward the start.
            AppModel appInfo = AppInfoStorage.getInstance().getAppInfo(AppInfoQuery.make(appId).version(version));
            if (appInfo != null) {
                TinyAppInfo tinyAppInfo = AppInfoUtil.getTinyAppInfo(appInfo);
                try {
                    if (packageService != null && packageService.isAvailable(tinyAppInfo)) {
                        return version;
                    }
                } catch (Exception e) {
                    RVLogger.e("NebulaX.AriverRes:InternalUtils", "findCCDNInstalledVersion ", e);
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the app is already validly installed or when extraction succeeds and
     * validates. Returns false when app is null, when there is no stream and no download archive,
     * when extraction or validation fails, or when an exception is thrown; the exception case
     * first deletes the install directory and the archive.
     */
    public static boolean installApp(AppModel app, @Nullable InputStream inputStream){
        try{
            if(app != null){
                // Short path: an existing valid install is only recorded in AppStatusStorage with
                // its solo flag, and nothing is extracted or deleted.
                if (installPathExist(app)) {
                    boolean soloPackage = AppxNgRuntimeChecker.requireAppxNgSoloPackage(app);
                    RVLogger.w("NebulaX.AriverRes:InternalUtils", app.getAppId() + " is install return " + app);
                    String installPath = getInstalledPath(app);
                    AppStatusStorage.getInstance().createOrUpdateAppInstalled(app.getAppId(),
                            app.getAppVersion(), installPath, soloPackage ? 1 : 0);
                    return true;
                }
                // A stream from the caller takes precedence over the download archive; with a
                // stream, filePath stays null and no archive has to exist.
                boolean usingInputStream = inputStream != null;
                File filePath = null;
                if (!usingInputStream) {
                    filePath = getDownloadFile(app);
                }
                String installPath = getInstalledPath(app);
                RVLogger.d("NebulaX.AriverRes:InternalUtils", "installApp filePath:" + filePath + " usingInputStream: " + usingInputStream);
                if (usingInputStream || filePath.exists()) {
                    RVTraceUtils.traceBeginSection("NX_ResourceManager_installApp_" + app.getAppId());
                    ProcessLock commonLock = null;
                    // Only common resources take a ProcessLock, created on the archive path. The
                    // finally below releases it on every exit, including the early return false.
                    if (NXResourceUtils.isCommonResource(app.getAppId())) {
                        commonLock = new ProcessLock(filePath);
                    }
                    if (commonLock != null) {
                        commonLock.lock();
                        RVLogger.d("NebulaX.AriverRes:InternalUtils", " common resource locked!");
                    }
                    try {
                    boolean unZipResult = false;
                    long unzipStart = System.currentTimeMillis();

                    // Clearing the target first keeps files from an earlier partial extraction out
                    // of the new install.
                    if (FileUtils.exists(installPath)) {
                        FileUtils.delete(installPath);
                    }
                    if (usingInputStream) {
                        unZipResult = ZipUtils.unZip(inputStream, installPath);
                    } else {
                        unZipResult =  ZipUtils.unZip(filePath.getAbsolutePath(), installPath);
                    }

                    long unzipEnd = System.currentTimeMillis();
                    RVLogger.d("NebulaX.AriverRes:InternalUtils", "installApp "+app.getAppId() + " unzip (" + unZipResult + ") " + installPath + " spend "  + (unzipEnd - unzipStart));


                    // Both the unzip result and the directory check must pass; on failure the
                    // install directory and the archive are deleted so neither a partial install
                    // nor the archive is left behind.
                    if (!(unZipResult && installPathExist(app))) {
                        RVLogger.e("NebulaX.AriverRes:InternalUtils", "H5_APP_UNZIP fail !unZipResult || !installPathExist() return false");
                        FileUtils.delete(installPath);
                        FileUtils.delete(filePath);
                        return false;
                    }

                    // The archive is removed after a successful extraction.
                    FileUtils.delete(filePath);
                    // Must run before the status update, because deleteOldPackage reads the
                    // previously recorded installed path from AppStatusStorage; after the update
                    // it would read the new path and delete nothing.
                    deleteOldPackage(app, installPath);
                    AppStatusStorage.getInstance()
                            .createOrUpdateAppInstalled(app.getAppId(), app.getAppVersion(), installPath, AppxNgRuntimeChecker
                                    .requireAppxNgSoloPackage(app) ? 1 : 0);
                    } finally {
                    if (commonLock != null) {
                        commonLock.unlock();
                        RVLogger.d("NebulaX.AriverRes:InternalUtils", " common resource unlocked!");
                    }
                    RVTraceUtils.traceEndSection("NX_ResourceManager_installApp_" + app.getAppId());
                    }
                    return true;
                }

            }
        }catch (Exception e){
            RVLogger.e("NebulaX.AriverRes:InternalUtils", "error", e);
            // Cleanup after any exception removes both the install directory and the download
            // archive for this app.
            FileUtils.delete(getInstalledPath(app));
            FileUtils.delete(getDownloadFile(app));
        }
        return false;
    }

    /**
     * Deletes the install path recorded earlier for this app, only when NXResourceUtils allows it
     * for the app id and that path differs from the new one, so a reinstall into the same
     * directory is not removed.
     */
    private static void deleteOldPackage(AppModel app, String installPath) {
        if (NXResourceUtils.canDeleteOldPkgByFullInstall(app.getAppId())) {
            String oldPath = AppStatusStorage.getInstance().getInstalledPath(app.getAppId());
            if (!android.text.TextUtils.equals(oldPath, installPath)) {
                FileUtils.delete(oldPath);
            }
        }
    }
}
