/*
 * Samples the main process's memory map (/proc/self/maps) while the app is in the foreground,
 * groups the samples by the micro application on top, and turns each group into a summary kept in
 * a short recent-app history. init loads config, registers lifecycle and foreground/background
 * callbacks on MonitorCallbacks, and wires the cached distribution into AppMemoryMonitorService.
 * Moving to the foreground calls start, a top-app switch calls onTopAppChanged, and moving to the
 * background calls stop; each posts an AppMemoryCollectorRunnable to the work handler with a run
 * type (1 start, 2 stop, 3 periodic, 4 app change). Each run samples, files the sample through
 * handleSampleResult, reports, and reschedules itself while started and in the foreground.
 * getReportInfo folds pending samples into the history and formats it as text.
 */
package com.alipay.android.phone.mobilesdk.apm.memory.appmem;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.CircularArray;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.component.IFLStartAppMonitor;
import com.alipay.android.phone.mobilesdk.apm.resource.ActivityLifeCycleCallbacksAdapter;
import com.alipay.android.phone.mobilesdk.apm.resource.common.utils.MemInfoMonitorUtil;
import com.alipay.android.phone.mobilesdk.apm.util.CollectionUtils;
import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.mdap.BehaviorEventListener;
import com.alipay.mobile.mdap.MdapLogDispatcher;
import com.alipay.mobile.monitor.api.memory.AppMemoryMonitorService;
import com.alipay.mobile.quinox.data.DataProvider;
import com.alipay.mobile.quinox.utils.ContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Single shared instance holding all monitor state. Callbacks on the main handler change the top
 * app, behavior info and start/stop state, while collector runs on the work handler read and
 * update the sampling lists, history and maps text.
 */
@Keep
public class AppMemoryMonitor {
    /**
     * Compile-time switch that gates debug logging in the leak check and in click handling.
     */
    public static final boolean DEBUG = false;

    /**
     * The four keys below are read from ConfigService in initConfig, and each value is parsed as
     * JSON into its own config class.
     */
    static final String APP_MEMORY_REPORT_CONFIG = "top_app_memory_report_config";
    static final String APP_MEMORY_MONITOR_CONFIG = "app_memory_monitor_config";
    static final String APP_MEMORY_LEAK_CONFIG = "app_memory_leak_config";
    static final String APP_MEMORY_MAPS_REPORT_CONFIG = "app_memory_maps_report_config";
    private static final String TAG = "AppMemoryMonitor";

    /**
     * Filled lazily by getTopApp once the launcher agent reports it is initialized, then reused on
     * later calls.
     */
    private static MicroApplicationContext sMicroApplicationContext;

    /**
     * Set before the main-process check, so a second init call returns early even in other
     * processes.
     */
    private boolean mInited = false;

    /**
     * True from start until stop or onCrash. compareAndSet in both methods ensures that only one
     * start schedules a type 1 run and only one stop schedules a type 2 run.
     */
    private final AtomicBoolean mStarted = new AtomicBoolean();

    private String mCurrentAppId;

    /**
     * Previous sampling result, possibly null. collectAppMemoryUsage compares it with the new one
     * for the "singlecheck" report.
     */
    private AppMemoryInfoSampling mLastSampling = null;
    /**
     * Updated with every sampling and registered with AppMemoryMonitorService in init, so that
     * service sees the latest values.
     */
    private final AppVirtualMemoryDistributionImpl mCachedMemoryInfo = new AppVirtualMemoryDistributionImpl();
    /**
     * Reset on each top-app switch, then filled by click events (spm fields) and page ids from the
     * full-link callback.
     */
    private final BehaviorInfo mCurrentBehaviorInfo = new BehaviorInfo();

    private final MonitorCallbacks mTopAppsMonitor = new MonitorCallbacks();

    /**
     * Per-app summaries in oldest-first order. They are trimmed from the start before each addLast
     * so the size never exceeds mMemoryConfig.maxRecentApp.
     */
    private final CircularArray<AppMemoryInfoItem> mRecentAppMemoryInfoArray = new CircularArray<>();

    /**
     * Samples of the current top app since the last app boundary. endCurrentApp and onCrash
     * summarize them.
     */
    private final List<AppMemoryInfoSampling> mCurrentAppSamplingList = new ArrayList<>();
    private AppMemoryConfig mMemoryConfig;

    private TopAppMemoryReportConfig mTopMemoryReportConfig;

    private AppMemLeakConfig mAppMemLeakConfig;

    private AppMemoryMapsReportConfig mMapsReportConfig;

    /**
     * Maps text from the last closed-out app. It is the baseline for the next "entirecheck"
     * report.
     */
    private String mLastAppMapsContents = null;
    /**
     * Raw maps text from the latest sampling, stored even when it is null or empty.
     */
    private String mCurrentAppMapsContent = null;

    /**
     * Process age in seconds when init ran, reported as InitDelay.
     */
    private long mInitDelaySeconds = 0;
    private long mLastSamplingTimeMillis = 0;

    /**
     * Wall-clock time of the last background-to-foreground transition. Zero means no transition
     * yet, and getReportInfo then prints -1.
     */
    private long mLastForegroundTimeMillis = 0;

