/*
 * Static entry points for the app-update flow. checkUpdate starts a version check unless the check
 * is silent and the version is ignored. UpdateCallback then calls back into showUpdateDialog,
 * sendUpdateBroadcast and the latest-version methods here. State lives in CacheStore under string
 * keys: the ignored version, the latest version, downloaded paths per URL hash and version, and
 * the APK MD5 per product version. Update notices go through LocalBroadcastManager with the
 * ACTION_UPDATE action, so only receivers registered in this process get them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.movie.android.common.checkversion.CheckVersionHelper;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class UpdateHelper {

    static void showUpdateDialog(BaseActivity activity, CheckVersionHelper.UpdateMode mode, final UpdateInfo info, final boolean showToastOnFinish) {
        Exist.b(Exist.a() ? 1 : 0);

        UpdateDialogBase updateDialog = null;
        // FORCE gets the forced dialog; every other mode falls through to the optional one.
        switch(mode){
            case FORCE:
                updateDialog = new ForceUpdateDialog(activity, info, showToastOnFinish);
                break;

            default:
                updateDialog = new OptionalUpdateDialog(activity, info, showToastOnFinish);
        }

        if (updateDialog != null)
            updateDialog.scheduleShow();
    }

    /**
     * 检查更新
     * @param showToastOnFinish 检查完后是否需要弹Toast提示
     */
    public static void checkUpdate(BaseActivity activity, String appName, String version, boolean showToastOnFinish) {
        Exist.b(Exist.a() ? 1 : 0);
        // A user-started check always runs; an automatic one is skipped when the given version
        // equals the ignored one, compared ignoring case.
        if (showToastOnFinish || !isIgnoredVersion(version)) {
            CheckVersionHelper.checkUpdate(activity, appName, version, new UpdateCallback(activity, showToastOnFinish));
        }
    }

    public static void registerUpdateReceiver(BroadcastReceiver receiver) {
        Exist.b(Exist.a() ? 1 : 0);
        // Receivers hear only the local broadcast from sendUpdateBroadcast and must be
        // unregistered with the same instance.
        IntentFilter filter = new IntentFilter("ACTION_UPDATE");
        LocalBroadcastManager.getInstance(MovieSdk.getInstance().getApplication()).registerReceiver(receiver, filter);
    }

    public static void unregisterUpdateReceiver(BroadcastReceiver receiver) {
        Exist.b(Exist.a() ? 1 : 0);
        LocalBroadcastManager.getInstance(MovieSdk.getInstance().getApplication()).unregisterReceiver(receiver);
    }

    static void sendUpdateBroadcast() {
        Exist.b(Exist.a() ? 1 : 0);
        Intent intent = new Intent("ACTION_UPDATE");
        LocalBroadcastManager.getInstance(MovieSdk.getInstance().getApplication()).sendBroadcast(intent);
    }

    public static String getApkMd5(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns only a value that computeApkMd5 cached for the current product version; after a
        // version change the key is different.
        return CacheStore.getInstance().getString("APK_MD5_VALUE" + MovieSdk.getInstance().getProductVersion2());
    }

    @SuppressWarnings("deprecation")
    public static String computeApkMd5(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        String md5 = null;
        try {
            // Any exception while hashing or caching is swallowed and null is returned. Because
            // the key includes the product version, each build caches its own value.
            md5 = Md5Util.md5OfFile(UpdateHelper.getApkPath());
            CacheStore.getInstance().putString2("APK_MD5_VALUE" + MovieSdk.getInstance().getProductVersion2(), md5);
            LogUtils.logInfo("update", "md5 is :" + md5);
        } catch (Exception e) {
            md5 = null;
        }
        return md5;
    }

    public static String getApkPath() {
        Exist.b(Exist.a() ? 1 : 0);
        String pkgName = MovieSdk.getInstance().getApplication().getPackageName();
        String result = null;
        // Returns the installed APK's sourceDir, or null when the package name is empty, the
        // lookup throws, or sourceDir is empty.
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                ApplicationInfo appInfo = MovieSdk.getInstance().getApplication().getPackageManager().getApplicationInfo(pkgName, 0);
                if (appInfo == null || TextUtils.isEmpty(appInfo.sourceDir)) {
                } else {
                    result = appInfo.sourceDir;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static boolean isIgnoredVersion(String version) {
        Exist.b(Exist.a() ? 1 : 0);
        String cachedVersion = CacheStore.getInstance().getString("update_ignore_version");
        // An empty or missing stored value means nothing is ignored; the comparison ignores case,
        // so "1.2-RC" matches "1.2-rc".
        return !TextUtils.isEmpty(cachedVersion) && cachedVersion.equalsIgnoreCase(version);
    }

    public static void setIgnoredVersion(String version) {
        Exist.b(Exist.a() ? 1 : 0);
        CacheStore.getInstance().putString2("update_ignore_version", version);
    }

    public static void saveDownloadedPath(String url, String version, String path) {
        Exist.b(Exist.a() ? 1 : 0);
        // The key joins the URL's hashCode and the version; for example, hash 12345 and version
        // "2.0" give "DOWNLOADED_PATH123452.0".
        CacheStore.getInstance().putString2("DOWNLOADED_PATH"+url.hashCode()+version, path);
    }

    public static String getDownloadedPath(String url, String version) {
        Exist.b(Exist.a() ? 1 : 0);
        String path = CacheStore.getInstance().getString("DOWNLOADED_PATH"+url.hashCode()+version);
        // A recorded path whose file no longer exists gives null, so callers only get files
        // present on disk.
        if(TextUtils.isEmpty(path) || !new File(path).exists()){
            path = null;
        }
        return path;
    }

    public static void saveLatestVersion(String version){
        Exist.b(Exist.a() ? 1 : 0);
        // Written by UpdateCallback.onUpdate and removed by onNoUpdate; a failed check leaves it
        // unchanged.
        CacheStore.getInstance().putString2("LATEST_VERSION", version);
    }

    public static String getLatestVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        return CacheStore.getInstance().getString("LATEST_VERSION");
    }

    public static void clearLatestVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        CacheStore.getInstance().remove2("LATEST_VERSION");
    }

}
