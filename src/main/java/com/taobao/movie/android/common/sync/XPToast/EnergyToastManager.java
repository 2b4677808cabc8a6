/*
 * Turns energy toast messages into a single popup. A message is converted to an EnergyToastModel
 * and tracked, and when no model is queued yet its Lottie archive is downloaded and unzipped on a
 * background executor; onPostExecute then queues the model with its local path and tries to show
 * the popup. The popup opens through MovieNavigator with the first queued model and sets
 * popupShown, which blocks further popups until reset clears both the queue and the flag. The
 * singleton registers itself as a ResumeTask, so run() retries the popup for a queued model that
 * is not yet shown.
 */
package com.taobao.movie.android.common.sync.XPToast;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.Region.RegionBiz;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sync.XPToast.XPToastModel.EnergyToastModel;
import com.taobao.movie.android.common.theme.SkinLoaderBase;
import com.taobao.movie.android.commonui.component.tasks.ResumeTask;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.ApplicationHolder;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.CollectionUtils6;
import unnamed.ResumeTaskQueue;
import unnamed.ShawshankSdk;
import unnamed.StringUtils6;
import unnamed.UtTracker2;

public class EnergyToastManager implements XPToastArrival, ResumeTask {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Built eagerly at class load; the constructor adds this one instance to ResumeTaskQueue.
     */
    private static final EnergyToastManager instance = new EnergyToastManager();

    /**
     * Models whose archive was downloaded and unzipped; only the one at index 0 is shown, and a
     * model without bgLottieUrl is never added.
     */
    private ArrayList<EnergyToastModel> energyModels;
    /**
     * Set after navigating to the popup; while it is true, showEnergyPopup does nothing.
     */
    private boolean popupShown;

    private EnergyToastManager() {
        this.energyModels = new ArrayList();
        this.popupShown = false;
        ResumeTaskQueue.getInstance().addTask(this);
    }

