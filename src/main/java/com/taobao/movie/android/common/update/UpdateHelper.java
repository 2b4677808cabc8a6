/*
 * Runs app update checks and keeps the update state in MovieCacheSet. checkUpdate takes one of two
 * routes, picked by updateBySdkConfig: the AppUpdateProviderProxy SDK, or CheckVersionHelper. On
 * the second route, the listener dismisses the progress dialog, records or clears the latest
 * version, sends ACTION_UPDATE locally and shows a ForceUpdate or NormalUpdate dialog. The same
 * switch decides whether getLatestVersion reads the SDK's local update info or the cached
 * LATEST_VERSION. Other helpers cache the installed APK's MD5 for each version name, remember
 * download paths and an ignored version, and allow a forced update only with install permission.
 */
package com.taobao.movie.android.common.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.provider.impl.OneConfig;
import com.taobao.movie.android.common.checkversion.CheckVersionHelper;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.common.update.mode.ForceUpdate;
import com.taobao.movie.android.common.update.mode.NormalUpdate;
import com.taobao.movie.android.common.update.mode.UpdateMode;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.youku.middlewareservice.provider.AppUpdateProviderProxy;
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

import unnamed.FileUtils;
import unnamed.UpdateRepository;

public class UpdateHelper {

    /**
     * When InstrumentAPI.support accepts a method's string id for this handler, that method passes
     * its arguments to surgeon$dispatch and skips its own body; ids are unique only within one
     * class.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Read once when the class is initialised, with "true" as the default. Only the exact string
     * "true" picks the SDK route in checkUpdate and getLatestVersion, so later changes in the
     * config center go unseen until the process restarts.
     */
    private static String updateBySdkConfig = ConfigUtil.getConfigCenterString("updateBySDK", "true");

    /**
     * canForceUpdate reports true only when this flag is set and canInstallApk also returns true.
     */
    public static boolean forceUpdate = false;
    public static boolean updateEnabled = true;

