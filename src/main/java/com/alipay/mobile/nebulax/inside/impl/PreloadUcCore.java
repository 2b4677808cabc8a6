/*
 * Downloads, MD5-checks and unpacks the web kernel's native libraries and jars into a per-version
 * folder under the app's private h5container directory, then starts the kernel through UcService
 * and reports a result code to UcInitResultProxy. needPreloadUcCore decides whether work is needed
 * and sets mUcSoPath, which checkSoFiles and unzipToDestDir read, so it has to run before a
 * preload. preloadUcCore downloads either silently or behind a cancellable progress dialog.
 * downloadUCCore verifies the archive and unzipToDestDir installs it under a lock on the
 * singleton. With dialogs on, the closing confirmation advances the PrepareController given to
 * setPrepareController.
 */
package com.alipay.mobile.nebulax.inside.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.io.ZipUtils;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.prepare.PrepareController;
import com.alipay.mobile.antui.basic.AULoadingView;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.core.impl.ThreadUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.service.UcService;
import com.alipay.mobile.nebula.provider.H5UCProvider;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.web.H5HardwarePolicy;
import com.alipay.mobile.nebulauc.provider.DefaultUcSdkSetupProviderImpl;
import com.alipay.mobile.nebulauc.provider.UcSdkSetupProvider;
import com.alipay.mobile.nebulax.inside.extension.UcInitResultProxy;
import com.alipay.mobile.nebulax.inside.utils.Md5Utils;
import com.alipay.mobile.nebulax.integration.base.config.ConfigUtils;
import com.alipay.mobile.quinox.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * description : 预加载uc内核
 */
public class PreloadUcCore {

    private static final String TAG = "PreloadUcCore";

    /**
     * Result codes passed to UcInitResultProxy.onInitResult and
     * IPreloadUcCoreCallback.onPreloadCoreFail. 0 means the kernel started, and 10 to 13 mark
     * cancel, download, hash and unzip failures. 14 covers copy failures and exceptions while
     * installing, and 15 a kernel init failure or a missing UcService.
     */
    private static final int CORE_INIT_SUCCESS = 0;
    private static final int ERROR_CANCEL_DOWNLOAD = 10;
    private static final int ERROR_DOWNLOAD_ERROR = 11;
    private static final int ERROR_HASHCODE_MISMATCHING = 12;
    private static final int ERROR_UNZIP_ERROR = 13;
    private static final int ERROR_OTHER_ERROR = 14;
    private static final int ERROR_CORE_INIT_FAIL = 15;

    /**
     * Install root of the form "<h5container dir>/uc/<sdk version>/so/", with a trailing slash.
     * Jars and AndroidManifest.xml sit directly in it and .so files in its lib/ subfolder. It is
     * assigned only by needPreloadUcCore.
     */
    private String mUcSoPath;

    /**
     * Set by setPrepareController. goToNext advances it when the user confirms the finish dialog
     * and does nothing while it is null.
     */
    private PrepareController mStepController;
    /**
     * True while a kernel init started by initUc waits for its listener, so a further success
     * callback returns early instead of calling UcService.init again. It is cleared in both
     * listener branches and when UcService is missing.
     */
    private final AtomicBoolean mCoreIniting = new AtomicBoolean(false);

    /**
     * Holder idiom: the class loader creates INSTANCE on the first getInstance call, so every
     * caller shares one instance, its mUcSoPath and its lock.
     */
    private static class SingletonHolder {
        private static final PreloadUcCore INSTANCE = new PreloadUcCore();
    }

    private PreloadUcCore() {

    }

    public static PreloadUcCore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * uc内核下载接口，用于下载并初始化
     */
    public void initUc() {
        RVLogger.d(TAG, "initUc");
        // Returns without doing anything when the kernel is ready, a custom setup provider is in
        // use, the files are already installed or no URL is configured.
        if (!needPreloadUcCore()) {
            return;
        }
        // Silent path: no dialogs are shown and the outcome goes only to the proxy.
        initUc(false);
    }

