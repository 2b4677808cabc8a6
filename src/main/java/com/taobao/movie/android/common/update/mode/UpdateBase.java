/*
 * Runs an app update from download to install. startDownload picks a cached full package, a patch,
 * or the full package. The shared patched flag tells onDownloaded whether the file it gets is a
 * patch. A patch is applied to the installed apk and its result checked against updateInfo.md5,
 * and any failure there falls back to the full download. The final file's MD5 is checked again in
 * CheckTask on a background thread before the system installer is launched. If a download cannot
 * start, fails, or does not verify, updateInfo.url (or the failed URL) is opened in a browser.
 */
package com.taobao.movie.android.common.update.mode;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.taobao.bspatch.BSPatch;
import com.taobao.movie.android.common.IntentConstants;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.common.update.DialogHelper;
import com.taobao.movie.android.common.update.UpdateHelper;
import com.taobao.movie.android.common.update.UpdateUtils;
import com.taobao.movie.android.common.update.download.DownLoadCallBack;
import com.taobao.movie.android.common.update.download.UpdateManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.wrapper.MovieActivityResponsible;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import java.io.File;

import unnamed.IntentFactory;

/**
 * Subclasses supply showUpdateDialog; the download path starts at startDownload, which is
 * protected so subclasses can call it.
 */
public abstract class UpdateBase {
    protected boolean forceUpdate;
    protected BaseActivity activity;
    protected UpdateInfo updateInfo;
    /**
     * Built in the constructor for the same activity; onDownloaded dismisses its dialog before
     * verification begins.
     */
    protected DialogHelper dialogHelper;
    // true while the downloaded file is a patch that still has to be applied
    private boolean patched;