    /**
     * Bumped for every scheduled collector run. A runnable proceeds only if its number is still
     * the latest.
     */
    private final AtomicInteger mSerialNumber = new AtomicInteger();
    private final String mRunningBit = String.valueOf(LoggerFactory.getLogContext().runningBit());

    public static AppMemoryMonitor getInstance() {
        return SingletonHolder.sInstance;
    }

    private AppMemoryMonitor() {
    }

    /**
     * Called when a crash report is built. It returns null when the monitor is disabled or the
     * history is empty. Otherwise it gives a header line with timing, a summary line, and one JSON
     * object per history item. Any throwable is logged and null is returned.
     */
    @Keep
    public static String getReportInfo() {
        try {
            final AppMemoryMonitor memoryMonitor = AppMemoryMonitor.getInstance();
            if (memoryMonitor.mMemoryConfig == null || !memoryMonitor.mMemoryConfig.enable) {
                LoggerFactory.getTraceLogger().debug(TAG, "disabled");
                return null;
            }

            // Also clears mStarted, so a collector run that is already queued will not reschedule
            // itself.
            memoryMonitor.onCrash(); // save current app info.

            final CircularArray<AppMemoryInfoItem> appMemoryInfoArray = memoryMonitor.mRecentAppMemoryInfoArray;
            if (appMemoryInfoArray.isEmpty()) {
                LoggerFactory.getTraceLogger().debug(TAG, "no mem info");
                return null;
            }

            StringWriter out = new StringWriter();
            PrintWriter writer = new PrintWriter(out);

            // write monitor info

            writer.write("LastForegroundTime=");
            if (memoryMonitor.mLastForegroundTimeMillis > 0) {
                // Integer seconds since the last foreground entry, for example (100500 - 40000) /
                // 1000 = 60 after truncation.
                writer.print((AppMemoryMonitor.timeMarkMillis() - memoryMonitor.mLastForegroundTimeMillis) / 1000);
            } else {
                writer.print(-1);
            }
            writer.print("s");
            writer.print(" InitDelay=");
            writer.print(memoryMonitor.mInitDelaySeconds);
            writer.print("s");
            writer.print(" ProcessAliveTime=");
            writer.print(getProcessAliveTimeMillis() / 1000);
            writer.print("s");
            writer.println();

            // write item list info

            long duration = (appMemoryInfoArray.getLast().endTimeMillis - appMemoryInfoArray.getFirst().startTimeMillis) / 1000;
            writer.print("MemoryInfo: ");
            writer.print("itemCount=");
            writer.print(appMemoryInfoArray.size());
            writer.print(" duration=");
            writer.print(duration);
            writer.println("s");

            writer.println();

            final int count = appMemoryInfoArray.size();
            for (int i = 0; i < count; i++) {
                writer.print("Item #");
                writer.println(i);

                // Each item is written as one JSON line under its "Item #i" header.
                JSON.writeJSONStringTo(appMemoryInfoArray.get(i), writer);
                writer.println();
            }

            writer.flush();

            String reportInfo = out.toString();
            LoggerFactory.getTraceLogger().debug(TAG, "reportInfo: " + reportInfo);

            // The assembled text goes through MemoryInfoCheckUtils.safeGuardJson before it is
            // returned.
            return MemoryInfoCheckUtils.safeGuardJson(reportInfo);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "get report info", e);
        }

