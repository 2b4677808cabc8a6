/*
 * Reacts to experiment data events by reading push config and, when its expVersion differs from
 * the local data version, downloading the experiment file. The download starts at once when no
 * delay is configured or the local version is 0. Otherwise it is posted once under task id 1002
 * after a delay derived by DelayUtils, and an event arriving while that task is pending is
 * dropped. If scheduling throws, the download runs immediately.
 */
package com.alibaba.ut.abtest.event.internal;

import android.text.TextUtils;

import com.alibaba.evo.internal.downloader.ExperimentFileV4DownloadListener;
import com.alibaba.evo.internal.push.PushConfigData;
import com.alibaba.ut.abtest.event.EventListener;
import com.alibaba.ut.abtest.internal.ABTestController;
import com.alibaba.ut.abtest.internal.util.DelayUtils;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DownloadManager;
import unnamed.ErrorLogger6;
import unnamed.Event;
import unnamed.ExperimentDataPayload;
import unnamed.StringBuilderUtil2;
import unnamed.TaskExecutor;

public class ExperimentDataV4EventListener implements EventListener<ExperimentDataPayload> {

    /**
     * Hands the file URL and MD5 to DownloadManager, targeting its download directory, with a
     * listener that carries the new version. A missing URL yields task id -1, and any id of 0 or
     * below is logged as a failed enqueue without retry.
     */
    private void downloadExperimentData(final PushConfigData data) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        String expFile = data.expFile;
        String expFileMd5 = data.expFileMd5;
        long expVersion = data.expVersion;
        long taskId;
        if (TextUtils.isEmpty(expFile)) {
            taskId = -1;
        } else {
            ErrorLogger6.logInfo("DownloadManager", "【实验数据】数据文件开始下载，文件地址：" + expFile + "，文件MD5：" + expFileMd5);
            taskId = downloadManager.download(expFile, expFileMd5, downloadManager.getDownloadDir().getAbsolutePath(), null,
                    new ExperimentFileV4DownloadListener(expVersion));
        }
        if (taskId <= 0) {
            ErrorLogger6.logFailure("ExperimentDataV4EventListener", "【实验数据V4】数据文件下载任务添加失败，任务ID：" + taskId);
        }
    }

    @Override
    public void onEvent(Event<ExperimentDataPayload> event) throws Exception {
        ErrorLogger6.logDebug("ExperimentDataV4EventListener", "onEvent");

        final ExperimentDataPayload pushConfig = event.getEventValue();
        if (pushConfig == null || TextUtils.isEmpty(null)) {
            ErrorLogger6.logWarn("ExperimentDataV4EventListener", "【实验数据V4】内容为空，停止处理！");
            return;
        }

        final PushConfigData configData = CommonUtils.fromJson(null, PushConfigData.class);
        if (configData == null) {
            ErrorLogger6.logError("ExperimentDataV4EventListener", "【实验数据V4】数据文件配置解析错误，配置内容：null");
            AnalyticsTracker.trackAlarm("ServiceAlarm", "exp_json_illegal", "0", "",
                    false);
            return;
        }

        long newExperimentDataVersion = configData.expVersion;
        // Only an exact match is skipped; any other value, including a lower version, counts as
        // new.
        if (newExperimentDataVersion == ABTestController.getInstance().getDecisionService().getExperimentDataVersion()) {
            ErrorLogger6.logInfo("ExperimentDataV4EventListener", StringBuilderUtil2.createBuilder("【实验数据V4】数据文件未发现新版本, 本地版本=").append(ABTestController.getInstance().getDecisionService().getExperimentDataVersion()).toString());
            return;
        }

        ErrorLogger6.logInfo("ExperimentDataV4EventListener", StringBuilderUtil2.createBuilder("【实验数据V4】数据文件发现新版本。最新版本=").append(newExperimentDataVersion).append(", 本地版本=").append(ABTestController.getInstance().getDecisionService().getExperimentDataVersion()).toString());
        AnalyticsTracker.trackEvent("ExperimentDataReachType", "push_null");

        try {
            long downloadExperimentDataDelayTime = ABTestController.getInstance().getConfigService().getDownloadExperimentDataDelayTime();
            // A zero delay, or a local version of 0, bypasses the delay and downloads right away.
            if (downloadExperimentDataDelayTime == 0 || ABTestController.getInstance().getDecisionService().getExperimentDataVersion() == 0) {
                downloadExperimentData(configData);
                return;
            } else {
                // Only one delayed download may be pending. The pending runnable keeps the config
                // it captured, so a later event's config is not used.
                if (TaskExecutor.hasCallbacks(1002)) {
                    ErrorLogger6.logInfo("ExperimentDataV4EventListener", "【实验数据V4】数据文件下载任务已等待执行，取消本次下载。");
                } else {
                    // The configured delay is cast to int before DelayUtils derives the actual
                    // wait in milliseconds.
                    int delayTime = DelayUtils.getDelayTime((int) downloadExperimentDataDelayTime);
                    ErrorLogger6.logInfo("ExperimentDataV4EventListener", "【实验数据V4】数据文件下载任务" + delayTime + "毫秒后开始执行。");
                    TaskExecutor.postDelayed(1002, new Runnable() {
                        @Override
                        public void run() {
                            downloadExperimentData(configData);
                        }
                    }, delayTime);
                }
            }
        } catch (Throwable t) {
            // If reading config or posting the task throws, the download runs immediately rather
            // than being lost.
            downloadExperimentData(configData);
        }
    }
}