    public void initUc(final boolean showDialog) {
        RVLogger.d(TAG, "initUcImpl:" + showDialog);
        // Fetched once so all the listeners below report to the same proxy; each report is skipped
        // when it is null.
        final UcInitResultProxy proxy = RVProxy.get(UcInitResultProxy.class);
        preloadUcCore(showDialog, new IPreloadUcCoreCallback() {
            @Override
            public void onPreloadCoreSuccess() {
                RVLogger.d(TAG, "onPreloadCoreSuccess");
                // The kernel may have come up by another route while the download ran, so it is
                // not initialised again and no result is reported.
                if (H5Flag.ucReady && H5Flag.initUcNormal) {
                    return;
                }
                if (mCoreIniting.get()) {
                    return;
                }
                mCoreIniting.set(true);
                final UcService ucService = H5ServiceUtils.getUcService();
                if (ucService != null) {
                    // The listener is registered before init is called; both of its branches show
                    // the finish dialog only when showDialog is set and then clear mCoreIniting.
                    ucService.addInitSuccessListener(new UcService.UCInitListener() {
                        @Override
                        public void onSuccess() {
                            RVLogger.d(TAG, "uc core init success");
                            if (showDialog) {
                                showPreloadFinishDialog(true);
                            }
                            if (proxy != null) proxy.onInitResult(true, CORE_INIT_SUCCESS);
                            mCoreIniting.set(false);
                        }

                        @Override
                        public void onFailed() {
                            RVLogger.e(TAG, "uc core init failure");
                            if (showDialog) {
                                showPreloadFinishDialog(false);
                            }
                            if (proxy != null) proxy.onInitResult(false, ERROR_CORE_INIT_FAIL);
                            mCoreIniting.set(false);
                        }
                    });
                    // The hardware acceleration argument is the inverse of
                    // H5HardwarePolicy.disableHardwareAccelerate under the UC-style switch, and
                    // otherwise follows isAbove14Level.
                    if (Nebula.disableHWACByUCStyle()) {
                        ucService.init(!H5HardwarePolicy.disableHardwareAccelerate(null, null), null, 0);
                    } else {
                        ucService.init(H5HardwarePolicy.isAbove14Level(), null, 0);
                    }
                } else {
                    RVLogger.e(TAG, "uc service is null");
                    mCoreIniting.set(false);
                    if (showDialog) {
                        showPreloadFinishDialog(false);
                    }
                    if (proxy != null) proxy.onInitResult(false, ERROR_CORE_INIT_FAIL);
                }
            }

            @Override
            public void onPreloadCoreFail(int errorCode) {
                // Download, cancel, hash, unzip and copy failures all arrive here with their
                // stage's code. The kernel is not initialised and mCoreIniting is left untouched.
                RVLogger.e(TAG, "onPreloadCoreFail " + errorCode);
                if (showDialog) {
                    showPreloadFinishDialog(false);
                }
                if (proxy != null) proxy.onInitResult(false, errorCode);
            }
        });
    }

    public void setPrepareController(PrepareController controller) {
        this.mStepController = controller;
    }