        return null;
    }

    /**
     * Runs its body at most once and only does work in the main process. If the config is
     * disabled, nothing is registered. The behavior-event and full-link listeners are added only
     * when the top-app report is enabled, because they only feed BehaviorInfo for those reports.
     */
    public void init() {
        LoggerFactory.getTraceLogger().debug(TAG, "init");

        if (mInited) {
            LoggerFactory.getTraceLogger().warn(TAG, "already init");
            return;
        }
        mInited = true;

        if (!LoggerFactory.getProcessInfo().isMainProcess()) {
            return;
        }

        // Must come first: every later step reads the config fields, and initConfig guarantees
        // they are non-null.
        initConfig();

        if (!mMemoryConfig.enable) {
            LoggerFactory.getTraceLogger().info(TAG, "disabled by config");
            return;
        }

        mInitDelaySeconds = getProcessAliveTimeMillis() / 1000;
        LoggerFactory.getTraceLogger().debug(TAG, "init delay: " + mInitDelaySeconds + " s");

        Application application = ContextHolder.getContext();
        application.registerActivityLifecycleCallbacks(mTopAppsMonitor);

        ProcessFgBgWatcher foreGroundListener = ProcessFgBgWatcher.getInstance();
        foreGroundListener.registerCallback(mTopAppsMonitor);

        if (mTopMemoryReportConfig.enable) {
            MdapLogDispatcher.registerBehaviorEventListener(mTopAppsMonitor);
            FullLinkSdk.getDriverApi().registerFLStartAppMonitor(mTopAppsMonitor);
        }

        // Replays the current state once. When the process is already in the foreground, start
        // runs now. Otherwise stop is called, which only logs "not running" because nothing has
        // started yet.
        if (foreGroundListener.isProcessForeground(application)) {
            mTopAppsMonitor.onMoveToForeground(foreGroundListener.getLastFgActivity());
        } else {
            mTopAppsMonitor.onMoveToBackground(foreGroundListener.getLastFgActivity());
        }

        AppMemoryMonitorService.getInstance().setVirtualMemoryImpl(mCachedMemoryInfo);
        LoggerFactory.getTraceLogger().debug(TAG, "init complete");
    }

    /**
     * Elapsed realtime minus the stored "process_launch_time". Returns 0 when the stored value is
     * missing or not a Long.
     */
    private static long getProcessAliveTimeMillis() {
        Object value = DataProvider.getData("process_launch_time");
        return (value instanceof Long) ? SystemClock.elapsedRealtime() - (Long) value : 0L;
    }

    /**
     * Begins a sampling session. It refreshes the cached top app, records its id, and posts an
     * immediate type 1 run that clears the sample list before adding the first sample.
     */
    private void start() {
        if (!mMemoryConfig.enable) {
            LoggerFactory.getTraceLogger().info(TAG, "disabled by config");
            return;
        }

        if (!mStarted.compareAndSet(false, true)) {
            LoggerFactory.getTraceLogger().debug(TAG, "already started");
            return;
        }

        mTopAppsMonitor.updateTopApp();
        mCurrentAppId = getAppId(mTopAppsMonitor.getCurrentTopApp());
        scheduleCollector(1, 0L, mCurrentAppId, null);

        LoggerFactory.getTraceLogger().debug(TAG, "started");
    }

    /**
     * Ends the session with an immediate type 2 run. That run closes out the current app's samples
     * and does not reschedule, because mStarted is now false.
     */
    private void stop() {
        if (!mStarted.compareAndSet(true, false)) {
            LoggerFactory.getTraceLogger().error(TAG, "not running");
            return;
        }

        scheduleCollector(2, 0L, mCurrentAppId, null);

        LoggerFactory.getTraceLogger().debug(TAG, "stopped");
    }

    /**
     * Every call takes a new serial number, so the new run supersedes any run still pending. For
     * example, a periodic run with serial 5 is posted for 30 s, then an app switch posts serial 6;
     * when serial 5 fires, 6 - 5 = 1 > 0 and it returns without sampling. scheduledRunTime is used
     * only to log how late the run started.
     */
    private void scheduleCollector(@RunType int flag, long delayTime, String lastAppId, String nextAppId) {
        Handler handler = getWorkHandler();

        AppMemoryCollectorRunnable runnable = new AppMemoryCollectorRunnable();
        runnable.runType = flag;
        runnable.currentApp = lastAppId;
        runnable.nextApp = nextAppId;
        runnable.serialNumber = mSerialNumber.incrementAndGet();
        runnable.scheduledRunTime = timeMarkMillis() + delayTime;

        handler.postDelayed(runnable, delayTime);

        LoggerFactory.getTraceLogger().debug(TAG,
                "schedule collector, type:" + flag + ", delay:" + delayTime + "ms, serial:" + runnable.serialNumber);
    }

    /**
     * Called on the main handler when the resumed activity's top app changes. The type 4 run is
     * delayed by appDelay and carries lastAppId, so the history item closed out by that run is
     * labeled with the app that was left, not the new one.
     */
    final void onTopAppChanged(MicroApplication lastApp, MicroApplication newApp) {
        mCurrentBehaviorInfo.reset();

        String lastAppId = getAppId(lastApp);
        String newAppId = getAppId(newApp);
        mCurrentBehaviorInfo.appId = newAppId;

        mCurrentAppId = newAppId;
        LoggerFactory.getTraceLogger().info(TAG, "onTopAppChanged: " + lastAppId + " -> " + newAppId);

        scheduleCollector(4, mMemoryConfig.appDelay, lastAppId, newAppId);
    }

    /**
     * Summarizes the pending samples under mCurrentAppId, like endCurrentApp, but without reports,
     * leak check, logging, or clearing the list. It also stops further rescheduling by clearing
     * mStarted.
     */
    private void onCrash() {
        mStarted.set(false);
        try {
            final List<AppMemoryInfoSampling> samplingList = mCurrentAppSamplingList;
            if (samplingList.isEmpty()) {
                LoggerFactory.getTraceLogger().warn(TAG, "no sampling: " + mCurrentAppId);
                return;
            }

            LoggerFactory.getTraceLogger().debug(TAG,
                    "onCrash: " + mCurrentAppId + ", sample size: " + samplingList.size());

            AppMemoryInfoItem memoryInfo = getAppMemoryInfoItem(samplingList, mCurrentAppId);
            // Makes room before the append. For example, with size 10 and maxRecentApp 10,
            // overflow is 1: one oldest item is dropped and the size stays 10 after addLast.
            int overflow = mRecentAppMemoryInfoArray.size() - mMemoryConfig.maxRecentApp + 1;
            if (overflow > 0) {
                mRecentAppMemoryInfoArray.removeFromStart(overflow);
            }
            mRecentAppMemoryInfoArray.addLast(memoryInfo);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "fail save current app info", e);
        }
    }


    /**
     * Body of every collector run on the work handler. It samples, publishes the sample to the
     * cached distribution and the offline dump, files it by run type, reports, then reschedules.
     * Exceptions in sampling or reporting are logged and do not prevent rescheduling.
     */
    private void collectAppMemoryUsage(@RunType int runType, String lastAppId, String nextAppId) {
        LoggerFactory.getTraceLogger().debug(TAG,
                "start sampling memory usage: app:" + lastAppId + ", nextApp:" + nextAppId);

        try {
            final long startTime = timeMarkMillis();

            // Uses -1000 before the first sampling, so the first log shows -1.0 seconds.
            long actualInterval = mLastSamplingTimeMillis > 0 ? startTime - mLastSamplingTimeMillis : -1000;
            LoggerFactory.getTraceLogger().debug(TAG,
                    "actual sampling interval: " + (((float) actualInterval) / 1000) + " seconds");

            // Captured before collectAppMemoryUsageImpl overwrites mCurrentAppMapsContent, so the
            // single check can compare the previous maps text with the new one.
            String lastAppMapsContent = mCurrentAppMapsContent;

            AppMemoryInfoSampling currentSampling = collectAppMemoryUsageImpl();

            mCachedMemoryInfo.update(currentSampling);

            MemInfoMonitorUtil.dumpOfflineMemoryInfo(runType, nextAppId, currentSampling, mMemoryConfig);

            handleSampleResult(currentSampling, runType, lastAppId, nextAppId);

            AppMemoryCheckItem currentCheckItem = null;
            // Needs two consecutive non-null samplings. The first run in a process, and the run
            // after a failed read, skip this report.
            if (currentSampling != null && mLastSampling != null && mTopMemoryReportConfig.enable) {
                currentCheckItem = MemoryInfoCheckUtils.getCheckItems(currentSampling, true);
                AppMemoryCheckItem lastCheckItem = MemoryInfoCheckUtils.getCheckItems(mLastSampling, true);
                AppMemoryChecker.topAppMemoryUsageReport(lastAppId, mTopMemoryReportConfig, currentCheckItem,
                        lastCheckItem, mCurrentBehaviorInfo, mCurrentAppMapsContent, lastAppMapsContent,
                        "singlecheck", "");
            }

            if (currentSampling != null && mMapsReportConfig.enable) {
                MemoryMapsReporter.getInstance().reportAbnormalAppMemory(mMapsReportConfig, currentCheckItem,
                        currentSampling, mCurrentBehaviorInfo, mCurrentAppMapsContent);
            }

            // Updated after reporting, so the next run compares against this sampling. A null
            // sampling is stored too, which skips the next single check.
            mLastSamplingTimeMillis = timeMarkMillis();
            mLastSampling = currentSampling;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "collect memory", e);
        }

        // The periodic chain continues only while started and in the foreground. After stop,
        // onCrash or a background move, no type 3 run is posted. It uses mCurrentAppId, which
        // onTopAppChanged may have changed since this run was scheduled.
        if (mStarted.get()) {
            if (!mTopAppsMonitor.inForeground) {
                LoggerFactory.getTraceLogger().info(TAG, "in background");
                return;
            }

            scheduleCollector(3, mMemoryConfig.checkInterval, mCurrentAppId, null);
        }
    }

    /**
     * Reads the whole maps file and parses it into detailMemoryInfo. It then adds multimedia, so
     * and aop data unless the matching no* config flag is set. It returns null when the read fails
     * or the text is empty.
     */
    @Nullable
    private AppMemoryInfoSampling collectAppMemoryUsageImpl() {
        final long startTime = timeMarkMillis();
        // Taken from the live top app at sampling time, so it can differ from the lastAppId the
        // caller passes.
        String appId = getAppId(getTopApp());

        String mapText = null;
        try {
            mapText = readFileAsUtf8(new File("/proc/self/maps"));
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error(TAG, "fail read maps: " + e);
        }
        mCurrentAppMapsContent = mapText;
        if (TextUtils.isEmpty(mapText)) {
            LoggerFactory.getTraceLogger().error(TAG, "no maps info");
            return null;
        }

        AppMemoryInfoSampling sampling = new AppMemoryInfoSampling();
        sampling.appId = appId;
        sampling.timeMillis = startTime;
        sampling.detailMemoryInfo = MemoryInfoCheckUtils.getMapsInfo(mapText);

        if (!mMemoryConfig.noMmediaCheck) {
            sampling.multimediaInfo = MemoryInfoCheckUtils.getMultimediaMemoryInfo();
        }
        if (!mMemoryConfig.noSoCheck) {
            MemoryInfoCheckUtils.fillSoMemoryInfo(sampling);
        }
        if (!mMemoryConfig.noAopCheck) {
            sampling.aopMemory = MemoryInfoCheckUtils.getAopMemoryInfo();
        }

        long cost = timeMarkMillis() - startTime;
        LoggerFactory.getTraceLogger().debug(TAG, "collect cost " + cost + " ms");
        return sampling;
    }

    /**
     * Decides which app a sample belongs to. Run types other than 1 to 4 leave the list untouched.
     */
    private void handleSampleResult(@Nullable AppMemoryInfoSampling currentSampling, @RunType int runType,
                                    String lastAppId, String nextAppId) {

        LoggerFactory.getTraceLogger().debug(TAG, "handleSampleResult(): runType = [" + runType +
                "], currentAppId = [" + lastAppId + "], nextAppId = [" + nextAppId +
                "], sampling=" + JSON.toJSONString(currentSampling));

        switch (runType) {
            // Type 1 clears the list and then falls through on purpose, so the first sample of a
            // session is added just like a periodic one.
            case 1: // start
                mCurrentAppSamplingList.clear();
            case 3: // periodic sampling
                if (currentSampling != null) {
                    mCurrentAppSamplingList.add(currentSampling);
                }
                break;

            case 4: // top app changed
            case 2: // stop
                // With a positive appDelay, a type 4 sample is taken after the switch and belongs
                // to the new app. So it is kept out of the closing app's summary and seeds the new
                // list below. For example, with appDelay 2000, a switch from A to B summarizes A's
                // earlier samples, and the sample at +2 s starts B's list. For type 2 the list
                // stays empty after clearing.
                if (currentSampling != null && (runType != 4 || mMemoryConfig.appDelay <= 0)) {
                    mCurrentAppSamplingList.add(currentSampling);
                }

                endCurrentApp(mCurrentAppSamplingList, lastAppId, nextAppId);

                mCurrentAppSamplingList.clear();
                if (runType == 4 && currentSampling != null) {
                    mCurrentAppSamplingList.add(currentSampling);
                }
                break;
        }
    }

    /**
     * Closes out one app. It summarizes the samples, trims and appends to the history, runs the
     * "entirecheck" report against the previous history item, rotates the maps baseline, logs the
     * summary, and runs the leak check. An empty list only logs a warning.
     */
    private void endCurrentApp(@NonNull List<AppMemoryInfoSampling> samplingList, String lastAppId, String nextAppId) {
        if (samplingList.isEmpty()) {
            LoggerFactory.getTraceLogger().warn(TAG, "no sampling: " + lastAppId + ", " + nextAppId);
            return;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "endCurrentApp: " + lastAppId +
                ", sample size: " + samplingList.size() + ", nextApp: " + nextAppId);

        AppMemoryInfoItem memoryInfo = getAppMemoryInfoItem(samplingList, lastAppId);
        int overflow = mRecentAppMemoryInfoArray.size() - mMemoryConfig.maxRecentApp + 1;
        if (overflow > 0) {
            mRecentAppMemoryInfoArray.removeFromStart(overflow);
        }

        // Read after trimming but before addLast, so it is the previous app's summary. It is null
        // when the history is empty, and then getCheckItems receives null.
        AppMemoryInfoItem preAppitem = null;
        if (!mRecentAppMemoryInfoArray.isEmpty()) {
               preAppitem = mRecentAppMemoryInfoArray.getLast();
        }

        mRecentAppMemoryInfoArray.addLast(memoryInfo);

        if (mTopMemoryReportConfig.enable) {
            AppMemoryChecker.topAppMemoryUsageReport(lastAppId, mTopMemoryReportConfig,
                    MemoryInfoCheckUtils.getCheckItems(memoryInfo), MemoryInfoCheckUtils.getCheckItems(preAppitem),
                    mCurrentBehaviorInfo, mCurrentAppMapsContent, mLastAppMapsContents,
                    "entirecheck", lastAppId);
        }

        // Rotated after the report, so the next close-out compares against this app's final maps
        // text.
        mLastAppMapsContents = mCurrentAppMapsContent;

        MemoryMapsReporter.getInstance().logAppMemory(memoryInfo, lastAppId, mRunningBit);

        checkAppMemLeak(samplingList, lastAppId);

        String text = JSON.toJSONString(memoryInfo);
        LoggerFactory.getTraceLogger().info(TAG, "app memory: " + text);
    }

    /**
     * Looks for steady growth of configured maps keys across one app's samples. It needs the check
     * enabled, keys present, at least minSamplingSize samples, and MemoryMapsReporter.sampling to
     * accept uploadSample against 100000. A key is reported when enough consecutive steps rise and
     * the total growth exceeds a threshold.
     */
    private void checkAppMemLeak(@NonNull List<AppMemoryInfoSampling> samplingList, String appId) {
        if (!mAppMemLeakConfig.enable || mAppMemLeakConfig.checkMemKeys == null || samplingList.isEmpty()) {
            return;
        }

        if (samplingList.size() < mAppMemLeakConfig.minSamplingSize) {
            String debugStr = "samplingList.size() is lesst than " + mAppMemLeakConfig.minSamplingSize;
            if (DEBUG)
                LoggerFactory.getTraceLogger().debug(TAG, debugStr);
            return;
        }

        if (!MemoryMapsReporter.sampling(mAppMemLeakConfig.uploadSample, 100000)) {
            return;
        }

        try {
            int totalSize = samplingList.size();
            // memMapList存放totalSize个maps项列表
            List<Map<String, Long>> memMapList = new ArrayList<>(totalSize);
            for (AppMemoryInfoSampling s : samplingList) {
                AppMemoryCheckItem appMemoryCheckItem = MemoryInfoCheckUtils.getCheckItems(s, false);
                if (appMemoryCheckItem != null && CollectionUtils.isNotEmpty(appMemoryCheckItem.mapsItems)){
                    memMapList.add(appMemoryCheckItem.mapsItems);
                } else {
                    memMapList.add(new HashMap<String, Long>());
                }
            }

            Map<String, Long> lastSamplingMapRecord = memMapList.get(totalSize - 1);

            // 计算requireRiseNum & requireDiffValue
            double riseRate = mAppMemLeakConfig.riseRate;
            // A negative ratio becomes -10000.0, making the growth threshold hugely negative so
            // the rise count alone decides. For example, with totalSize 10, requireDiffValue is
            // -100000.
            double ratio = mAppMemLeakConfig.ratio >= 0 ? mAppMemLeakConfig.ratio : -10000.0;

            // Thresholds scale with the sample count. For example, riseRate 0.6 and ratio 50 with
            // 10 samples give ceil(6.0) = 6 required rises and (int) 500 required growth.
            int requireRiseNum = (int) Math.ceil(riseRate * totalSize);
            int requireDiffValue = (int) (ratio * totalSize);

            List<String> checkMemKeys = mAppMemLeakConfig.checkMemKeys;
            String checkKey;
            for (int i = 0, t = checkMemKeys.size(); i < t; i++){
                checkKey = checkMemKeys.get(i);
                Long currentValue = lastSamplingMapRecord.get(checkKey);
                Long firstMemValue = memMapList.get(0).get(checkKey);
                // A key missing from the first or last sample is skipped entirely.
                if(currentValue != null && firstMemValue != null){
                    int riseNum = 0;
                    Long nextVal = null, curVal = null;
                    List<Long> memValList = new ArrayList<>(totalSize);
                    // Walks consecutive pairs, skipping pairs where either map is empty. Only
                    // strict increases count as rises. For example, values 100, 120, 110, 130 give
                    // rises on 100->120 and 110->130, so riseNum is 2 and memValList is 100, 120,
                    // 110, with 130 appended after the loop.
                    for (int j = 0; j < (totalSize - 1); j++){
                        Map<String, Long> curMemMap = memMapList.get(j);
                        Map<String, Long> nextMemMap = memMapList.get(j + 1);
                        if(curMemMap.isEmpty() || nextMemMap.isEmpty()){
                            continue;
                        }
                        curVal = curMemMap.get(checkKey);
                        nextVal = nextMemMap.get(checkKey);
                        if (curVal != null && nextVal != null) {
                            if ((nextVal - curVal) > 0)
                                riseNum++;
                            memValList.add(curVal);
                        }
                    }

                    // add lastValue
                    if(nextVal != null) {
                        memValList.add(nextVal);
                    }

                    // 对未存在或无效项过滤
                    if(memValList.isEmpty()){
                        continue;
                    }

                    // Growth from the first to the last sample, averaged over totalSize rather
                    // than the number of steps. For example, 100 to 130 over 4 samples gives
                    // diffValue 30 and gradient 7.50.
                    long diffValue = (currentValue - firstMemValue);
                    double gradient = (double) diffValue / totalSize;

                    // Both conditions must hold, and the growth must be strictly greater than the
                    // threshold.
                    if(riseNum >= requireRiseNum && diffValue > requireDiffValue){
                        HashMap<String, String> report = new HashMap<>();
                        report.put("Bitness", mRunningBit);
                        report.put("appId", appId);
                        report.put("diffValue", String.valueOf(diffValue));
                        report.put("gradient", String.format("%.2f", gradient));
                        report.put("memKey", checkKey);
                        report.put("memValueList", TextUtils.join("|", memValList));
                        report.put("riseNum", String.valueOf(riseNum));
                        report.put("totalSize", String.valueOf(totalSize));
                        MemoryMapsReporter.getInstance().AppMemLeakReport(report, mAppMemLeakConfig.uploadSample);
                    }

                    String debugStr = String.format(
                            "checkKey: %s, AppId: %s, gradient: %s, samplingList.size: %s, riseNum: %s, diffValue: %s, memValueList: %s",
                            checkKey, appId, gradient, totalSize, riseNum, diffValue, JSON.toJSONString(memValList));
                    if (DEBUG) {
                        LoggerFactory.getTraceLogger().debug(TAG, debugStr);
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "checkAppMemLeak", e);
        }
    }

    /**
     * Builds one history item from a non-empty list, because index 0 is read. The time span is
     * truncated to whole seconds, for example first 1000 and last 61500 give 60 s.
     */
    private static AppMemoryInfoItem getAppMemoryInfoItem(@NonNull List<AppMemoryInfoSampling> samplingList, String appId) {
        AppMemoryInfoItem memoryInfo = new AppMemoryInfoItem();
        MemoryInfoCheckUtils.calculateAverage(samplingList, memoryInfo);

        AppMemoryInfoSampling last = samplingList.get(samplingList.size() - 1);
        memoryInfo.appId = appId;
        memoryInfo.startTimeMillis = samplingList.get(0).timeMillis;
        memoryInfo.endTimeMillis = last.timeMillis;
        memoryInfo.durationSeconds = (last.timeMillis - samplingList.get(0).timeMillis) / 1000;
        memoryInfo.samplingCount = samplingList.size();
        return memoryInfo;
    }

    /**
     * Loads the four configs only if the main or top-report config is still unset. Each key is
     * parsed on its own, and the main config is discarded when isValidConfig fails. Anything
     * missing, unparseable or lost to an exception is replaced by a default instance, so all four
     * fields are non-null afterwards, which later code relies on without checks.
     */
    private void initConfig() {
        AppMemoryConfig old = mMemoryConfig;
        TopAppMemoryReportConfig oldReport = mTopMemoryReportConfig;
        if (old != null && oldReport != null) {
            return;
        }

        AppMemoryConfig config = null;
        AppMemLeakConfig memLeakConfig = null;
        TopAppMemoryReportConfig tac = null;
        try {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            // Without a ConfigService, every config falls back to its defaults.
            if (configService == null) {
                config = new AppMemoryConfig();
                tac = new TopAppMemoryReportConfig();
                memLeakConfig = null;
            } else {
                String configContent = configService.getConfig(APP_MEMORY_MONITOR_CONFIG);
                LoggerFactory.getTraceLogger().debug(TAG, "config: " + configContent);
                if (!TextUtils.isEmpty(configContent)) {
                    config = JSON.parseObject(configContent, AppMemoryConfig.class);
                    if (config == null || !config.isValidConfig()) {
                        LoggerFactory.getTraceLogger().error(TAG, "invalid config");
                        config = null;
                    }
                }

                configContent = configService.getConfig(APP_MEMORY_REPORT_CONFIG);
                LoggerFactory.getTraceLogger().debug(TAG, "configReport: " + configContent);
                if (!TextUtils.isEmpty(configContent)) {
                    tac = JSON.parseObject(configContent, TopAppMemoryReportConfig.class);
                    if (tac == null) {
                        LoggerFactory.getTraceLogger().error(TAG, "invalid topMemoryConfig");
                    }
                }

                configContent = configService.getConfig(APP_MEMORY_LEAK_CONFIG);
                LoggerFactory.getTraceLogger().debug(TAG, "configAppLeak: " + configContent);
                if (!TextUtils.isEmpty(configContent)) {
                    memLeakConfig = JSON.parseObject(configContent, AppMemLeakConfig.class);
                    if (memLeakConfig == null) {
                        LoggerFactory.getTraceLogger().error(TAG, "invalid memLeakConfig");
                    }
                }

                configContent = configService.getConfig(APP_MEMORY_MAPS_REPORT_CONFIG);
                LoggerFactory.getTraceLogger().debug(TAG, "app maps report config: " + configContent);
                if (!TextUtils.isEmpty(configContent)) {
                    // Unlike the others, this one is written straight to the field and is
                    // defaulted below if it is still null.
                    mMapsReportConfig = JSON.parseObject(configContent, AppMemoryMapsReportConfig.class);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "init config error", e);
        }

        if (config == null) {
            config = new AppMemoryConfig();
        }
        mMemoryConfig = config;
        LoggerFactory.getTraceLogger().debug(TAG, "final config: " + mMemoryConfig);

        if (tac == null) {
            tac = new TopAppMemoryReportConfig();
        }
        if (memLeakConfig == null) {
            memLeakConfig = new AppMemLeakConfig();
        }

        if (mMapsReportConfig == null) {
            mMapsReportConfig = new AppMemoryMapsReportConfig();
        }

        mTopMemoryReportConfig = tac;
        mAppMemLeakConfig = memLeakConfig;
    }

    /**
     * All collector runs are posted here, so they run one after another on this handler.
     */
    private Handler getWorkHandler() {
        return HandlerFactory.getInstance().getWorkHandler();
    }

    private static String getAppId(MicroApplication microApplication) {
        return microApplication != null ? microApplication.getAppId() : null;
    }

    /**
     * Returns null until the launcher agent is initialized. After that, the context is cached in
     * sMicroApplicationContext and reused.
     */
    static MicroApplication getTopApp() {
        MicroApplicationContext microApplicationContext = sMicroApplicationContext;
        if (microApplicationContext != null) {
            return microApplicationContext.getTopApplication();
        }
        if (LauncherApplicationAgent.isInited()) {
            microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            sMicroApplicationContext = microApplicationContext;
            return microApplicationContext.getTopApplication();
        }
        return null;
    }

    /**
     * Returns null for a null file. The nested finally closes the buffered source first and still
     * closes the raw source if that close throws.
     */
    public static String readFileAsUtf8(File file) throws IOException {
        String content = null;
        if (file != null) {
            Source source = Okio.source(file);
            BufferedSource bufferedSource = null;
            try {
                bufferedSource = Okio.buffer(source);
                content = bufferedSource.readString(Charset.defaultCharset());
            } finally {
                try {
                    if (bufferedSource != null) {
                        bufferedSource.close();
                    }
                } finally {
                    source.close();
                }
            }
        }
        return content;
    }

    @NonNull
    public BehaviorInfo getBehaviorInfo() {
        return mCurrentBehaviorInfo;
    }

    /**
     * Every timestamp in this class comes from here, so start, end, interval and delay values are
     * all wall-clock milliseconds and compare directly.
     */
    private static long timeMarkMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The instance is created once, when getInstance first touches this holder class.
     */
    private static class SingletonHolder {
        private static final AppMemoryMonitor sInstance = new AppMemoryMonitor();
    }

    /**
     * One scheduled collector run. scheduleCollector fills the fields before posting the runnable.
     */
    private static class AppMemoryCollectorRunnable implements Runnable {
        @RunType
        int runType;
        String currentApp;
        String nextApp;
        long scheduledRunTime;
        int serialNumber;

        @Override
        public void run() {
            final long runDelay = timeMarkMillis() - scheduledRunTime;
            LoggerFactory.getTraceLogger().debug(TAG,
                    "collector schedule delay:" + runDelay + " ms\uff0ctype:" + runType + ", serial:" + serialNumber + ", app:" + currentApp + "->" + nextApp);

            // A positive count means a newer run was scheduled after this one, so this run drops
            // out and the newer one does the work.
            int pendingCount = getInstance().mSerialNumber.get() - serialNumber;
            if (pendingCount > 0) {
                LoggerFactory.getTraceLogger().info(TAG, "in flight: " + pendingCount);
                return;
            }

            getInstance().collectAppMemoryUsage(runType, currentApp, nextApp);
        }
    }

    /**
     * Receives activity, foreground/background, behavior and full-link callbacks for the monitor.
     * It tracks the top app and the foreground flag that collectAppMemoryUsage checks before
     * rescheduling.
     */
    static class MonitorCallbacks extends ActivityLifeCycleCallbacksAdapter
            implements IFLStartAppMonitor, ProcessFgBgWatcher.FgBgCallback, BehaviorEventListener {

        /**
         * Held weakly, so this tracker does not keep a finished micro application reachable.
         */
        private WeakReference<MicroApplication> topApplicationRef = null;
        private boolean inForeground = false;

        /**
         * Action ids handed to the behavior-event registry. Only "clicked" is used.
         */
        private ArrayList<String> actionIds = new ArrayList<>(Arrays.asList("clicked"));

        public void updateTopApp() {
            setCurrentTopApp(getTopApp());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume posts a check to the main handler that compares the live top app with
            // the cached one.
            postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    MicroApplication topApplication = getTopApp();
                    MicroApplication oldTopApplication = getCurrentTopApp();
                    LoggerFactory.getTraceLogger().debug(TAG, "TopApp: " + oldTopApplication + " -> "
                            + topApplication);

                    // Compared by reference. Any different instance, including a change to or from
                    // null, counts as a switch.
                    if (topApplication != oldTopApplication) {
                        setCurrentTopApp(topApplication);
                        getInstance().onTopAppChanged(oldTopApplication, topApplication);
                    }
                }
            });
        }

        @Override
        public void onMoveToForeground(String activityName) {
            LoggerFactory.getTraceLogger().debug(TAG, "onMoveToForeground: [" + activityName + "]");
            // Only a real background-to-foreground transition refreshes mLastForegroundTimeMillis.
            // start is still called every time, and its compareAndSet ignores repeats.
            if (!inForeground) {
                LoggerFactory.getTraceLogger().debug(TAG, "moved to foreground");
                inForeground = true;
                getInstance().mLastForegroundTimeMillis = timeMarkMillis();
            }
            getInstance().start();
        }

        @Override
        public void onMoveToBackground(String activityName) {
            LoggerFactory.getTraceLogger().debug(TAG, "onMoveToBackground: [" + activityName + "]");
            inForeground = false;
            getInstance().stop();
        }

        @Override
        public List<String> getActionIds() {
            return actionIds;
        }

        /**
         * For click events whose sourceId contains a dot, it replaces each "_" and the non-dot
         * text after it with "_N", and requires exactly four dot-separated parts. For example,
         * "a1.b2.c3_x.d4" gives spmAB "a1.b2". spmId keeps the unmodified sourceId. Exceptions,
         * such as one from a null sourceId, are logged.
         */
        @Override
        public void onBehaviorEvent(long timestamp, String s, String sourceId, String[] strings) {
            try {
                if ("clicked".equalsIgnoreCase(s) && sourceId.contains(".")) {
                    String[] spms = sourceId.replaceAll("_([^.]+)", "_N").split("\\.");
                    if (spms.length != 4) return;

                    String spmAB = spms[0] + "." + spms[1];

                    BehaviorInfo behaviorInfo = getInstance().mCurrentBehaviorInfo;
                    behaviorInfo.spmAB = spmAB;
                    behaviorInfo.spmId = sourceId;
                    String logStr = "BehaviorInfo update: " + behaviorInfo.toString();
                    if (DEBUG)
                        LoggerFactory.getTraceLogger().debug(TAG, logStr);
                }
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger()
                        .error(TAG, "MdapLogObserver.onLogAppend save spm data ERROR!", throwable);
            }
        }

        /**
         * Only non-empty page ids overwrite the stored one. Empty ids keep the previous value.
         */
        @Override
        public void onFLMonitorLog(String s, String s1, String pageId, long l) {
            if (!TextUtils.isEmpty(pageId)) {
                getInstance().mCurrentBehaviorInfo.pageId = pageId;
            }
        }

        public MicroApplication getCurrentTopApp() {
            return topApplicationRef != null ? topApplicationRef.get() : null;
        }

        /**
         * Null clears the reference so getCurrentTopApp returns null. Otherwise the app is wrapped
         * in a fresh weak reference.
         */
        private void setCurrentTopApp(MicroApplication application) {
            if (application == null) {
                topApplicationRef = null;
            } else {
                topApplicationRef = new WeakReference<MicroApplication>(application);
            }
        }

        private static void postToMainHandler(Runnable runnable) {
            HandlerFactory.getInstance().getMainHandler().post(runnable);
        }

    }
}
