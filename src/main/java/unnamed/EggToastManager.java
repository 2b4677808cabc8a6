/*
 * Queues and shows an egg toast: onXPToastReceived starts a background download of the toast's egg
 * zip into the app cache, and on success onPostExecute stores the unpacked path in the model,
 * queues it and tries to show it. Showing means navigating the resumed activity to the eggstoast
 * route with the head of the queue, after which toastShown blocks further toasts until
 * clearPendingToasts empties the queue. The singleton registers itself as a resume task, so run
 * retries a queued toast that could not be shown earlier. Every method first asks the $surgeonFlag
 * hook and, if it supports that method's id, dispatches there instead.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.XPToast.XPToastArrival;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel;
import com.taobao.movie.android.common.theme.SkinLoaderBase;
import com.taobao.movie.android.commonui.component.tasks.ResumeTask;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class EggToastManager implements XPToastArrival, ResumeTask {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created when the class loads; its constructor is where the manager joins ResumeTaskQueue.
     */
    private static final EggToastManager INSTANCE = new EggToastManager();
    /**
     * Toasts whose assets are unpacked; only index 0 is ever shown, and entries leave only through
     * clearPendingToasts.
     */
    private ArrayList<XPToastModel> pendingToasts = new ArrayList<>();
    /**
     * Set once a toast has been navigated to, and reset only by clearPendingToasts.
     */
    private boolean toastShown = false;

    public class EggIconDownloadTask extends AsyncTask<String, Void, String> {
        private static transient ISurgeon $surgeonFlag;
        /**
         * The model that receives the unpacked path and is queued when the download succeeds.
         */
        XPToastModel toastModel;

        public EggIconDownloadTask(XPToastModel xPToastModel) {
            this.toastModel = xPToastModel;
        }

        /**
         * Downloads the egg zip from params[0] below the directory params[1] and unpacks it.
         * Returns the unpacked directory, or null on failure.
         */
        @Override
        protected String doInBackground(String... params) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this, params});
            }
            try {
                if (params != null && !TextUtils.isEmpty(params[0]) && !TextUtils.isEmpty(params[1])) {
                    String url = params[0];
                    String dir = params[1];
                    if (!url.toLowerCase().startsWith("http")) {
                        if (url.toLowerCase().startsWith("//")) {
                            url = "https:" + url;
                        } else {
                            url = "https://" + url;
                        }
                    }
                    // The folder is named by url.hashCode(), which may be negative, so the same
                    // URL always reuses dir/<hash>/egg.zip and dir/<hash>/egg.
                    String unzipPath = dir + "/" + url.hashCode() + "/egg";
                    String zipPath = dir + "/" + url.hashCode() + "/egg.zip";
                    File zipFile = new File(zipPath);
                    // The lock is the manager singleton, so downloads from all tasks run one at a time.
                    synchronized (EggToastManager.this) {
                        LogUtil.loge("DiverseFavorShinManager", "download " + url);
                        if (!SkinLoaderBase.downloadSkinFile(zipFile, zipPath, url)) {
                            // A failed download or unzip removes the unpack folder and falls
                            // through to null.
                            FileUtil.deleteFile(unzipPath);
                        } else {
                            LogUtil.loge("DiverseFavorShinManager", "zip " + unzipPath);
                            if (SkinLoaderBase.unzipSkin(unzipPath, "a", "" + url.hashCode(), zipFile)) {
                                return unzipPath;
                            }
                            FileUtil.deleteFile(unzipPath);
                        }
                    }
                }
            } catch (Throwable e) {
            }
            // Missing params, an empty URL or directory, and any thrown error all end here with
            // null.
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, str});
            } else if (TextUtils.isEmpty(str)) {
            } else {
                // Runs on the main thread after the download; an empty result drops the toast with
                // nothing queued.
                this.toastModel.LOCAL_LOTTIE_PATH = str;
                EggToastManager.this.pendingToasts.add(this.toastModel);
                EggToastManager.this.showPendingToast();
            }
        }
    }

    private EggToastManager() {
        ResumeTaskQueue.getInstance().addTask(this);
    }

    public static EggToastManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (EggToastManager) surgeon.surgeon$dispatch("1", new Object[0]) : INSTANCE;
    }

    private void showEggToast(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        // Tablets never get the toast, and a second toast is refused while toastShown is set.
        if (DensityUtil4.isTablet() || this.toastShown || this.pendingToasts.isEmpty()) {
            return;
        }
        Activity resumedActivity = MovieAppInfo.getInstance().getResumedActivity();
        // z=true, used by showPendingToast, also needs the app in the foreground; run passes false
        // and skips that check.
        if ((z && !MovieAppInfo.getInstance().isAppForeground()) || resumedActivity == null) {
            return;
        }
        String localClassName = resumedActivity.getLocalClassName();
        // While a SplashActivity is on top nothing is shown and toastShown stays false, so a later
        // run can retry.
        if (TextUtils.isEmpty(localClassName) || !localClassName.endsWith("SplashActivity")) {
            Bundle bundle = new Bundle();
            // Only the head of the queue is sent, under the key energydata.
            bundle.putSerializable("energydata", this.pendingToasts.get(0));
            MovieNavigator.gotoActionAuto(MovieAppInfo.getInstance().getResumedActivity(), "eggstoast", bundle);
            this.toastShown = true;
        }
    }

    public void showPendingToast() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            showEggToast(true);
        }
    }

    public void clearPendingToasts() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            this.pendingToasts.clear();
            this.toastShown = false;
        }
    }

    @Override
    public void onXPToastReceived(XPToastModel xPToastModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, xPToastModel});
        } else {
            if (xPToastModel == null) {
                return;
            }
            // A new toast is fetched only while the queue is empty; otherwise it is dropped.
            if (CollectionUtils6.isEmpty(this.pendingToasts)) {
                String eggDirPath = eggDirPath(xPToastModel);
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "10")) {
                    surgeon2.surgeon$dispatch("10", new Object[]{this, xPToastModel, eggDirPath});
                } else {
                    // Without an egg icon URL nothing is downloaded and the toast is dropped.
                    if (TextUtils.isEmpty(xPToastModel.eggIconAppUrl)) {
                        return;
                    }
                    EggIconDownloadTask eggIconDownloadTask = new EggIconDownloadTask(xPToastModel);
                    // Falls back to the shared AsyncTask pool when the SDK gives no executor.
                    Executor taskExecutor = ShawshankSdk.getTaskExecutorProvider().getTaskExecutor();
                    if (taskExecutor == null) {
                        taskExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
                    }
                    // Argument order matches doInBackground: URL first, then the egg directory.
                    eggIconDownloadTask.executeOnExecutor(taskExecutor, xPToastModel.eggIconAppUrl, eggDirPath);
                }
            }
        }
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // The resume path consults the hook under two ids before doing its own work.
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "3")) {
            surgeon2.surgeon$dispatch("3", new Object[]{this});
        } else {
            if (CollectionUtils6.isEmpty(this.pendingToasts)) {
                return;
            }
            // Shows without the foreground check, since this runs as a resume task.
            showEggToast(false);
        }
    }

    private String eggDirPath(XPToastModel xPToastModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this, xPToastModel});
        }
        // Yields "<cacheDir>/eggs", creating the folder when it is missing.
        String concat = StringUtils6.concat(new StringBuilder(), cacheDir(), "/eggs");
        File file = new File(concat);
        if (!file.exists()) {
            file.mkdirs();
        }
        return concat;
    }

    private String cacheDir() {
        ISurgeon surgeon = $surgeonFlag;
        // Uses the application's internal cache directory.
        return InstrumentAPI.support(surgeon, "9") ? (String) surgeon.surgeon$dispatch("9", new Object[]{this}) : ApplicationHolder.getApplication().getCacheDir().getPath();
    }
}
