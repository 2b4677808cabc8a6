/*
 * Base of the update flows. A subclass's showDialog asks the user; startDownload then reuses an
 * APK already saved for this url and version, or downloads one with an ApkDownloadCallback.
 * onDownloaded records the path and runs VerifyTask, which compares the file's MD5 with
 * updateInfo.md5 on a background thread. A match launches the system installer. A mismatch,
 * missing hash, refused download or thrown error ends in opening updateInfo.url in a browser,
 * either directly or through an alert. Each method first offers the call to the hook in
 * $surgeonFlag and skips its own body if the hook takes it.
 */
package com.taobao.movie.android.common.update.mode;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.IntentConstants;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.common.update.DialogHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

import unnamed.AppUpdateHelper2;
import unnamed.DownloadHelper;
import unnamed.FileUtils3;
import unnamed.IntentUtil;
import unnamed.Logger4;

public abstract class UpdateMode {

    private static transient ISurgeon $surgeonFlag;
    /**
     * When true, NormalUpdate shows its dialog even for a version the user chose to ignore.
     */
    protected boolean mandatory;
    /**
     * Created in the constructor for the same activity. Subclasses show their update and progress
     * dialogs through it.
     */
    protected DialogHelper dialogHelper;
    protected BaseActivity activity;
    protected UpdateInfo updateInfo;

    public UpdateMode(BaseActivity activity, UpdateInfo updateInfo, boolean mandatory) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.mandatory = mandatory;
        this.dialogHelper = new DialogHelper(activity);
    }

    public abstract void showDialog();

    /**
     * Static, and started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * set.
     */
    public static void installPackage(String apkPath) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{apkPath});
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(apkPath);
            Uri uri;
            // From Android N, file URIs cannot be shared with other apps, so the file goes through
            // the FileProvider authority with a read grant. Older versions use the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(MovieAppInfo.getInstance().getContext(),
                    IntentConstants.FILE_PROVIDER_AUTHORITY, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            MovieAppInfo.getInstance().getContext().startActivity(intent);
        }
    }

    /**
     * Returns true only when the file's MD5 and updateInfo.md5 are both non-empty and equal.
     * equals is case-sensitive. An empty value on either side, or any exception while hashing,
     * gives false.
     */
    public boolean verifyPackage(String apkPath) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, apkPath});
        }
        try {
            String md5 = FileUtils3.md5OfFile(apkPath);
            if (!(TextUtils.isEmpty(md5) || TextUtils.isEmpty(this.updateInfo.md5))) {
                return md5.equals(this.updateInfo.md5);
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    protected void startDownload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // An APK already saved for this url and version skips the network and goes straight to
        // onDownloaded.
        String path = AppUpdateHelper2.getDownloadedApkPath(this.updateInfo.url, this.updateInfo.version);
        if (!TextUtils.isEmpty(path)) {
            onDownloaded(path);
            return;
        }
        String url = this.updateInfo.url;
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "1")) {
            surgeon2.surgeon$dispatch("1", new Object[]{this, url});
            return;
        }
        ApkDownloadCallback callback = new ApkDownloadCallback(this, url);
        // When the download helper returns false instead of starting, the URL opens in a browser.
        if (!DownloadHelper.getInstance().download(url, callback)) {
            openUrl(url);
        }
    }

    protected void openUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, url});
            return;
        }
        // Hands the URL to whatever app handles a VIEW intent, started from the stored activity.
        Intent intent = IntentUtil.newActionIntent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.activity.startActivity(intent);
    }

    public void onDownloaded(String apkPath) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, apkPath});
            return;
        }
        // The path is saved before the null check, even when apkPath is null. Only a non-null path
        // goes on to dismiss the dialog and verify.
        AppUpdateHelper2.saveDownloadedApkPath(this.updateInfo.url, this.updateInfo.version, apkPath);
        if (apkPath != null) {
            if (this.dialogHelper != null) {
                this.dialogHelper.dismissDialog();
            }
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "6")) {
                surgeon2.surgeon$dispatch("6", new Object[]{this, apkPath});
                return;
            }
            if (this.activity != null) {
                // Stays visible while VerifyTask hashes the file. onPostExecute, or the catch
                // below, dismisses it.
                this.activity.showProgressDialog("正在验证安装包信息...");
            }
            try {
                // If execute throws, for example when the executor rejects the task, the progress
                // dialog is removed and the browser fallback is used.
                new VerifyTask(apkPath).execute(new Void[0]);
            } catch (Exception e) {
                if (this.activity != null) {
                    this.activity.dismissProgressDialog();
                }
                openUrl(this.updateInfo.url);
            }
        }
    }

    public void onProgress(int progress) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, progress});
        } else {
            // The base behaviour only logs. ForceUpdate overrides this to move its dialog's
            // progress bar.
            Logger4.e("Update", "百分比=" + progress);
        }
    }

    /**
     * Hashes the APK off the UI thread, then on the UI thread either installs it or offers the
     * browser through an alert.
     */
    public class VerifyTask extends AsyncTask<Void, Void, Boolean> {
        private static transient ISurgeon $surgeonFlag;
        // Outer instance, used by the fallback dialog listeners
        final UpdateMode updateMode = UpdateMode.this;
        private String apkPath;

        public VerifyTask(String apkPath) {
            this.apkPath = apkPath;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, params});
            }
            // The whole file is read to hash it, which is why this runs in doInBackground.
            return verifyPackage(this.apkPath);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, result});
                return;
            }
            super.onPostExecute(result);
            if (activity != null) {
                activity.dismissProgressDialog();
            }
            // Both a null and a false result take the alert branch.
            if (result != null && result) {
                try {
                    // An exception here also leads to the same alert, with a listener that behaves
                    // like the fallback one.
                    installPackage(this.apkPath);
                } catch (Exception e) {
                    if (activity != null) {
                        activity.alert("", "包验证出错，跳转到网页下载", "去下载",
                            new BrowserDownloadListener(this), null,
                            null, false, false);
                    }
                }
            } else if (activity != null) {
                activity.alert("", "包验证出错，跳转到网页下载", "去下载",
                    new BrowserFallbackListener(this), null,
                    null, false, false);
            }
        }
    }
}
