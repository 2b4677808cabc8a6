/*
 * Extends the prepare pipeline's download step for an app's main package. checkMainPackage first
 * looks for a preset package whose version matches the app and installs it on the IO executor.
 * Otherwise it tries a CCDN preload, and falls back to the parent's normal download when that
 * cannot start or reports failure. The CCDN path locks the controller, builds a set of resources
 * to wait for, and moves to the next step once the preload listener has reported all of them
 * ready. A static map keyed by start token keeps each launch's TinyAppInfo, so CCDN is told the
 * app exited when its IPC client unregisters.
 */
package com.alipay.mobile.nebulax.resource.biz.prepare;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.api.IIpcChannel;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ParcelUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.ipc.IpcChannelManager;
import com.alibaba.ariver.app.ipc.IpcServerUtils;
import com.alibaba.ariver.resource.api.appxng.AppxNgRuntimeChecker;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.prepare.PrepareCallback;
import com.alibaba.ariver.resource.api.prepare.PrepareContext;
import com.alibaba.ariver.resource.api.prepare.PrepareController;
import com.alibaba.ariver.resource.api.proxy.RVResourcePresetProxy;
import com.alibaba.ariver.resource.prepare.steps.DownloadStep;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppInfoUtil;
import com.alipay.mobile.nebulax.resource.biz.receiver.InternalUtils;
import com.alipay.mobile.nebulax.resource.biz.receiver.PresetUtil;
import com.alipay.mobile.network.ccdn.api.AsynExecResult;
import com.alipay.mobile.network.ccdn.api.CCDN;
import com.alipay.mobile.network.ccdn.api.CCDNContext;
import com.alipay.mobile.network.ccdn.api.PackageService;
import com.alipay.mobile.network.ccdn.api.PreloadListener;
import com.alipay.mobile.network.ccdn.api.TinyAppInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class NebulaDownloadStep extends DownloadStep {
    /**
     * Resource paths handed to CCDN as the monitored set; filled by addNecessaryResources and not
     * cleared between calls on the same instance.
     */
    final Set<String> waitResources = new HashSet<>();

    /**
     * Keyed by start token and guarded by synchronizing on the array itself. Entries are added on
     * the prepare path and removed from the IPC unregister callback.
     */
    static final LongSparseArray<TinyAppInfo> tinyAppInfos = new LongSparseArray<>();

    static {

        // Registered once, when the class is initialized, and shared by every instance.
        IpcChannelManager.getInstance().registerClientListener(new IpcChannelManager.ClientListener() {
            @Override
            public final void onRegister(long token, IIpcChannel channel) {

            }

            @Override
            public final void onUnRegister(long token) {
                // The entry is removed before onAppExit is called, so it is dropped even if CCDN
                // throws. Any exception is logged instead of escaping the IPC callback.
                synchronized (tinyAppInfos) {
                    try {
                        TinyAppInfo tinyAppInfo = tinyAppInfos.get(token);
                        tinyAppInfos.remove(token);
                        if (tinyAppInfo != null) {
                            CCDNContext ccdnContext = CCDN.createContext();
                            ccdnContext.getPackageService(false).onAppExit(tinyAppInfo);
                        }
                    } catch (Throwable t) {
                        RVLogger.w("NebulaX.AriverInt:NebulaDownloadStep", "ccdn onAppExit exception!", t);
                    }
                }
            }
        });
    }

    private final Set<String> entryFiles = new HashSet<>();

    /**
     * Always waits for "/appConfig.json" and adds each entry of "h5_necessaryResList" with a
     * leading "/". The entry file names are only candidates for the route-prefix rewrite below and
     * are not added by themselves.
     */
    private void addNecessaryResources(Bundle startParams) {
        waitResources.add("/appConfig.json");
        entryFiles.add("index.js");
        entryFiles.add("index.html");
        entryFiles.add("index.worker.js");
        try {
            JSONArray necessaryResArray = RVProxy.get(RVConfigService.class).getConfigJSONArray("h5_necessaryResList");
            // A null or empty array adds nothing. A read failure is logged, and only
            // "/appConfig.json" is waited for.
            if (necessaryResArray != null && necessaryResArray.size() > 0) {
                int size = necessaryResArray.size();
                for (int i = 0; i < size; i++) {
                    waitResources.add("/" + necessaryResArray.getString(i));
                }
            }
        } catch (Throwable t) {
            RVLogger.e("NebulaX.AriverInt:NebulaDownloadStep", "read h5_necessaryResList exception", t);
        }

        // The rewrite needs all three: appxRouteFramework set to YES, an appxRouteBizPrefix
        // parameter, and the "h5_prefixNecessaryRes" switch, which defaults to "yes".
        if ("YES".equalsIgnoreCase(BundleUtils.getString(startParams, "appxRouteFramework")) && BundleUtils.contains(startParams, "appxRouteBizPrefix") &&
                "yes".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_prefixNecessaryRes", "yes"))) {
            String routeBizPrefix = BundleUtils.getString(startParams, "appxRouteBizPrefix");
            if (!TextUtils.isEmpty(routeBizPrefix)) {
                for (String key : entryFiles) {
                    // Only entry files already in the wait set are rewritten. For example, with
                    // prefix "biz/" and "index.js" listed in config, "/index.js" is replaced by
                    // "/biz/index.js".
                    if (waitResources.contains("/" + key) && waitResources.remove("/" + key)) {
                        RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "add key = " + key);
                        waitResources.add("/" + routeBizPrefix + key);
                    }
                }
            }
        }
    }

    @Override
    protected void checkMainPackage(final PrepareController controller, final PrepareContext context, final PrepareCallback callback) {
        final AppModel appModel = context.getAppModel();
        // Without an app model neither the preset nor the CCDN path can run, so the parent's
        // normal check is used.
        if (appModel == null) {
            super.checkMainPackage(controller, context, callback);
            return;
        }
        final RVResourcePresetProxy.PresetPackage presetPackage = PresetUtil.getPresetPackage(appModel.getAppId());
        // The preset is used only when its version string exactly equals the app version;
        // otherwise the CCDN path or a normal download is tried.
        if (presetPackage != null && TextUtils.equals(presetPackage.getVersion(), appModel.getAppVersion())) {
            // 存在兜底包，并且兜底包和更新包的版本相同，则解压兜底包
            RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "checkMainPackage find preset package! " + appModel.getAppId() + ", " + appModel.getAppVersion());
            ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    // When a solo AppxNg package is required, the install uses the result of
                    // parcelAndUnParcel, so the solo flag is turned off on that object and not on
                    // appModel.
                    AppModel unzipAppModel = appModel;
                    if (AppxNgRuntimeChecker.requireAppxNgSoloPackage(appModel)) {
                        unzipAppModel = ParcelUtils.parcelAndUnParcel(appModel);
                        InternalUtils.setAppxNgPackageSolo(unzipAppModel, false);
                    }
                    boolean unzipResult = InternalUtils.installApp(unzipAppModel, presetPackage.getInputStream());
                    RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "checkMainPackage unzip preset package result: " + unzipResult);
                    if (callback != null) {
                        if (unzipResult) {
                            // is_local is true，表示从当前包加载，而不是从网络加载.
                            context.getStartParams().putBoolean("is_local", true);
                            unlockAndMoveToNext(controller);
                        } else {
                            // 如果兜底包解压失败，则正常进行下载.
                            NebulaDownloadStep.super.checkMainPackage(controller, context, callback);
                        }
                    }
                }
            });
        } else {
            // False means no CCDN preload was started, so the failure flag is recorded for metrics
            // and the normal download runs.
            if (!preloadWithCcdn(controller, context, callback, appModel)) {
                try {
                    context.getPrepareData().getData().putBoolean("ccdnPrePareFail", true);
                } catch (Throwable t){
                    RVLogger.w("NebulaX.AriverInt:NebulaDownloadStep", "ccdn log exception, just ignore it!" + t.getMessage());
                }
                super.checkMainPackage(controller, context, callback);
            }
        }
    }

    /**
     * Returns true only when preload was issued without throwing. From then on the listener drives
     * the step: onResourceReady advances it, and a failed onCompleted falls back to the parent
     * download.
     */
    private boolean preloadWithCcdn(final PrepareController controller, final PrepareContext context, final PrepareCallback callback,
                                    final AppModel appModel) {
        // Returns false at once when ClientEnvUtils.isAppInside() is true, so that environment
        // always uses the normal download.
        if (ClientEnvUtils.isAppInside()) {
            return false;
        }
        boolean canUseCCDNCache = false;
        try {
            CCDNContext ccdnContext = CCDN.createContext();
            appModel.getAppInfoModel();
            final TinyAppInfo tinyAppInfo = AppInfoUtil.getTinyAppInfo(appModel);
            PackageService packageService = ccdnContext.getPackageService(true);
            if (packageService == null) {
                return false;
            }
            boolean enabled = packageService.isEnabled(tinyAppInfo);
            if (!enabled) {
                RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", context.getAppId() + " not in ccdn white list!");
                return false;
            }
            // The wait set is built only after the allow-list check passes, so apps outside CCDN
            // never read the necessary-resource config.
            addNecessaryResources(context.getStartParams());
            RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "go into ccdn procedure finally WAIT_RESOURCES: " + waitResources);
            // Recorded before onAppStart so the IPC unregister listener can report the exit for
            // this launch.
            synchronized (tinyAppInfos) {
                tinyAppInfos.put(context.getStartToken(), tinyAppInfo);
            }
            // A private copy that shrinks as files arrive, while waitResources itself is returned
            // to CCDN unchanged from getMonitorResources.
            final Set<String> monitorResources = new HashSet<>(waitResources);
            final AtomicBoolean downloadStarted = new AtomicBoolean(false);
            packageService.onAppStart(tinyAppInfo);
            // Holds the pipeline at this step; it is released only through unlockAndMoveToNext
            // once every monitored resource has been reported ready.
            controller.lock(this);
            packageService.preload(tinyAppInfo, new PreloadListener() {
                @Override
                public Set<String> getMonitorResources() {
                    return waitResources;
                }

                @Override
                public void onResourceReady(Set<String> files) {
                    RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "ccdn preload onResourceReady: " + files);
                    synchronized (monitorResources) {
                        // removeAll ignores files that are not monitored. Example: with
                        // {"/appConfig.json", "/index.js"}, a first callback with
                        // "/appConfig.json" leaves one entry, and a second with "/index.js"
                        // empties the set and advances.
                        monitorResources.removeAll(files);
                    }
                    if (monitorResources.isEmpty()) {
                        RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "ccdn preload waitResources empty now moveToNext, hasDownload: " + downloadStarted.get());
                        // The download end time is set only if onStartDownloading ran. is_local is
                        // true when every resource was served without a download.
                        if (downloadStarted.get()) {
                            context.getPrepareData().setDownloadEndTime(System.currentTimeMillis());
                        }
                        onDownloadFinish(context);
                        context.getStartParams().putBoolean("is_local", !downloadStarted.get());
                        context.getSceneParams().putBoolean("enableCCDN", true);
                        unlockAndMoveToNext(controller);
                    }
                }

                @Override
                public void onStartDownloading() {
                    RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "ccdn preload onStartDownloading");
                    // The timeout and loading UI are set only once an actual download begins, so a
                    // cache-only preload shows neither.
                    controller.postTimeOut(context.getTimeout());
                    callback.showLoading(true, context.getEntryInfo());
                    context.getPrepareData().setDownloadTime(System.currentTimeMillis());
                    context.getPrepareData().getData().putLong("ccdnPrePareStart", System.currentTimeMillis());
                    downloadStarted.set(true);
                    onDownloadStart(context);
                }

                @Override
                public void onMetrics(String name, String content) {
                    // Forwards each metric to the client process, identified by app id and start
                    // token.
                    IpcServerUtils.addAttrToClient(context.getAppId(), context.getStartToken(), name, content);
                }

                @Override
                public void onCompleted(AsynExecResult<Void> asynExecResult) {
                    RVLogger.d("NebulaX.AriverInt:NebulaDownloadStep", "ccdn preload onCompleted isSuccess: " + asynExecResult.isSuccess());
                    context.getPrepareData().getData().putLong("ccdnPrePareEnd", System.currentTimeMillis());
                    // On failure the step falls back to the parent download and swallows any
                    // exception. On success nothing happens here; advancing is left to
                    // onResourceReady.
                    if (!asynExecResult.isSuccess()) {
                        context.getPrepareData().getData().putBoolean("ccdnPrePareFail", true);
                        try {
                            NebulaDownloadStep.super.checkMainPackage(controller, context, callback);
                        } catch (Throwable t) {
                            // safety here
                        }
                    }
                }
            });
            canUseCCDNCache = true;
        } catch (Throwable t) {
            RVLogger.w("NebulaX.AriverInt:NebulaDownloadStep", "ccdn load exception, just ignore it!" + t.getMessage());
            context.getPrepareData().getData().putBoolean("ccdnPrePareFail", true);
        }
        return canUseCCDNCache;
    }
}
