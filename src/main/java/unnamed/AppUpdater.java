/*
 * Drives an in-app update of the package described by an UpdateInfo. startUpdate reuses a file
 * already downloaded for that URL and version, or else downloads a binary patch or the full
 * package through a callback that feeds handleDownloaded. A downloaded patch is applied to the
 * installed package, and the rebuilt file must match the expected MD5, otherwise the full package
 * is downloaded instead. Before install, a background task rechecks the MD5 and then either opens
 * the system installer or offers a browser download. The usePatch flag, set when a download
 * starts, tells handleDownloaded which kind of file arrived. Opening the full-package URL in a
 * browser is the fallback when a step fails.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.bspatch.BSPatch;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public abstract class AppUpdater {

    protected UpdateInfo updateInfo;
    protected BaseActivity activity;
    protected boolean forceUpdate;
    protected UpdateDialogHelper dialogHelper;
    /**
     * Records whether the download in flight is a patch. handleDownloaded reads it to choose
     * between rebuilding the package and checking the downloaded file directly, so it must match
     * the last download started.
     */
    private boolean usePatch;

    public AppUpdater(BaseActivity activity, UpdateInfo updateInfo, boolean forceUpdate) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
        this.dialogHelper = new UpdateDialogHelper(activity);
    }

    /**
     * Starts an asynchronous download through the shared downloader, which reports back through
     * UpdateDownloadCallback. When the downloader refuses to start, it falls back to opening the
     * full-package URL in a browser, even if url was the patch URL.
     */
    protected void downloadApk(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        AppContext3 appContext = ((AlipayApplication)
                AppRuntime.getInstance().getContext()).a();
        UpdateDownloadCallback callback = new UpdateDownloadCallback(this, appContext, url);
        if (Downloader2.getInstance().startDownload(url, callback) != true) {
            openInBrowser(updateInfo.url);
        }
    }

    /**
     * Hands url to whatever activity handles VIEW intents. It is the fallback used when
     * downloading or verification fails.
     */
    protected void openInBrowser(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Picks one of three sources in order: a package already downloaded and recorded for this URL
     * and version, then the patch when patchUrl is non-empty, then the full package.
     */
    protected void startUpdate() {
        Exist.b(Exist.a() ? 1 : 0);
        String exsitPath = UpdateHelper.getDownloadedPath(updateInfo.url, updateInfo.version);
        if (!TextUtils.isEmpty(exsitPath)) {
            // A recorded file is always a full package, so the patch branch must be off before
            // handleDownloaded runs.
            usePatch = false;
            handleDownloaded(exsitPath);
        } else if (!TextUtils.isEmpty(updateInfo.patchUrl)) {
            downloadApk(updateInfo.patchUrl);
            usePatch = true;
        } else {
            downloadApk(updateInfo.url);
            usePatch = false;
        }
    }

    public abstract void onUpdateReady();

    /**
     * Only logs the percentage; a subclass can override it to show progress.
     */
    public void showProgress(int progress) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.e("Update", "百分比=" + progress);
    }

    /**
     * Receives the path of a finished download or a recorded file. In patch mode it rebuilds the
     * package into a fresh path and accepts it only on an MD5 match. A mismatch restarts with the
     * full package and returns without installing.
     */
    public void handleDownloaded(String apkPath) {
        Exist.b(Exist.a() ? 1 : 0);
        if (usePatch) {
            String newApkPath = buildApkPath(updateInfo.version);
            // Passes the installed package path, the new target path and the downloaded patch to
            // the patcher; the rebuilt file at newApkPath is what gets checked next.
            BSPatch.a().bspatch(UpdateHelper.getApkPath(), newApkPath, apkPath);
            File f = new File(newApkPath);
            String newMd5 = Md5Util.md5OfFile(newApkPath);
            // An empty hash counts as failure, so a patch that left no readable file also triggers
            // the full download.
            if (TextUtils.isEmpty(newMd5) || !newMd5.equals(updateInfo.md5)) {
                downloadApk(updateInfo.url);
                usePatch = false;
                return;
            } else {
                UpdateHelper.saveDownloadedPath(updateInfo.url, updateInfo.version, newApkPath);

                apkPath = newApkPath;
            }
        } else if (checkMd5(apkPath)) {
            UpdateHelper.saveDownloadedPath(updateInfo.url, updateInfo.version, apkPath);
        }
        if (apkPath != null) {
            if (dialogHelper != null) {
                dialogHelper.dismiss();
            }
            verifyAndInstall(apkPath);
        }
    }

    /**
     * Shows a progress dialog and rechecks the MD5 on a background thread. If the task cannot be
     * started, it dismisses the dialog and falls back to the browser.
     */
    public void verifyAndInstall(String apkPath) {
        Exist.b(Exist.a() ? 1 : 0);
        if (activity != null) {
            activity.showProgressDialog("正在验证安装包信息...");
        }
        try {
            new PackageVerifyTask(apkPath).execute();
        } catch (Exception e) {
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            openInBrowser(updateInfo.url);
        }
    }

    /**
     * Returns true only when both the file hash and the expected hash are non-empty and equal. Any
     * exception while hashing counts as a mismatch.
     */
    public boolean checkMd5(String filePath) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            String md5 = Md5Util.md5OfFile(filePath);
            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(updateInfo.md5)) {
                return md5.equals(updateInfo.md5);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Prefers the external downloads path. Otherwise it uses a downloads folder under the app
     * cache, creating it if missing, and returns null when that path exists but is not a
     * directory.
     */
    private static String getDownloadDir() {
        Exist.b(Exist.a() ? 1 : 0);
        String directoryPath = DeviceInfo.getInstance().getExternalStoragePath("downloads");
        if (directoryPath == null || directoryPath.length() == 0) {
            directoryPath = AlipayApplication.b().getCacheDir().getAbsolutePath()
                    + "/downloads/";
            File directory = new File(directoryPath);
            if ((directory.exists() || directory.mkdir()) && !directory.isDirectory()) {
                directoryPath = null;
            }
        }
        return directoryPath;
    }

    /**
     * Returns a path that does not exist yet, or null without a download directory. For version
     * 5.2 it tries filmapp.5.2.apk, then filmapp.5.2-1.apk, then filmapp.5.2-1-1.apk, appending -1
     * until the name is free, so an existing file is not overwritten.
     */
    private String buildApkPath(String version) {
        String downloadDir = getDownloadDir();
        if (TextUtils.isEmpty(downloadDir)) {
            return null;
        }
        File downloadDirFile = new File(downloadDir);
        if (!downloadDirFile.exists()) {
            downloadDirFile.mkdir();
        }
        StringBuffer fileName = new StringBuffer();
        fileName.append("filmapp.").append(version);
        File apkFile = new File(downloadDirFile, fileName.toString() + ".apk");
        while (apkFile.exists()) {
            fileName.append("-1");
            apkFile = new File(downloadDirFile, fileName.toString() + ".apk");
        }
        return apkFile.getAbsolutePath();
    }

    /**
     * Rechecks the package MD5 off the main thread. Afterwards, on the main thread, it either
     * opens the system installer or offers a browser download.
     */
    class PackageVerifyTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * Kept so OpenWebDownloadListener can reach the updater that started this task.
         */
        final AppUpdater appUpdater = AppUpdater.this;

        private String apkPath;

        public PackageVerifyTask(String apkPath) {
            this.apkPath = apkPath;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Exist.b(Exist.a() ? 1 : 0);
            return verify(voids);
        }

        protected Boolean verify(Void... voids) {
            Exist.b(Exist.a() ? 1 : 0);
            return checkMd5(apkPath);
        }

        @Override
        protected void onPostExecute(Boolean pass) {
            Exist.b(Exist.a() ? 1 : 0);
            handleResult(pass);
        }

        protected void handleResult(Boolean pass) {
            Exist.b(Exist.a() ? 1 : 0);
            super.onPostExecute(pass);
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            // A null result is treated as a failed check.
            if (pass != null && pass) {
                Intent intent = new Intent(Intent.ACTION_VIEW);//跳转到本地安装页面
                // NEW_TASK is required because the installer is started from the application
                // context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("file://" + apkPath),
                        "application/vnd.android.package-archive");
                AlipayApplication.b().getApplicationContext().startActivity(intent);
            } else {
                // Without an activity no alert is shown, so a failed check then ends with no
                // further action.
                if (activity != null) {
                    activity.alert("", "包验证出错，跳转到网页下载", "去下载",
                            new OpenWebDownloadListener(this), null, null, false, false);
                }
            }
        }

    }

}
