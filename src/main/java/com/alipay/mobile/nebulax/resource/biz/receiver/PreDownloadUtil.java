/*
 * Schedules app pre-downloads. preDownload allows at most one full pass per configured number of
 * days, tracked by a timestamp in SharedPreferences. It then suspends task scheduling through
 * TaskControlManager and queues a DownloadRunnable on the serial nebulax_download queue. That
 * runnable submits one PreDownloadTask per app with its highest stored version, whitelisted apps
 * first, and then queues the call that resumes scheduling. Both preDownloadCheck and the download
 * callback end in preInstallIfEnabled.
 */
package com.alipay.mobile.nebulax.resource.biz.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PreDownloadUtil {

    /**
     * Each check goes onto the same serial queue as the pass that submits it, so checks run one at
     * a time.
     */
    public static void preDownloadCheck(AppModel app, String scene) {
        AsyncTaskExecutor.getInstance().executeSerially(new PreDownloadTask(app, scene), "nebulax_download");
    }

    /**
     * Installs only when NXResourceUtils.enablePreInstall allows it for this model, passing null
     * as the stream argument.
     */
    static void preInstallIfEnabled(AppModel app) {
        if (NXResourceUtils.enablePreInstall(app)) {
            RVLogger.d("NebulaX.AriverRes:PreDownloadUtil","needPreInstall "+ app.getAppId() + " " + app.getAppVersion());
            RVProxy.get(RVResourceManager.class).installApp(app, null);
        }
    }

    /**
     * 预加载
     */
    public static void preDownload(String scene) {
        RVLogger.d("NebulaX.AriverRes:PreDownloadUtil", "preDownload from scene: " + scene);
        TaskScheduleService service = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
        // Without a TaskScheduleService the pass is skipped entirely and the check timestamp is
        // left unchanged.
        if (service == null) {
            return;
        }
        final LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        ConfigService configService = (ConfigService) agent.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String userLeaveConfig = configService.getConfig("nebulax_user_leave_config");
        JSONObject jsonObject = JSONUtils.parseObject(userLeaveConfig);
        // Defaults to one day; a non-empty nebulax_user_leave_config replaces it with its
        // checkDownloadDay value.
        int CheckInterval = 1;
        if(jsonObject!=null && !jsonObject.isEmpty()){
            CheckInterval = JSONUtils.getInt(jsonObject,"checkDownloadDay");
        }
        SharedPreferences preferences = H5Utils.getContext().getSharedPreferences("nebulax_download", Context.MODE_PRIVATE);
        long lastCheckTime = preferences.getLong("last_nebulax_download_check_time", 0);
        long dayIntervalTime = TimeUnit.DAYS.toMillis(CheckInterval);
        long nowTime = System.currentTimeMillis();
        // abs makes a last-check time in the future count by its distance as well. Example: with a
        // one-day interval of 86,400,000 ms, a last check 25 hours ago gives 90,000,000 >=
        // 86,400,000 and a pass starts, while one 23 hours ago is skipped. With no stored time the
        // default 0 makes the gap the whole current epoch time, so the first call runs.
        long realInterval = Math.abs(nowTime - lastCheckTime);
        if(realInterval >= dayIntervalTime) {//达到检查间隔
            RVLogger.d("NebulaX.AriverRes:PreDownloadUtil","checkDownloadTime match begin download" );
            //保存最后执行的时间
            preferences.edit().putLong("last_nebulax_download_check_time", System.currentTimeMillis()).apply();
            //暂停任务调度
            TaskControlManager.getInstance().suppressStart();
            // The timestamp is saved and scheduling suppressed before the pass is queued, and
            // DownloadRunnable's finally queues the matching suppressEnd, so each suppressStart
            // here gets one resume.
            AsyncTaskExecutor.getInstance().executeSerially(new DownloadRunnable(scene), "nebulax_download");
        }else{
            RVLogger.d("NebulaX.AriverRes:PreDownloadUtil","checkDownloadTime ignore, CheckInterval:"+ dayIntervalTime + ", " +
                "lastCheckTime:"+lastCheckTime+" "+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(lastCheckTime));
        }

    }

    /**
     * Download callback that ignores every event except onFinish. onFinish runs the pre-install
     * check for the model captured at construction, not for the appId argument.
     */
    static class MyPackageDownloadCallback implements PackageDownloadCallback {

        private final AppModel model;

        public MyPackageDownloadCallback(AppModel model) {
            this.model = model;
        }

        @Override
        public void onPrepare(String appId) {

        }

        @Override
        public void onProgress(String appId, int percent) {

        }

        @Override
        public void onCancel(String appId) {

        }

        @Override
        public void onFinish(@Nullable String appId) {
            preInstallIfEnabled(model);
        }

        @Override
        public void onFailed(String appId, int errorCode, String errorMessage) {

        }
    }

    /**
     * Runs one pre-download pass for the scene, and always queues the scheduling resume
     * afterwards, even when download throws or returns early.
     */
    private static class DownloadRunnable implements Runnable {

        private String scene;

        DownloadRunnable(String scene) {
            this.scene = scene;
        }

        @Override
        public void run() {
            try {
                download();
            } finally {
                //恢复任务调度, queued after the checks submitted by this pass
                AsyncTaskExecutor.getInstance().executeSerially(new Runnable() {
                    @Override
                    public void run() {
                        TaskControlManager.getInstance().suppressEnd();
                    }
                }, "nebulax_download");
            }
        }

        private void download() {
            RVConfigService configStringService = RVProxy.get(RVConfigService.class);
            // A missing config service, or ariver_preDownload set to no, disables the pass; the
            // finally in run still resumes scheduling.
            if (configStringService == null || "no".equalsIgnoreCase(configStringService.getConfig("ariver_preDownload", null))) {
                // 关闭预加载配置
                return;
            }

            long beginTime = System.currentTimeMillis();
            Map<String, AppModel> allAppInfo = AppInfoStorage.getInstance().getAllHighestAppInfo();
            long getFromDBTime = System.currentTimeMillis() - beginTime;
            if (allAppInfo == null || allAppInfo.isEmpty()) {
                return;
            }
            String preDownConfig = configStringService.getConfig("h5_pkgpredownload", null);
            JSONArray preDownloadAppArr = configStringService.getConfigJSONArray("h5_4gPredownloadWhitelist");
            // Whitelist priority applies only when both h5_pkgpredownload and
            // h5_4gPredownloadWhitelist are present and prefer4GList is non-zero.
            if (!TextUtils.isEmpty(preDownConfig) && preDownloadAppArr != null) {
                JSONObject jsonObject = H5Utils.parseObject(preDownConfig);
                if (jsonObject != null && !jsonObject.isEmpty()) {
                    int prefer4GList = JSONUtils.getInt(jsonObject, "prefer4GList", 0);
                    if (prefer4GList != 0) {

                        // The first prefer4GList whitelist entries, in array order, are submitted
                        // ahead of all other apps. Each one submitted is removed from the map so
                        // the loop below does not submit it again. Example: prefer4GList 2 with
                        // whitelist [A, B, C] submits A and B first if storage has them, then
                        // everything else.
                        for (int i = 0; i < prefer4GList; i++) {
                            String appId = preDownloadAppArr.getString(i);
                            if (allAppInfo.keySet().contains(appId)) {
                                preDownloadCheck(allAppInfo.get(appId), scene);
                                allAppInfo.remove(appId);
                            }
                        }
                    }
                }
            }
            // The remaining apps follow in the map's iteration order.
            for (AppModel app : allAppInfo.values()) {
                preDownloadCheck(app, scene);
            }
            // size counts only the apps left after the whitelist removals, not every check
            // submitted.
            RVLogger.d("NebulaX.AriverRes:PreDownloadUtil", "preDownload done AllCost:" + (System.currentTimeMillis() - beginTime) + " getFromDBTime:" + getFromDBTime + " size:" + allAppInfo.size());
        }
    }

}