    public UpdateBase(BaseActivity activity, UpdateInfo updateInfo, boolean forceUpdate) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
        this.dialogHelper = new DialogHelper(activity);
    }

    public abstract void showUpdateDialog();

    /**
     * The default only logs; downloadFile's callback forwards every progress report here, so
     * subclasses can override it to show progress.
     */
    public void onProgress(int progress) {
        LogUtil.debug("Update", "百分比=" + progress);
    }

    /**
     * When patched is set, filePath holds the downloaded patch, and the apk is rebuilt into a new
     * file whose path replaces filePath; otherwise filePath is already the full apk.
     */
    public void onDownloaded(String filePath) {
        if (patched) {
            String newVersion = updateInfo.version;
            String patchFilePath;
            // When FileUtil gives no directory, a "downloads" folder under the app cache directory
            // is used instead.
            String downloadDir = FileUtil.getDirPath("downloads");
            if (TextUtils.isEmpty(downloadDir)) {
                downloadDir = MovieAppInfo.getInstance().getContext().getCacheDir().getAbsolutePath() + "/downloads/";
                File dir = new File(downloadDir);
                // By operator precedence this is (missing and mkdir fails) or not a directory;
                // either case leaves no output path, which sends control to the full download
                // below.
                if (!dir.exists() && !dir.mkdir() || !dir.isDirectory()) {
                    downloadDir = null;
                }
            }
            if (TextUtils.isEmpty(downloadDir)) {
                patchFilePath = null;
            } else {
                File path = new File(downloadDir);
                if (!path.exists()) {
                    path.mkdir();
                }
                // Example: for version "5.0" with tbmovie.5.0.apk present, the loop tries
                // tbmovie.5.0-1.apk, then tbmovie.5.0-1-1.apk, so an existing file is never
                // overwritten.
                StringBuffer strBuf = new StringBuffer();
                strBuf.append("tbmovie.");
                strBuf.append(newVersion);
                File file = new File(path, strBuf.toString() + ".apk");
                while (file.exists()) {
                    strBuf.append("-1");
                    file = new File(path, strBuf.toString() + ".apk");
                }
                patchFilePath = file.getAbsolutePath();
            }
            // With nowhere to write the rebuilt apk, the patch is dropped and the full package is
            // fetched; patched is reset so the next onDownloaded treats its file as a full apk.
            if (patchFilePath == null) {
                downloadFile(updateInfo.url);
                patched = false;
                return;
            }
            // build the new apk from the installed one and the downloaded patch
            BSPatch.a().bspatch(UpdateHelper.getInstalledApkPath(), patchFilePath, filePath);
            File file = new File(patchFilePath);
            // The rebuilt file must hash to the full package's md5; an empty or different hash
            // abandons the patch route. Only a match is cached under url and version, so a later
            // startDownload finds it.
            String md5 = UpdateUtils.getFileMd5(patchFilePath);
            if (!TextUtils.isEmpty(md5) && md5.equals(updateInfo.md5)) {
                filePath = patchFilePath;
                UpdateHelper.saveDownloadedApk(updateInfo.url, updateInfo.version, filePath);
            } else {
                downloadFile(updateInfo.url);
                patched = false;
                return;
            }
        } else {
            // Cached under the same url and version key that startDownload looks up.
            UpdateHelper.saveDownloadedApk(updateInfo.url, updateInfo.version, filePath);
        }
        // A null path from the download callback ends here with nothing shown.
        if (filePath != null) {
            if (dialogHelper != null) {
                dialogHelper.dismissDialog();
            }
            // This progress dialog stays until CheckTask.onPostExecute dismisses it, or the catch
            // below does if execute throws.
            if (activity != null) {
                activity.showProgressDialog("正在验证安装包信息...");
            }
            try {
                // The MD5 is checked again here, even for a rebuilt file that already matched.
                new CheckTask(filePath).execute();
            } catch (Exception e) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                openBrowser(updateInfo.url);
            }
        }
    }

    /**
     * A cached apk for this url and version skips the network and goes straight to verification;
     * otherwise a non-empty patchUrl is preferred over the full url.
     */
    protected void startDownload() {
        String filePath = UpdateHelper.getDownloadedApkPath(updateInfo.url, updateInfo.version);
        if (!TextUtils.isEmpty(filePath)) {
            patched = false;
            onDownloaded(filePath);
        } else {
            if (!TextUtils.isEmpty(updateInfo.patchUrl)) {
                downloadFile(updateInfo.patchUrl);
                patched = true;
            } else {
                downloadFile(updateInfo.url);
                patched = false;
            }
        }
    }

    /**
     * Each call registers a fresh callback; if UpdateManager returns false, the same URL is opened
     * in a browser.
     */
    protected void downloadFile(final String url) {
        DownLoadCallBack downLoadCallBack = new DownLoadCallBack() {

            private void dismissProgress() {
                try {
                    // Dismisses through the current top activity rather than this.activity; an
                    // exception, such as one from the cast, is swallowed.
                    if (MovieAppInfo.getInstance().getTopActivity() != null) {
                        ((MovieActivityResponsible) MovieAppInfo.getInstance().getTopActivity()).dismissProgressDialog();
                    }
                } catch (Exception e) {
                    // the top activity may not be able to show a progress dialog
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Opens the URL that failed, which for a patch download is patchUrl.
                dismissProgress();
                openBrowser(url);
            }

            @Override
            public void onSuccess(String filePath) {
                // The progress is dismissed before onDownloaded runs. After a patch mismatch
                // onDownloaded starts the full download.
                dismissProgress();
                onDownloaded(filePath);

            }

            @Override
            public void onProgress(int progress) {
                UpdateBase.this.onProgress(progress);
            }
        };
        if (!UpdateManager.getInstance().download(url, downLoadCallBack)) {
            openBrowser(url);
        }
    }

    /**
     * Opens the URL with ACTION_VIEW and uses activity without a null check.
     */
    protected void openBrowser(String url) {
        Intent intent = IntentFactory.create("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is set. From Android N a
     * FileProvider content URI with a read grant is used, because file URIs may not be passed to
     * other apps there; earlier releases take a plain file URI.
     */
    public static void installApk(String filePath) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(filePath);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(MovieAppInfo.getInstance().getContext(), IntentConstants.FILE_PROVIDER_AUTHORITY, apkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(apkFile);
        }
        installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        MovieAppInfo.getInstance().getContext().startActivity(installIntent);
    }

    /**
     * Returns true only when both hashes are non-empty and equal; an exception or an empty hash
     * gives false.
     */
    public boolean verifyMd5(String filePath) {
        try {
            String filemd5 = UpdateUtils.getFileMd5(filePath);
            if (!TextUtils.isEmpty(filemd5) && !TextUtils.isEmpty(updateInfo.md5))
                return filemd5.equals(this.updateInfo.md5);
        } catch (Exception e) {
            // treated as not verified
        }
        return false;
    }

    /**
     * An inner class, so it reaches activity, updateInfo and openBrowser; verifyMd5 runs in
     * doInBackground, off the main thread.
     */
    public class CheckTask extends AsyncTask<Void, Void, Boolean> {
        private String filePath;

        public CheckTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return verifyMd5(filePath);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            // A null or false result and an installer launch that throws both lead to the same
            // alert, whose button opens updateInfo.url.
            if (null != aBoolean && aBoolean.booleanValue()) {
                try {
                    installApk(filePath);
                } catch (Exception e) {
                    if (activity != null) {
                        activity.alert("", "包验证出错，跳转到网页下载",
                                "去下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openBrowser(updateInfo.url);
                                        dialog.dismiss();
                                    }
                                }
                                , null, null, false, false);
                    }
                }
            } else {
                if (activity != null) {
                    activity.alert("", "包验证出错，跳转到网页下载",
                            "去下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openBrowser(updateInfo.url);
                                    dialog.dismiss();
                                }
                            }
                            , null, null, false, false);
                }
            }
        }
    }
}