    /**
     * 未启动时，H5需要uc内核(下载安装h5容器)
     */
    public boolean needPreloadUcCore() {
        // Returns true only when every check below passes: the kernel is not ready, the default
        // setup provider or none is registered, an SDK version is known, not all five required
        // files exist, and a download URL is configured.
        if (H5Flag.ucReady && H5Flag.initUcNormal) {
            return false;
        }
        // 使用自定义uc内核时不需要预加载
        UcSdkSetupProvider ucSetupProvider = (UcSdkSetupProvider) H5Utils.getProvider(UcSdkSetupProvider.class.getName());
        if (ucSetupProvider != null && !DefaultUcSdkSetupProviderImpl.class.isInstance(ucSetupProvider)) {
            RVLogger.d(TAG, "use custom uc");
            return false;
        }
        // The SDK version picks the install folder: for version V the path becomes <h5container
        // private dir>/uc/V/so/. A new version therefore finds no files in its own folder and
        // needs a fresh download.
        H5UCProvider ucProvider = (H5UCProvider) H5Utils.getProvider(H5UCProvider.class.getName());
        if (ucProvider == null || TextUtils.isEmpty(ucProvider.getUCSdkVersion())) {
            RVLogger.d(TAG, "ucsdk verison is empty");
            return false;
        }
        //init UC so path
        mUcSoPath = LauncherApplicationAgent.getInstance().getApplicationContext().getDir("h5container", Context.MODE_PRIVATE)
                .getPath() + "/uc/" + ucProvider.getUCSdkVersion() + "/so/";

        //so文件已存在则不需要下载
        if (checkSoFiles()) {
            RVLogger.d(TAG, "uclib file exists in h5container , start app");
            return false;
        }
        //确保下载链接存在
        final String downloadUrl = ConfigUtils.getUCCoreDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            RVLogger.d(TAG, "UC core download url is empty, please setup.");
            return false;
        }
        RVLogger.d(TAG, "UC core download url is: " + downloadUrl);
        return true;
    }

    public void preloadUcCore(boolean showDialog, final IPreloadUcCoreCallback callback) {
        // The URL is read from config again here rather than handed over by needPreloadUcCore.
        String downloadUrl = ConfigUtils.getUCCoreDownloadUrl();
        if (showDialog) {
            preloadUcCoreWithUiTips(downloadUrl, callback);
        } else {
            downloadUCCore(downloadUrl, new DownloadRequest(downloadUrl), null, callback);
        }
    }

    public void preloadUcCoreWithUiTips(String downloadUrl, final IPreloadUcCoreCallback callback) {
        // The request is created here rather than in downloadUCCore, so the dialog's cancel button
        // can cancel the very object that is downloading.
        final DownloadRequest request = new DownloadRequest(downloadUrl);

        //提升体验，下载过程有弹窗
        Activity topActivity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        final AULoadingView loadingView = new AULoadingView(topActivity);
        loadingView.setLoadingText("正在更新小程序框架...");
        // Width matches the parent and the height is fixed at 400 pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
        loadingView.setLayoutParams(layoutParams);
        final AUNoticeDialog downloadDialog
                = new AUNoticeDialog(topActivity, "", "", "", "取消下载", false, loadingView);


        // Both updates touch views from inside transport callbacks, so they are posted to the main
        // thread.
        IUCCoreDownloadCallback uiCallback = new IUCCoreDownloadCallback() {
            @Override
            public void updateDownloadProgress(final int curProgress) {
                //切换到主线程更新进度
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingView != null) {
                            loadingView.setCurrentProgress(curProgress);
                        }
                    }
                });

            }

            @Override
            public void onDownloadFinish() {
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                    }
                });
            }
        };
        //取消下载
        downloadDialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                // The dialog is dismissed first, then the request is cancelled, which leads
                // downloadUCCore's onCancelled to report ERROR_CANCEL_DOWNLOAD.
                downloadDialog.dismiss();
                request.cancel();
            }
        });
        // Shown before the download is queued, so it is already visible when the first progress
        // update arrives.
        downloadDialog.show();
        downloadUCCore(downloadUrl, request, uiCallback, callback);
    }

    /**
     * 弹出下载完成框
     */
    private void showPreloadFinishDialog(final boolean success) {
        // Posted to the main thread because the callers are download and init listeners.
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
                final AUNoticeDialog dialog = new AUNoticeDialog(topActivity, "",
                        success ? "小程序框架升级完成，即将打开应用" : "升级失败", "确定", "");

                dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // Confirming advances the prepare flow after success and after failure
                        // alike.
                        goToNext();
                    }
                });
                dialog.show();
            }
        });
    }

    private void downloadUCCore(String downloadUrl,
                                final DownloadRequest request,
                                final IUCCoreDownloadCallback uiCallback,
                                final IPreloadUcCoreCallback callback) {
        // One timestamp names both the archive (zipuc<millis>) and the later unzip folder
        // (unzipuc<millis>). For example, millis 1000 gives zipuc1000 and unzipuc1000, so tasks
        // started in different milliseconds use separate files.
        final long taskTime = System.currentTimeMillis();
        final File zipFile = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getFilesDir(), "zipuc" + taskTime);
        final String downloadPath = zipFile.getPath();
        RVLogger.w(TAG, "downloadUCCore: downloadPath=" + downloadPath + ",downloadUrl=" + downloadUrl);
        DownloadService downloadService = (DownloadService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DownloadService.class.getName());
        request.setPath(downloadPath);
        request.setUrgentResource(true);
        request.setTransportCallback(new TransportCallback() {
            @Override
            public void onPreExecute(Request request) {

            }

            @Override
            public void onCancelled(Request request) {
                // Cancellation only reports failure. On the dialog path, the cancel button has
                // already dismissed the progress dialog.
                RVLogger.e(TAG, "request cancelled " + request.toString());
                callback.onPreloadCoreFail(ERROR_CANCEL_DOWNLOAD);
            }

            @Override
            public void onPostExecute(Request request, Response response) {
                RVLogger.w(TAG, "uc core has downloaded");
                // hashcode stays null when no H5UCProvider is registered. Even when one is, the
                // expected hash comes from config, not from the provider.
                H5UCProvider ucProvider = (H5UCProvider) H5Utils.getProvider(H5UCProvider.class.getName());
                String hashcode = null;
                if (ucProvider != null) {
                    hashcode = ConfigUtils.getUCCoreHash();
                }
                // Only a matching archive is unzipped. Otherwise it is deleted and
                // ERROR_HASHCODE_MISMATCHING is reported; a failed delete is only logged, so the
                // failure code is still sent.
                if (Md5Utils.checkFileInMd5(hashcode, zipFile)) {
                    unzipToDestDir(downloadPath, taskTime, callback);
                } else {
                    try {
                        FileUtils.delete(zipFile);
                    } catch (Exception e) {
                        RVLogger.e(TAG, " trying delete error uc so " + downloadPath + " occurs error " + e.getMessage());
                    }
                    callback.onPreloadCoreFail(ERROR_HASHCODE_MISMATCHING);
                }
                // unzipToDestDir runs synchronously above, so the progress dialog closes only
                // after verification, unzip and copy have finished.
                if (uiCallback != null) {
                    uiCallback.onDownloadFinish();
                }
            }

            @Override
            public void onProgressUpdate(Request request, double percent) {
                if (percent % 20 == 0) {
                    RVLogger.d(TAG, "percent " + percent);
                }
                if (uiCallback != null) {
                    // Scales percent by 100 and rounds it, so for example 0.374 becomes 37.
                    uiCallback.updateDownloadProgress((int) Math.round(percent * 100));
                }
            }

            @Override
            public void onFailed(Request request, int errorCode, String msg) {
                RVLogger.e(TAG, "request failed " + errorCode + "," + msg);
                // A failed download also closes the progress dialog after reporting
                // ERROR_DOWNLOAD_ERROR.
                callback.onPreloadCoreFail(ERROR_DOWNLOAD_ERROR);
                if (uiCallback != null) {
                    uiCallback.onDownloadFinish();
                }
            }
        });
        downloadService.addDownload(request);
    }

    /**
     * 解压下载好的压缩包
     */
    private void unzipToDestDir(final String downloadPath, final long taskTime, IPreloadUcCoreCallback callback) {
        // Temporary extraction folder beside the archive. Both are deleted in the finally block
        // whatever the outcome, including exceptions.
        File unzipFilesDir = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getFilesDir(), "unzipuc" + taskTime);
        try {
            boolean unzipResult = ZipUtils.unZip(downloadPath, unzipFilesDir.getPath());
            RVLogger.w(TAG, "unzipToDestDir:" + unzipResult);
            if (!unzipResult) {
                callback.onPreloadCoreFail(ERROR_UNZIP_ERROR);
            } else {
                // Locking the singleton keeps two finishing downloads from deleting and copying
                // into mUcSoPath at once. The second one re-runs checkSoFiles, finds the files
                // installed and reports success.
                synchronized (this) {
                    if (checkSoFiles()) {
                        RVLogger.e(TAG, "so files already exist, no copy");
                        callback.onPreloadCoreSuccess();
                    } else {

                        boolean success = true;
                        // Getting here means at least one required file is missing, so the folder
                        // is wiped before anything is copied.
                        FileUtils.delete(mUcSoPath);
                        File[] unzipFiles = FileUtil.listFiles(unzipFilesDir);
                        if (unzipFiles != null && unzipFiles.length != 0) {
                            // Files ending in .so go to lib/, files ending in .jar or .xml go to
                            // the root, and anything else is ignored.
                            String soPath = mUcSoPath + "lib/";
                            for (File unzipFile : unzipFiles) {
                                if (unzipFile != null && !TextUtils.isEmpty(unzipFile.getName())) {
                                    if (unzipFile.getName().endsWith(".so")) {
                                        // success &= keeps copying after a failure, but a single
                                        // false makes the whole install report ERROR_OTHER_ERROR;
                                        // for example true & false gives false.
                                        success &= FileUtil.copyFile(unzipFile, new File(soPath + unzipFile.getName()));
                                        RVLogger.e(TAG, "copy:" + success + "," + unzipFile.getAbsolutePath());
                                    } else if (unzipFile.getName().endsWith(".jar") || unzipFile.getName().endsWith(".xml")) {
                                        success &= FileUtil.copyFile(unzipFile, new File(mUcSoPath + unzipFile.getName()));
                                        RVLogger.e(TAG, "copy:" + success + "," + unzipFile.getAbsolutePath());
                                    }
                                }
                            }
                            if (success) {
                                callback.onPreloadCoreSuccess();
                            } else {
                                callback.onPreloadCoreFail(ERROR_OTHER_ERROR);
                            }
                        } else {
                            RVLogger.e(TAG, "unzipFiles is empty");
                            callback.onPreloadCoreFail(ERROR_UNZIP_ERROR);
                        }
                    }
                }
            }
        } catch (Exception e) {
            RVLogger.e(TAG, e.getMessage());
            callback.onPreloadCoreFail(ERROR_OTHER_ERROR);
        } finally {
            FileUtil.deleteFile(downloadPath);
            FileUtil.deleteFile(unzipFilesDir);
        }
    }

    /**
     * Returns true only if all five paths below exist; it logs the first missing one and stops
     * there.
     */
    private boolean checkSoFiles() {
        boolean result;
        //AndroidManifest.xml
        //core.jar
        //sdk_shell.jar
        //lib/libjsi.so
        //lib/libwebviewuc.so
        String androidManifest = mUcSoPath + "AndroidManifest.xml";
        String coreJar = mUcSoPath + "core.jar";
        String sdkShellJar = mUcSoPath + "sdk_shell.jar";
        String libjsi = mUcSoPath + "lib/libjsi.so";
        String libwebviewuc = mUcSoPath + "lib/libwebviewuc.so";
        ArrayList<String> list = new ArrayList<>();
        list.add(androidManifest);
        list.add(coreJar);
        list.add(sdkShellJar);
        list.add(libjsi);
        list.add(libwebviewuc);
        for (String file : list) {
            result = new File(file).exists();
            if (!result) {
                RVLogger.e(TAG, "checkSoFiles: no exist " + file);
                return false;
            }
        }
        return true;
    }

    private void goToNext() {
        if (mStepController != null) {
            mStepController.moveToNext();
        }
    }

    /**
     * UI hooks that downloadUCCore calls on the dialog path; the silent path passes null instead.
     */
    public interface IUCCoreDownloadCallback {

        //下载UC进度回调
        void updateDownloadProgress(int percent);

        //下载UC结束回调
        void onDownloadFinish();
    }

    /**
     * Final outcome of download and install. onPreloadCoreFail receives one of the ERROR_ codes
     * above.
     */
    public interface IPreloadUcCoreCallback {

        void onPreloadCoreSuccess();

        void onPreloadCoreFail(int errorCode);

    }
}
