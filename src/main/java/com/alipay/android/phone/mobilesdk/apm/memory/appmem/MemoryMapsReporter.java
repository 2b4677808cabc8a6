/*
 * Reports app memory data to monitoring, either as plain business log entries or with uploaded
 * memory maps snapshots. Each entry point first checks a sampling gate. The maps path then
 * schedules reportMaps on the RPC task queue. reportMaps zips each maps text with a result.info
 * header, uploads it only on Wi-Fi and under the size cap, and waits on a latch for the upload
 * callbacks to fill CloudIds. It then puts the cloud ids into params for the final biz report. The
 * single shared instance keeps the sample rates, the one-time enableMaps decision and the set of
 * warn keys already reported across calls.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.apm.resource.common.utils.FileUploaderUtil;
import com.alipay.android.phone.mobilesdk.apm.resource.common.utils.StreamUtil;
import com.alipay.android.phone.mobilesdk.apm.util.CollectionUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.monitor.util.FileUtils;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MemoryMapsReporter {
    public static final String CURRENTMAPS = "curMaps";
    public static final String LASTMAPS = "lastMaps";
    /**
     * Rate out of 100000 for the two-maps report; replaced by the "memory_check_maps_sample"
     * config value whenever that value is non-empty.
     */
    private int mapsSample = 1;

    /**
     * Rate out of 100000 for logAppMemory; replaced by the "memory_maps_upload_sample" config
     * value whenever that value is non-empty.
     */
    private int memorySample = 1;

    /**
     * Stays null until the first reportAbnormalAppMemory call that gets past its early returns. It
     * then holds that one sampling result for the life of the instance, and is turned to false
     * once every warn key has been reported.
     */
    private Boolean enableMaps = null;
    /**
     * Keys of config.warnMap that have already been reported, so each key triggers at most one
     * maps report per instance.
     */
    private final Set<String> reportedKeys = new CopyOnWriteArraySet<String>();
    /**
     * Resolved once, when the singleton is built, under the app's external "Memory" files
     * directory.
     */
    private final File mapsDir = new File(ContextHolder.getContext().getExternalFilesDir("Memory"), "memorymaps");

    // size limit for a single maps file, in KB
    public static int MAX_MAP_SIZE = 2048;

    /**
     * Filled by upload callbacks on another thread and read by reportMaps only after the latch
     * await.
     */
    static class CloudIds {
        String currentId;
        String lastId;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is built
     * lazily, and JVM class initialisation builds it exactly once.
     */
    private static class SingletonHolder {
        private static final MemoryMapsReporter sInstance = new MemoryMapsReporter();
    }

    public static MemoryMapsReporter getInstance() {
        return SingletonHolder.sInstance;
    }

    // true when a random number in [1, total] is not greater than the rate
    public static boolean sampling(int sampleRate, int total) {
        // Zero or negative inputs give false. Example: sampleRate 5, total 100000 gives nextInt
        // values 0..99999, which +1 makes 1..100000, so true comes only for 1..5, that is 5 in
        // 100000.
        if (total > 0 && sampleRate > 0) {
            if (sampleRate >= total) {
                return true;
            } else {
                Random random = new Random();
                int rand = random.nextInt(total) + 1;
                return rand <= sampleRate;
            }
        }
        return false;
    }

    public void mapsFileReport(@Nullable final String curMaps, @Nullable final String lastMaps, @NonNull final Map<String, String> params) {
        try {
            // Both snapshots are required here; with either one empty, nothing is logged at all.
            if (TextUtils.isEmpty(curMaps) || TextUtils.isEmpty(lastMaps)) {
                return;
            }
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            // Without a ConfigService, this overload neither samples nor reports anything.
            if (configService != null) {
                String sample = configService.getConfig("memory_check_maps_sample");
                if (!TextUtils.isEmpty(sample)) {
                    // A non-numeric value throws NumberFormatException. The outer catch swallows
                    // it, so that call reports nothing.
                    mapsSample = Integer.valueOf(sample);
                }
                // Calls that are not sampled still send the biz report with params, just without
                // any cloud ids.
                if (!sampling(mapsSample, 100000)) {
                    LoggerFactory.getMonitorLogger().mtBizReport("APM_TOP_MEMORY_REPORT", "TOP_MEMORY", "1001", params);
                    String message = "upload file return, random is more than " + mapsSample;
                    return;

                }

                TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(TaskScheduleService.class.getName());
                // Zipping, uploading and the up-to-two-minute wait all run on the RPC task queue
                // instead of the caller's thread.
                scheduleService.execute(TaskScheduleService.ScheduleType.RPC, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            reportMaps(curMaps, lastMaps, params, "TOP_MEMORY");
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "mapsFielsReport", e);
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "creatReportZipFile: ", throwable);
        }

    }

    /**
     * Single-snapshot overload with no sampling of its own; reportAbnormalAppMemory does the
     * gating before calling it.
     */
    public void mapsFileReport(@Nullable final String maps, @NonNull final Map<String, String> params) {

        try {
            if (TextUtils.isEmpty(maps)) {
                return;
            }
            TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.execute(TaskScheduleService.ScheduleType.RPC, new Runnable() {
                @Override
                public void run() {
                    try {
                        reportMaps(maps, null, params, "TOP_MEMORY_MAPS");
                    } catch (Throwable throwable) {
                        LoggerFactory.getTraceLogger().error("AppMemoryReporter", "mapsFileReport", throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "creatReportZipFile: ", throwable);
        }
    }

    /**
     * The latch starts at one count per file to upload. Each file releases its count either in the
     * upload callback or right away when uploadZip returns false, so the await ends once every
     * file is settled or after two minutes. topMemory becomes the biz report's type.
     */
    private void reportMaps(@NonNull String curMaps, @Nullable String lastMaps, @NonNull Map<String, String> params, String topMemory) {
        File curFile = null;
        File lastFile = null;

        boolean uploadLast = !TextUtils.isEmpty(lastMaps);
        int memoryInfoCount = uploadLast ? 2 : 1;
        CountDownLatch countDown = new CountDownLatch(memoryInfoCount);
        CloudIds cloudIds = new CloudIds();
        try {
            curFile = createZipFile(CURRENTMAPS, curMaps, params);
            boolean isUpload = uploadZip(curFile, countDown, CURRENTMAPS, cloudIds);
            // A skipped upload gets no callback, so its count has to be released here or the await
            // would run until timeout.
            if (!isUpload) {
                countDown.countDown();
            }
            if (uploadLast) {
                lastFile = createZipFile(LASTMAPS, lastMaps, params);
                boolean isLastUpload = uploadZip(lastFile, countDown, LASTMAPS, cloudIds);
                if (!isLastUpload) {
                    countDown.countDown();
                }
            }
            if (countDown.getCount() > 0) {
                // The await result is ignored: on timeout, params gets whatever ids the callbacks
                // have set so far, which may be null.
                countDown.await(2, TimeUnit.MINUTES);
            }
            // The id is null if the upload failed, was skipped or had not finished.
            params.put("curMapsReportId", cloudIds.currentId);
            if (uploadLast) {
                params.put("lastMapsReportId", cloudIds.lastId);
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "creatReportZipFile: ", throwable);
        } finally {
            if (curFile != null) {
                curFile.delete();
            }
            if (lastFile != null) {
                lastFile.delete();
            }
        }
        String message = "mapsFileReport: " + params;

        // Runs after the try/catch, so the biz report is sent even when zipping or uploading
        // threw.
        LoggerFactory.getMonitorLogger().mtBizReport("APM_TOP_MEMORY_REPORT", topMemory, "1001", params);

    }

    /**
     * Returns true only when an upload was started. In that case the callback owns the latch
     * count. A null file, a non-Wi-Fi network or an oversized zip return false.
     */
    private boolean uploadZip(@Nullable File file, CountDownLatch countDown, String mapsType, CloudIds cloudIds) {
        if (file != null && isWifi()) {
            LoggerFactory.getTraceLogger().info("AppMemoryReporter", "MemoryMaps zipFile size: " + file.length() + " type: " + mapsType);
            // The division is integer division in KB. Example: 2,098,175 bytes gives 2048, which
            // is not over 2048, so it uploads. 2,098,176 bytes gives 2049 and is rejected.
            if (file.length() / 1024 > MAX_MAP_SIZE) {
                LoggerFactory.getTraceLogger().error("AppMemoryReporter", "MemoryMapsReporter.MAX_MAP_SIZE error");
            } else {
                FileUploaderUtil.uploadFile("APM_MAPS_REPORT", file.getAbsolutePath(), new FileUploaderUtil.UploadCallback() {
                    @Override
                    public void onFileUpload(boolean success, String cloudId) {
                        try {
                            String resultMessage = "Maps upload success ? " + success;
                            if (success) {
                                // mapsType decides which CloudIds slot receives this upload's id.
                                if (mapsType.equals(CURRENTMAPS)) {
                                    cloudIds.currentId = cloudId;
                                } else {
                                    cloudIds.lastId = cloudId;
                                }
                                String idMessage = "cloudId: " + cloudId;
                            } else {
                                Log.e("AppMemoryReporter", "upload failed");
                            }
                        } catch (Throwable t) {
                            Log.e("AppMemoryReporter", "maps report upload result error!", t);
                            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "upload failed", t);
                        } finally {
                            // In finally, so the count is released on success, on failure and when
                            // the callback body throws.
                            countDown.countDown();
                        }
                    }
                });
                return true;
            }
        } else {
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "checkTaskCondition is false");
        }
        return false;
    }

    @Nullable
    private static File buildFile(File baseDir, String... path) {
        File file = null;
        try {
            String fileTName = TextUtils.join("_", path);
            file = new File(baseDir, fileTName);
            String message = "mapsfilepath: " + file.getPath();
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "generateTargetPath: ", t);
        }
        return file;
    }

    private SimpleDateFormat dateFormat;

    @Nullable
    private File createZipFile(String mapsType, @NonNull String mapsContent, @NonNull Map<String, String> reportInfo) {
        File zipFile = null;
        ZipOutputStream zipOut = null;
        try {
            if (dateFormat == null) {
                // Built once per instance on first use. The timestamp makes names from different
                // moments differ; the appId and mapsType parts separate the rest.
                dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
            }
            String now = dateFormat.format(new Date());
            String appId = reportInfo.get("appId");
            File mapsFile = buildFile(mapsDir, now, appId, mapsType);
            zipFile = buildFile(mapsDir, now, appId, mapsType + ".zip");
            FileUtils.writeFile(mapsFile, mapsContent, false);
            zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            // save result info
            ZipEntry zipEntryInfo = new ZipEntry("result.info");
            // save maps file
            ZipEntry zipEntryFile = new ZipEntry(mapsFile.getName());
            // save result info
            zipOut.putNextEntry(zipEntryInfo);
            // The writer is flushed but not closed, because closing it would also close zipOut
            // before the second entry is written.
            PrintWriter print = new PrintWriter(new OutputStreamWriter(zipOut, Charset.forName("UTF-8")));
            print.println("# MapsFileAnalysis. THIS FILE IS IMPORTANT FOR THE ANALYZER !!");
            print.println("reportInfo=" + JSON.toJSONString(reportInfo));
            // PrintWriter buffers, so flushing before closeEntry is what gets the text into the
            // result.info entry.
            print.flush();
            zipOut.closeEntry();
            // save maps file
            zipOut.putNextEntry(zipEntryFile);
            StreamUtil.copyFileToStream(mapsFile, zipOut);
            zipOut.closeEntry();
            mapsFile.delete();
            LoggerFactory.getTraceLogger().info("AppMemoryReporter", "getMapsZipFile is " + zipFile.getAbsolutePath());
            return zipFile;
        } catch (Throwable t) {
            t.printStackTrace();
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "creatReportZipFile: ", t);
        } finally {
            // The finally block runs before the method actually returns, so the caller receives a
            // zip whose stream is already closed.
            StreamUtil.closeQuietly(zipOut);
        }
        return null;
    }

    /**
     * Sends one NORMAL_MEMORY biz report with the memory item as JSON, unless the config value is
     * exactly "false" or sampling rejects the call. Without a ConfigService, nothing is sent.
     */
    public void logAppMemory(@NonNull AppMemoryInfoItem AppMemoryInfoItem, String appId, final String bitness) {

        final Map<String, String> logMap = new HashMap<String, String>();
        try {

            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                String config = configService.getConfig("memory_maps_upload_enable");
                if ("false".equals(config)) {
                    return;
                }

                String mapsSample = configService.getConfig("memory_maps_upload_sample");
                if (!TextUtils.isEmpty(mapsSample)) {
                    // A bad number throws here; the catch below logs it and nothing is reported.
                    memorySample = Integer.parseInt(mapsSample);
                }
                if (!sampling(memorySample, 100000)) {
                    String message = "upload maps data return, random is more than " + memorySample;
                    return;
                }
                // Every comma in the JSON is replaced. For example, {"a":1,"b":2} becomes
                // {"a":1||"b":2}.
                String curMemory = JSON.toJSONString(AppMemoryInfoItem).replaceAll(",", "||");
                logMap.put("curmemory", curMemory);
                logMap.put("AppId", appId);
                logMap.put("Bitness", bitness);

                String message = "appId: " + appId + " curmemory: " + curMemory;

                LoggerFactory.getMonitorLogger().mtBizReport("APM_TOP_MEMORY_REPORT", "NORMAL_MEMORY", "1001", logMap);

            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("AppMemoryReporter", "logAppMemory: ", th);
        }

    }

    /**
     * Sends logInfo unchanged as an APP_MEMORY_LEAK biz report, with no sampling or config check.
     */
    public void AppMemLeakReport(@NonNull HashMap<String, String> logInfo, final int Threshold) {

        String message = "MemLeakReport: " + JSON.toJSONString(logInfo);

        LoggerFactory.getMonitorLogger().mtBizReport("APM_TOP_MEMORY_REPORT", "APP_MEMORY_LEAK", "1001", logInfo);
    }

    /**
     * Compares the network type with "WIFI", ignoring case; a null type gives false.
     */
    private static Boolean isWifi() {

        String type_network_wifi = "WIFI";
        String type = NetUtil.getNetworkType(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (!(type_network_wifi.equalsIgnoreCase(type))) {
            return false;
        }
        return true;
    }


    /**
     * Reports a maps snapshot when any configured warn key's measured value reaches its threshold.
     * The checks run in order: enabled config, a non-empty warnMap, non-empty maps, the one-time
     * sampling decision, then check items with maps entries.
     */
    public void reportAbnormalAppMemory(@NonNull AppMemoryMapsReportConfig config, @Nullable AppMemoryCheckItem checkItem, @NonNull AppMemoryInfoSampling memInfo, @Nullable BehaviorInfo behaviorInfo, @Nullable String maps) {
        if (!config.enable) {
            return;
        }
        if (CollectionUtils.isEmpty(config.warnMap)) return;
        if (TextUtils.isEmpty(maps)) {
            return;
        }
        if (enableMaps == null) {
            // Decided once per instance out of 1,000,000. For example, a samplingRate of 1000
            // enables roughly 0.1% of instances.
            enableMaps = sampling(config.samplingRate, 1 * 1000 * 1000);
            LoggerFactory.getTraceLogger().debug("AppMemoryReporter", "enable report maps: " + enableMaps);
        }
        if (!enableMaps) {
            return;
        }
        if (checkItem == null) {
            // Check items are derived from memInfo when the caller passes none.
            checkItem = MemoryInfoCheckUtils.getCheckItems(memInfo, false);

        }
        if (checkItem == null || CollectionUtils.isEmpty(checkItem.mapsItems)) {
            return;
        }
        Map<String, Long> warnMap = null;
        Map<String, Long> checkMap = checkItem.mapsItems;
        // A key counts when both values exist and the measured value is at least the threshold.
        // For example, threshold 500 and measured 512 put 512 into warnMap, and the key is marked
        // so it is never reported again.
        for (Map.Entry<String, Long> entry : config.warnMap.entrySet()) {
            String key = entry.getKey();
            if (!reportedKeys.contains(key)) {
                Long value = entry.getValue();
                Long memValue = checkMap.get(key);
                if (value != null && memValue != null && memValue >= value) {
                    if (warnMap == null) {
                        warnMap = new HashMap<String, Long>();
                    }
                    warnMap.put(key, memValue);
                    reportedKeys.add(key);
                }
            }
        }
        if (warnMap != null && !warnMap.isEmpty()) {
            // When the count of reported keys reaches the number of warn keys, later calls return
            // at the enableMaps check.
            if (reportedKeys.size() == config.warnMap.size()) {
                enableMaps = false;
                LoggerFactory.getTraceLogger().debug("AppMemoryReporter", "all reported, stop checking");
            }
            final String bitStr = String.valueOf(LoggerFactory.getLogContext().runningBit());
            Map<String, String> params = new HashMap<String, String>();
            params.put("Bitness", bitStr);
            // Triggered keys joined by "&", for example "a&b".
            params.put("memorykey", TextUtils.join("&", warnMap.keySet()));
            params.put("memoryInfo", MemoryInfoCheckUtils.safeGuardJson(JSON.toJSONString(memInfo)));
            params.put("warnMeminfo", MemoryInfoCheckUtils.safeGuardJson(JSON.toJSONString(warnMap)));
            params.put("behaviorinfo", MemoryInfoCheckUtils.safeGuardJson(JSON.toJSONString(behaviorInfo)));
            params.put("appId", memInfo.appId);
            MemoryMapsReporter.getInstance().mapsFileReport(maps, params);
            LoggerFactory.getTraceLogger().info("AppMemoryReporter", "topAppMemoryUsageReport, reportMemInfo: " + warnMap + " BehaviorInfo: " + behaviorInfo);
        }
    }
}
