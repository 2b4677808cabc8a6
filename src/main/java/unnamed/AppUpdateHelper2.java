/*
 * Runs app update checks and keeps the update state they leave behind. checkUpdate either hands
 * the check to the update SDK or runs CheckVersionHelper with a listener, chosen by a config flag
 * read once at class load. The listener saves or clears the latest version in MovieCacheSet, shows
 * an update dialog and sends the local "ACTION_UPDATE" broadcast to receivers added through
 * registerUpdateReceiver. Other helpers cache the installed APK's MD5 per product version,
 * remember downloaded files by URL hash plus MD5, store one ignored version and check or request
 * permission to install APKs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.velnotor.oneservice.provider.impl.OneConfig;
import com.youku.middlewareservice.provider.AppUpdateProviderProxy;
import com.taobao.movie.android.common.checkversion.CheckVersionHelper;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.common.update.mode.ForceUpdate;
import com.taobao.movie.android.common.update.mode.NormalUpdate;
import com.taobao.movie.android.common.update.mode.UpdateMode;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AppUpdateHelper2 {
    /**
     * Set only in the static block, so a config change made after class load has no effect here;
     * any value other than "true" selects the CheckVersionHelper path.
     */
    private static String updateBySdk;
    /**
     * Only the static block writes it in this class; isUpdatePending also requires that installs
     * are allowed.
     */
    public static boolean updatePending;

    static {
        updateBySdk = ConfigUtil.getConfigCenterString("updateBySDK", "true");
        updatePending = false;
    }

    /**
     * Uses the application-wide LocalBroadcastManager, so the same receiver instance must be
     * passed to unregisterUpdateReceiver later.
     */
    public static void registerUpdateReceiver(BroadcastReceiver updateReceiver) {
        IntentFilter filter = new IntentFilter("ACTION_UPDATE");
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).registerReceiver(updateReceiver, filter);
    }

    public static void unregisterUpdateReceiver(BroadcastReceiver updateReceiver) {
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).unregisterReceiver(updateReceiver);
    }

    /**
     * A manual check (hand true) always runs; an automatic one is skipped when productVer matches
     * the stored ignored version, e.g. ignored "8.1.0" with productVer "8.1.0" does nothing.
     */
    public static void checkUpdate(BaseActivity activity, String productId, String productVer, boolean hand) {
        if (hand || !isIgnoredVersion(productVer)) {
            if (TextUtils.equals(updateBySdk, "true")) {
                // The SDK path only sets these two flags and starts the check; no dialog, toast,
                // broadcast or cache write happens here for it.
                OneConfig.CHECK_UPDATE_BACKGROUND = !hand;
                OneConfig.CHECK_UPDATE_SYNC = false;
                AppUpdateProviderProxy.checkForUpdate(AppContext2.get());
                return;
            }
            // The progress dialog is shown only for manual checks, and each listener callback
            // dismisses it when the activity is non-null.
            if (hand && activity != null) {
                activity.showProgressDialog("", true);
            }
            // Final copies so the anonymous listener can capture them.
            final BaseActivity baseActivity = activity;
            final boolean handCheck = hand;
            CheckVersionHelper.checkVersion(activity, productId, productVer, new CheckVersionHelper.UpdateListener() {
                @Override
                public void needUpdate(CheckVersionHelper.UpdateMode updateMode, UpdateInfo updateInfo) {
                    BaseActivity host = baseActivity;
                    if (host != null) {
                        host.dismissProgressDialog();
                    }
                    // Broadcasts first, then records the offered version for getLatestVersion,
                    // then shows the dialog for the returned mode.
                    AppUpdateHelper2.sendUpdateBroadcast();
                    AppUpdateHelper2.saveLatestVersion(updateInfo.version);
                    AppUpdateHelper2.showUpdateDialog(baseActivity, updateMode, updateInfo, handCheck);
                }

                @Override
                public void alreadyLasted() {
                    BaseActivity host = baseActivity;
                    if (host != null) {
                        host.dismissProgressDialog();
                    }
                    // With no newer version the stored latest version is removed, so the non-SDK
                    // branch of getLatestVersion falls through to whatever the cache holds for a
                    // missing key.
                    AppUpdateHelper2.clearLatestVersion();
                    if (handCheck) {
                        ToastHelper2.showToast(0, "已经是最新版了", false);
                    }
                    AppUpdateHelper2.sendUpdateBroadcast();
                }

                @Override
                public void onError() {
                    BaseActivity host = baseActivity;
                    if (host != null) {
                        host.dismissProgressDialog();
                    }
                    if (handCheck) {
                        ToastHelper2.showToast(0, "检查更新失败", false);
                    }
                }
            });
        }
    }

    /**
     * FORCE builds a ForceUpdate; every other mode falls to NormalUpdate.
     */
    static void showUpdateDialog(BaseActivity activity, CheckVersionHelper.UpdateMode type, UpdateInfo info, boolean hadnDownLoad) {
        UpdateMode updateMode;
        switch (type) {
            case FORCE:
                updateMode = new ForceUpdate(activity, info, hadnDownLoad);
                break;
            default:
                updateMode = new NormalUpdate(activity, info, hadnDownLoad);
                break;
        }
        updateMode.showDialog();
    }

    /**
     * Returns null on an empty package name, missing ApplicationInfo, empty sourceDir or any
     * exception.
     */
    public static String getApkPath() {
        String packageName = MovieAppInfo.getInstance().getApplication().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = MovieAppInfo.getInstance().getApplication().getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                if (!TextUtils.isEmpty(applicationInfo.sourceDir)) {
                    return applicationInfo.sourceDir;
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Stores the MD5 under "APK_MD5_VALUE" plus the current product version, the key getApkMd5
     * reads; any exception returns null before the cache write.
     */
    public static String computeApkMd5(Context context) {
        try {
            String md5 = FileUtils3.getFileMd5(getApkPath());
            MovieCacheSet.getDefault().putString("APK_MD5_VALUE" + MovieAppInfo.getInstance().getProductVersion2(), md5);
            Logger4.log("update", "md5 is :" + md5);
            return md5;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Reads only the cached value written by computeApkMd5 for the current product version and
     * never hashes the file.
     */
    public static String getApkMd5(Context context) {
        return MovieCacheSet.getDefault().getString(StringBuilderUtil2.createBuilder("APK_MD5_VALUE").append(MovieAppInfo.getInstance().getProductVersion2()).toString());
    }

    public static boolean isUpdatePending() {
        return updatePending && canInstallApks();
    }

    /**
     * Key is "DOWNLOADED_PATH" + diff_url.hashCode() + md5, e.g. hash 12345 and md5 "ab" give
     * "DOWNLOADED_PATH12345ab"; the stored path is returned only while that file exists, and a
     * null diff_url throws NullPointerException.
     */
    public static String getDownloadedPath(String diff_url, String md5) {
        String string = MovieCacheSet.getDefault().getString(StringBuilderUtil2.createBuilder("DOWNLOADED_PATH").append(diff_url.hashCode()).append(md5).toString());
        if (FileUtils.exists(string)) {
            return string;
        }
        return null;
    }

    /**
     * Builds the same key as getDownloadedPath, so both must change together.
     */
    public static void saveDownloadedPath(String diff_url, String md5, String downloadPath) {
        MovieCacheSet.getDefault().putString(StringBuilderUtil2.createBuilder("DOWNLOADED_PATH").append(diff_url.hashCode()).append(md5).toString(), downloadPath);
    }

    public static void saveLatestVersion(String latestVersion) {
        MovieCacheSet.getDefault().putString("LATEST_VERSION", latestVersion);
    }

    /**
     * In SDK mode the "main" entry's JSON "version" wins, then the local appVersion if that JSON
     * is null; without SDK mode or local info the cached LATEST_VERSION is used.
     */
    public static String getLatestVersion(Context context) {
        if (TextUtils.equals(updateBySdk, "true")) {
            com.taobao.update.datasource.local.UpdateInfo localInfo = UpdateRepository.getInstance(context).getLocalUpdateInfo();
            if (localInfo != null && localInfo.updateList.get("main") != null) {
                JSONObject value = localInfo.updateList.get("main").value;
                if (value != null) {
                    return value.getString("version");
                }
                return localInfo.appVersion;
            }
        }
        return MovieCacheSet.getDefault().getString("LATEST_VERSION");
    }

    public static void clearLatestVersion() {
        MovieCacheSet.getDefault().removeKey("LATEST_VERSION");
    }

    public static void sendUpdateBroadcast() {
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(new Intent("ACTION_UPDATE"));
    }

    /**
     * Before Android O no per-app install permission exists, so true is returned; an exception is
     * logged and also yields true.
     */
    public static boolean canInstallApks() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return MovieAppInfo.getInstance().getApplication().getPackageManager().canRequestPackageInstalls();
            }
            return true;
        } catch (Exception e) {
            Logger4.logError("checkInstallApkPermission", e);
            return true;
        }
    }

    /**
     * Returns false before Android O without opening anything; NEW_TASK lets a non-activity
     * context start the settings screen.
     */
    public static boolean openUnknownSourcesSettings(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        Uri uri = Uri.parse(StringBuilderUtil2.createBuilder("package:").append(context.getPackageName()).toString());
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Comparison ignores case, and an empty stored value means no version is ignored.
     */
    public static boolean isIgnoredVersion(String version) {
        String string = MovieCacheSet.getDefault().getString("update_ignore_version");
        return !TextUtils.isEmpty(string) && string.equalsIgnoreCase(version);
    }

    public static void setIgnoredVersion(String version) {
        MovieCacheSet.getDefault().putString("update_ignore_version", version);
    }

    public static boolean enabled = true;

    // the names the update modes (common/update/mode) use for the same records
    public static String getDownloadedApkPath(String url, String version) {
        // The version goes into the md5 slot, so these records share keys with getDownloadedPath
        // for the same URL and string.
        return getDownloadedPath(url, version);
    }

    public static void saveDownloadedApkPath(String url, String version, String apkPath) {
        saveDownloadedPath(url, version, apkPath);
    }

    public static boolean isVersionIgnored(String version) {
        return isIgnoredVersion(version);
    }

    public static void ignoreVersion(String version) {
        setIgnoredVersion(version);
    }
}