    static void showUpdateDialog(final BaseActivity baseActivity, final CheckVersionHelper.UpdateMode updateMode, final UpdateInfo updateInfo, final boolean isTriggeredByUser) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{baseActivity, updateMode, updateInfo, isTriggeredByUser});
        } else {
            UpdateMode update;
            // FORCE gets the forced dialog and every other mode falls to NormalUpdate; a null
            // updateMode throws NullPointerException when the switch reads it.
            switch (updateMode) {
                case FORCE:
                    update = new ForceUpdate(baseActivity, updateInfo, isTriggeredByUser);
                    break;
                default:
                    update = new NormalUpdate(baseActivity, updateInfo, isTriggeredByUser);
            }
            update.showDialog();
        }
    }

    /**
     * 检查是否有安装权限
     * @return true表示有权限or不需要权限
     */
    public static boolean canInstallApk() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return (boolean) iSurgeon.surgeon$dispatch("18", new Object[0]);
        }

        // Below API 26 there is no per-app install permission, so the method falls through to
        // true. A PackageManager failure is logged and also ends in true.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return MovieAppInfo.getInstance().getContext().getPackageManager().canRequestPackageInstalls();
            }
        } catch (Exception e) {
            LogUtil.logException("checkInstallApkPermission", e);
        }
        return true;
    }

    public static void clearLatestVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[0]);
            return;
        }

        // Called when the server reports no newer version, so getLatestVersion on the
        // CheckVersionHelper route stops returning a stale value.
        MovieCacheSet.getInstance().removeKey("LATEST_VERSION");
    }

    public static void checkUpdate(final BaseActivity baseActivity, final String appKey,
        final String packageName, final boolean isTriggeredByUser) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{baseActivity, appKey, packageName, isTriggeredByUser});
            return;
        }
        // Only background checks honour the ignore entry: packageName is compared with the stored
        // ignored version, and a match ends the check. A user-triggered check always goes on.
        if (!isTriggeredByUser && isIgnoredVersion(packageName)) {
            return;
        }
        if (TextUtils.equals(updateBySdkConfig, "true")) {
            // A second dispatch point, id "3", covers the SDK branch alone, after the ignore check
            // has already run.
            ISurgeon iSurgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon1, "3")) {
                iSurgeon1.surgeon$dispatch("3", new Object[]{isTriggeredByUser});
                return;
            }

            // These static SDK settings must be set before checkForUpdate reads them: a background
            // run for automatic checks and a foreground run when the user asked. Both paths set
            // the asynchronous mode.
            OneConfig.CHECK_UPDATE_BACKGROUND = !isTriggeredByUser;
            OneConfig.CHECK_UPDATE_SYNC = false;
            AppUpdateProviderProxy.checkForUpdate(AppInfoProviderProxy.getAppContext());

        } else {
            // The spinner appears only for user-triggered checks, so each listener callback
            // dismisses it whenever an activity exists, even if it was never shown.
            if (isTriggeredByUser && baseActivity != null) {
                baseActivity.showProgressDialog("", true);
            }
            // The anonymous listener captures baseActivity and isTriggeredByUser. Exactly one of
            // its three callbacks is expected to end the flow, and each must dismiss the progress
            // dialog.
            CheckVersionHelper.checkVersion(baseActivity, appKey, packageName, new CheckVersionHelper.UpdateListener() {

                private static transient ISurgeon $surgeonFlag;
                @Override
                public void alreadyLasted() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }

                    if (baseActivity != null) {
                        baseActivity.dismissProgressDialog();
                    }
                    // An up-to-date result clears LATEST_VERSION, and receivers are told through
                    // the ACTION_UPDATE broadcast sent below.
                    clearLatestVersion();
                    if (isTriggeredByUser) {
                        ToastUtil.showToastMessage(0, "已经是最新版了", false);
                    }
                    sendUpdateBroadcast();
                }

                @Override
                public void needUpdate(CheckVersionHelper.UpdateMode updateMode, UpdateInfo updateInfo) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, updateMode, updateInfo});
                        return;
                    }

                    if (baseActivity != null) {
                        baseActivity.dismissProgressDialog();
                    }
                    sendUpdateBroadcast();
                    // updateInfo must be non-null here, since its version is read directly. The
                    // version is saved before the dialog so getLatestVersion can already report
                    // it.
                    saveLatestVersion(updateInfo.version);
                    showUpdateDialog(baseActivity, updateMode, updateInfo, isTriggeredByUser);
                }

                @Override
                public void onError() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "3")) {
                        iSurgeon.surgeon$dispatch("3", new Object[]{this});
                        return;
                    }

                    // On failure nothing is broadcast and LATEST_VERSION is left as it was; only a
                    // user-triggered check shows the failure toast.
                    if (baseActivity != null) {
                        baseActivity.dismissProgressDialog();
                    }
                    if (isTriggeredByUser) {
                        ToastUtil.showToastMessage(0, "检查更新失败", false);
                    }
                }
            });
        }

    }

    public static String getApkMd5(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{context});
        }
        // The key includes the running app's version name; for example, version "9.1.0" reads
        // "APK_MD5_VALUE9.1.0". A hash cached by an earlier app version is therefore never
        // returned after an upgrade.
        String key = "APK_MD5_VALUE" + MovieAppInfo.getInstance().getVersionName();
        return MovieCacheSet.getInstance().getString(key);
    }

    public static String getApkPath() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (String) iSurgeon.surgeon$dispatch("10", new Object[0]);
        }
        // The result is the installed APK's sourceDir. An empty package name, a lookup exception
        // or an empty sourceDir all give null.
        String pkg = MovieAppInfo.getInstance().getContext().getPackageName();
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = MovieAppInfo.getInstance().getContext().getPackageManager()
                .getApplicationInfo(pkg, 0);
            if (applicationInfo != null && !TextUtils.isEmpty(applicationInfo.sourceDir)) {
                return applicationInfo.sourceDir;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * url must be non-null. For example, a url hash of -123 and version "9.1" give the key
     * "DOWNLOADED_PATH-1239.1". A stored path whose file no longer exists comes back as null.
     */
    public static String getDownloadedPath(String url, String version) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return (String) iSurgeon.surgeon$dispatch("14", new Object[]{url, version});
        }
        // The same key format is written by saveDownloadedPath, whose third argument takes the
        // place of version here.
        String key = "DOWNLOADED_PATH" + url.hashCode() + version;
        String value = MovieCacheSet.getInstance().getString(key);
        if (FileUtils.exists(value)) {
            return value;
        }
        return null;
    }

    public static String getLatestVersion(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (String) iSurgeon.surgeon$dispatch("16", new Object[]{context});
        }
        // On the SDK route, the "main" entry of the SDK's local update info wins. If the info or
        // that entry is missing, the cached LATEST_VERSION is used; if the entry has no JSON
        // value, the info's appVersion is returned.
        if (TextUtils.equals(updateBySdkConfig, "true")) {
            com.taobao.update.datasource.local.UpdateInfo updateInfo = UpdateRepository
                .getInstance(context).getLocalUpdateInfo();
            if (updateInfo == null || updateInfo.updateList.get("main") == null) {
                return MovieCacheSet.getInstance().getString("LATEST_VERSION");
            }
            JSONObject updateItem = updateInfo.updateList.get("main").value;
            if (updateItem != null) {
                return updateItem.getString("version");
            }
            return updateInfo.appVersion;
        } else {
            return MovieCacheSet.getInstance().getString("LATEST_VERSION");
        }
    }

    public static void setIgnoredVersion(String version) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{version});
            return;
        }
        // Only one ignored version is kept, and each call replaces the previous one.
        MovieCacheSet.getInstance().putString("update_ignore_version", version);
    }

    public static String cacheApkMd5(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{context});
        }
        try {
            // getApkPath may return null, in which case getFileMd5 returns null and that null is
            // what gets cached and returned. Any exception skips the cache write and returns null.
            String apkPath = getApkPath();
            String md5 = UpdateUtils.getFileMd5(apkPath);
            String key = "APK_MD5_VALUE" + MovieAppInfo.getInstance().getVersionName();
            MovieCacheSet.getInstance().putString(key, md5);
            LogUtil.logDebug("update", "md5 is :" + md5);
            return md5;
        } catch (Exception e) {
        }

        return null;
    }
    public static boolean isIgnoredVersion(String lastestVersion) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (boolean) iSurgeon.surgeon$dispatch("11", new Object[]{lastestVersion});
        }
        // Nothing stored means nothing is ignored. Otherwise the match ignores case, so a stored
        // "V9.1" matches "v9.1", and a null argument never matches.
        String ignoreVersion = MovieCacheSet.getInstance().getString("update_ignore_version");
        if (TextUtils.isEmpty(ignoreVersion)) {
            return false;
        } else {
            if (ignoreVersion.equalsIgnoreCase(lastestVersion)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean canForceUpdate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (boolean) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        return forceUpdate && canInstallApk();
    }

    public static void registerUpdateReceiver(BroadcastReceiver updateReceiver) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{updateReceiver});
            return;
        }

        // Receivers listen only inside this process through LocalBroadcastManager, and they must
        // be unregistered with the same instance to stop getting ACTION_UPDATE.
        IntentFilter filter = new IntentFilter("ACTION_UPDATE");
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).registerReceiver(updateReceiver, filter);
    }

    public static void saveDownloadedPath(String url, String pkgName, String downloadPath) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{url, pkgName, downloadPath});
            return;
        }

        // For example, a url hash of 42 with pkgName "p" stores the path under
        // "DOWNLOADED_PATH42p"; url must be non-null.
        String key = "DOWNLOADED_PATH" + url.hashCode() + pkgName;
        MovieCacheSet.getInstance().putString(key, downloadPath);
    }

    public static void sendUpdateBroadcast() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[0]);
            return;
        }
        // The intent carries no extras, so receivers must re-read state such as getLatestVersion
        // themselves.
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(new Intent("ACTION_UPDATE"));
    }

    /**
     * 打开安装未知应用权限界面
     * @param context 应用上下文
     * @return 跳转结果，true表示可以跳转，false表示跳转失败
     */
    public static boolean openUnknownSourcesSettings(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (boolean) iSurgeon.surgeon$dispatch("19", new Object[]{context});
        }
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the settings screen. An
        // exception thrown by startActivity is not caught and reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageUri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    public static void unregisterUpdateReceiver(BroadcastReceiver updateReceiver) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{updateReceiver});
            return;
        }

        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).unregisterReceiver(updateReceiver);
    }

    public static void saveLatestVersion(String version) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{version});
            return;
        }

        // getLatestVersion reads this value directly on the CheckVersionHelper route, and on the
        // SDK route as a fallback.
        MovieCacheSet.getInstance().putString("LATEST_VERSION", version);
    }


}