    public static EnergyToastManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (EnergyToastManager) surgeon.surgeon$dispatch("1",new Object[0]);
        }
        return instance;
    }

    /**
     * Navigates only when popups are not blocked, nothing was shown yet, the queue holds a model
     * and an activity is resumed; with isFromShow true the app must also be in the foreground.
     */
    private void showEnergyPopup(boolean isFromShow) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5",new Object[]{this,isFromShow});
            return;
        }
        if(!DensityUtil4.isPopupBlocked()) {
            Activity activity;
            if (!this.popupShown && !this.energyModels.isEmpty()) {
                activity = MovieAppInfo.getInstance().getResumedActivity();
                if ((!isFromShow || MovieAppInfo.getInstance().isAppForeground()) && activity != null) {
                    String cls = activity.getLocalClassName();
                    // A resumed splash screen returns early without setting popupShown, so a later
                    // refreshPopup or run() can still show the queued model.
                    if (!TextUtils.isEmpty(cls) && cls.endsWith("SplashActivity")) {
                        return;
                    }
                    Bundle bd = new Bundle();
                    // The first model travels in the bundle under "energydata" and stays in the
                    // queue; popupShown, not removal, is what stops it from being shown twice.
                    bd.putSerializable("energydata", this.energyModels.get(0));
                    MovieNavigator.gotoActionAuto(MovieAppInfo.getInstance().getResumedActivity(), "energystoast", bd);
                    this.popupShown = true;
                }
            }
        }
    }

    /**
     * Entry point that demands a foreground app; the download task calls it once a model is
     * queued.
     */
    public void refreshPopup() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4",new Object[]{this});
            return;
        }
        showEnergyPopup(true);
    }

    /**
     * Clears queue and flag together, so the next message starts a new download and may show a new
     * popup.
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",new Object[]{this});
            return;
        }
        this.energyModels.clear();
        this.popupShown = false;
    }

    @Override
    public void onXPToastReceived(XPToastModel msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7",new Object[]{this,msg});
            return;
        }
        if (msg != null) {
            final EnergyToastModel model = msg.convert2EnergyModel();
            if (model == null) {
                return;
            }
            ISurgeon surgeon1 = $surgeonFlag;
            // Ids "8", "9" and "11" each replace a single step when claimed, and the rest of the
            // method still runs.
            if (InstrumentAPI.support(surgeon1, "8")) {
                surgeon1.surgeon$dispatch("8",new Object[]{this,model});
            } else {
                // Selected city comes from the cached region code and located city from RegionBiz,
                // or "" when no location is known.
                UtTracker2.trackControlOnPage("Page_All", "GetEnergyPopData",new String[] {
                    "selected_city", MovieCacheSet.getDefault().getString("user_region_code"),
                    "located_city", RegionBiz.getLocatedRegion() == null ? "" : RegionBiz.getLocatedRegion().cityCode,
                    "source_type",model.energySource
                });
            }
            // only the first pending energy toast triggers a download
            if (CollectionUtils6.isEmpty(this.energyModels)) {
                String localPath;
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "9")) {
                    localPath = (String) surgeon2.surgeon$dispatch("9",new Object[]{this,model});
                } else {
                    // The base folder is the app cache directory plus "/energys", created when
                    // absent.
                    localPath = StringUtils6.concat(new StringBuilder(), getDir(), "/energys");
                    File f = new File(localPath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                }

                ISurgeon surgeon3 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon3, "11")) {
                    surgeon3.surgeon$dispatch("11",new Object[]{this,model,localPath});
                } else if (!TextUtils.isEmpty(model.bgLottieUrl)) {
                    LottieDownloadTask task = new LottieDownloadTask(model);
                    Executor taskExecutor = ShawshankSdk.getTaskExecutorProvider().getTaskExecutor();
                    // Argument order matters: doInBackground reads the URL from params[0] and the
                    // base folder from params[1].
                    task.executeOnExecutor(taskExecutor != null ? taskExecutor : AsyncTask.THREAD_POOL_EXECUTOR,
                                    model.bgLottieUrl, localPath);
                }
            }
        }
    }

    /**
     * Fetches one model's Lottie archive and returns the unzipped folder path, or null on any
     * failure; the model is queued only afterwards, on the main thread.
     */
    public class LottieDownloadTask extends AsyncTask<String,Integer,String> {
        private static transient ISurgeon $surgeonFlag;
        EnergyToastModel model;
        public LottieDownloadTask(EnergyToastModel model){
            this.model = model;
        }

        @Override
        protected String doInBackground(String... params) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1",new Object[]{this,params});
            }

            String localPath = null;
            try {
                if (params == null || TextUtils.isEmpty(params[0]) || TextUtils.isEmpty(params[1])) {
                    return null;
                }
                String fullUrl = params[0];
                String baseDir = params[1];

                if (!fullUrl.toLowerCase().startsWith("http")) {
                    if(fullUrl.toLowerCase().startsWith("//")){
                        fullUrl = "https:"+fullUrl;
                    }else {
                        fullUrl = "https://" + fullUrl;
                    }
                }

                // Both paths key on the normalized URL's hashCode: with hashCode 42 the archive is
                // base/42/energy.zip and the extract folder is base/42/energy; a negative hash
                // gives a folder such as "-42".
                localPath = baseDir+"/"+fullUrl.hashCode()+"/";
                String name ="energy";
                localPath = localPath+name;

                String fullFile = baseDir+"/"+fullUrl.hashCode()+"/";
                fullFile = fullFile+name +".zip";
                File zip = new File(fullFile);
                synchronized (this) {
                    Logger4.log("DiverseFavorShinManager", "download " + fullUrl);
                    // A failed download or unzip deletes the extract folder and returns null, so
                    // onPostExecute leaves the queue unchanged.
                    if(!SkinLoaderBase.downloadSkinFile(zip, fullFile, fullUrl)){
                        FileUtil.deleteFile(localPath);
                        localPath = null;
                    }else{
                        Logger4.log("DiverseFavorShinManager", "zip " + localPath);
                        if(!SkinLoaderBase.unzipSkin(localPath, "a", ""+fullUrl.hashCode(), zip)){
                            FileUtil.deleteFile(localPath);
                            localPath = null;
                        }
                    }
                }

            }catch (Throwable t){
                // Any Throwable, including errors, also ends in null.
                localPath = null;
            }
            return localPath;

        }

        @Override
        protected void onPostExecute(String result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2",new Object[]{this,result});
                return;
            }
            // Runs on the main thread; an empty result adds nothing, and because the queue stays
            // empty the next message can start a fresh download.
            if (!TextUtils.isEmpty(result)) {
                model.LOCAL_LOTTIE_PATH = result;
                EnergyToastManager.this.energyModels.add(this.model);
                EnergyToastManager.this.refreshPopup();
            }
        }
    }

    /**
     * Root for the "/energys" folder: the application's cache directory.
     */
    protected String getDir() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10",new Object[]{this});
        }
        return ApplicationHolder.getApplication().getCacheDir().getPath();
    }

    /**
     * ResumeTask callback: shows the popup without the foreground check, and only when a model is
     * already queued.
     */
    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12",new Object[]{this});
            return;
        }
        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "3")) {
            surgeon2.surgeon$dispatch("3",new Object[]{this});
        } else if (!CollectionUtils6.isEmpty(this.energyModels)) {
            showEnergyPopup(false);
        }
    }
}
