/*
 * Queues egg toasts whose animation assets arrive as a zip, downloads and unpacks that zip into
 * the app cache, then opens the "eggstoast" route with the first queued model once a suitable
 * activity is present. A received toast enters pendingToasts only after DownLoadTask succeeds in
 * the background, and onPostExecute then adds it and calls showPending. The single instance
 * registers itself with ResumeTaskList on construction, so its run() can retry the display later.
 * The showing flag and the pending list together gate display: after one navigation nothing more
 * is shown until reset() clears both.
 */
package com.taobao.movie.android.common.sync.XPToast;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.theme.ThemeHelper;
import com.taobao.movie.android.commonui.component.tasks.ResumeTask;
import com.taobao.movie.android.commonui.component.tasks.ResumeTaskList;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.android.utils.GlobalAppUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class EggsToastManager implements XPToastArrival, ResumeTask {
    /**
     * Created eagerly at class load, so the constructor's registration with ResumeTaskList happens
     * exactly once.
     */
    private static final EggsToastManager instance = new EggsToastManager();
    /**
     * Set only after a navigation; while true, every showToast call returns at once until reset().
     */
    private boolean showing = false;
    private ArrayList<XPToastModel> pendingToasts = new ArrayList<>();

    public static EggsToastManager getInstance(){
            return instance;
    }

    private EggsToastManager(){
        ResumeTaskList.getInstance().addTask(this);
    }

    /**
     * A null current activity leaves showing false, so a later call can still try. Only
     * fromResume=true requires the app to be in the foreground: showPending passes true and run
     * passes false.
     */
    private void showToast(boolean fromResume) {
        if(DisplayUtil.isLandscape()) return;//不支持横屏
        if(showing) return;
        if(pendingToasts.isEmpty()) return;
        //判断当前Activity
        final Activity activity = MovieAppInfo.getInstance().getCurrentActivity();
        if(fromResume) {
            if(!MovieAppInfo.getInstance().isAppForeground()) return;
        }
        if(activity != null) {
            String clzName = activity.getLocalClassName();
            // Splash screens are skipped, and the toast stays queued for the next attempt.
            if(!TextUtils.isEmpty(clzName) && clzName.endsWith("SplashActivity")) {
                return;
            }
            Bundle bundle = new Bundle();
            // Only the first queued model is sent, and it is not removed from the list.
            bundle.putSerializable("energydata",pendingToasts.get(0));
            MovieNavigator.navigate(MovieAppInfo.getInstance().getCurrentActivity(), "eggstoast",bundle);
            showing = true;
        }
    }

    /**
     * 再次尝试展示待展示的弹窗
     */
    public void showPending(){
        showToast(true);
    }

    public void reset(){
        pendingToasts.clear();
        showing = false;
    }

    @Override
    public void onXPToastReceived(XPToastModel XPToastModel) {
        if(XPToastModel==null) return;
        // A new toast is fetched only when nothing is queued, so a model arriving while another is
        // queued is dropped.
        if (DataUtil.isEmpty(pendingToasts)){
            String dirPath;
            dirPath = GlobalAppUtil.getApplication().getCacheDir().getPath() + "/eggs";
            File file = new File(dirPath);
            if(!file.exists()){
                file.mkdirs();
            }
            if(!TextUtils.isEmpty(XPToastModel.eggIconAppUrl)){
                Executor taskExecutor = ShawshankSDK.getTaskExecutorProvider().getTaskExecutor();
                // Falls back to the platform AsyncTask pool when the SDK provides no executor. The
                // URL and the directory become params[0] and params[1] in doInBackground.
                new DownLoadTask(XPToastModel).executeOnExecutor(taskExecutor == null ? AsyncTask.THREAD_POOL_EXECUTOR : taskExecutor, XPToastModel.eggIconAppUrl,dirPath);
            }
        }
    }

    public class DownLoadTask extends AsyncTask<String, Void, String> {
        XPToastModel model;

        public DownLoadTask(XPToastModel model) {
            this.model=model;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                if (params == null) {
                    return null;
                }
                if (TextUtils.isEmpty(params[0]) || TextUtils.isEmpty(params[1])) {
                    return null;
                }
                String resId = params[0];
                String baseDir = params[1];
                if (!resId.toLowerCase().startsWith("http")) {
                    if (resId.toLowerCase().startsWith("//")) {
                        resId = "https:" + resId;
                    } else {
                        resId = "https://" + resId;
                    }
                }
                // Both paths are keyed by the normalized URL's hashCode, so the same URL always
                // maps to one folder: the zip goes to <cache>/eggs/<hash>/egg.zip and is unpacked
                // into <cache>/eggs/<hash>/egg.
                String outputDir = baseDir + "/" + resId.hashCode() + "/egg";
                String copyPath = baseDir + "/" + resId.hashCode() + "/egg.zip";
                File copyFile = new File(copyPath);
                synchronized (this) {
                    LogUtil.logDebug("DiverseFavorShinManager", "download " + resId);
                    boolean rt1 = ThemeHelper.ensureDownloaded(copyFile, copyPath, resId);
                    // On download failure the output folder is deleted and null is returned, so
                    // the toast is never queued.
                    if (!rt1) {
                        FileUtil.deleteFile(outputDir);
                        return null;
                    }
                    LogUtil.logDebug("DiverseFavorShinManager", "zip " + outputDir);
                    boolean rt2 = ThemeHelper.unzipIfNeeded(outputDir, "a", "" + resId.hashCode(), copyFile);
                    // The unpacked folder path is the result that becomes the model's
                    // LOCAL_LOTTIE_PATH.
                    if (rt2) {
                        return outputDir;
                    }
                    FileUtil.deleteFile(outputDir);
                    return null;
                }
            } catch (Throwable e) {
                // 失败时返回 null
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread. An empty or null path means the download or unzip failed,
            // and the model is discarded.
            if(!TextUtils.isEmpty(s)){
                model.LOCAL_LOTTIE_PATH = s;
                pendingToasts.add(model);
                showPending();
            }
        }
    }

    @Override
    public void run() {
        // Skips the display attempt when nothing is queued.
        if(DataUtil.isEmpty(pendingToasts))return;
        showToast(false);
    }
}
