/*
 * Collects runtime performance data for one Android app process: memory, CPU, scheduler and I/O
 * wait, threads, network traffic, boot time and per-screen timing. The constructor runs on the
 * main thread. It measures device capacity, scores the device and tunes thresholds, then wraps the
 * system activity-manager client in a dynamic proxy so its binder calls can be timed. The
 * lifecycle hooks onActivityCreate, onActivityStart, onActivityPause and onActivityStop open, fill
 * and close one ActivityRuntimeInfo record per screen. A background HandlerThread's workHandler
 * drives periodic sampling through numeric message codes, while mainHandler handles UI-thread
 * work. Results accumulate in shared stat objects grouped under one OnLineStat and are pushed to
 * an OnlineStatistics callback.
 */
package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class OnLineMonitor {

    /**
     * Gates stack-trace printing and a few diagnostic log lines; it does not change what is
     * measured.
     */
    static public  boolean  debugEnabled = false;

    /**
     * Gates the routine Log.e output of sampled values such as memory, load average and traffic
     * deltas.
     */
    static public  boolean  logEnabled = false;

    /**
     * Turns on the heavy tracing path: a TraceDetail is built in the constructor, and history
     * maps, thread tables, class counts and finalizer histograms are filled only while this is
     * set.
     */
    static public  boolean  traceEnabled = false;

    /**
     * Only has effect with traceEnabled; showToast and the constructor then show a Toast instead
     * of writing the same text to the log.
     */
    static public  boolean  toastEnabled = false;

    /**
     * Set by the constructor before most setup runs, so the static setters below work as soon as
     * construction has begun; until then they silently do nothing.
     */
    static OnLineMonitor    instance;

    /**
     * Directory for trace output, set only when tracing is on and OnLineMonitorApp.storagePath is
     * known; it is created with a single mkdir, so its parent must already exist.
     */
    static String           logDirectory;

    /**
     * Compared with the smooth calculator's fling and drag check counts; while either count is
     * below it, user activity reschedules sampling message 2 after 500 ms.
     */
    static int              idleCheckThreshold = 20;

    /**
     * Cached API level that picks code paths, for example the /proc process count and
     * getProcessMemoryInfo branches from API 23 and the Thread counter field name up to API 23.
     */
    static int sdkVersion                = android.os.Build.VERSION.SDK_INT;

    /**
     * Base for the monitor thread's priority; on devices scoring below 60 the thread is set to
     * this value plus one, which lowers its scheduling priority.
     */
    static int              threadPriorityBase = 0;

    /**
     * Receives trim-memory and low-memory callbacks once registerReceivers has registered it on
     * the application context.
     */
    MyCallback              memCallback;

    ActivityManager         activityManager;

    /**
     * Standard per-app heap limit in MB from ActivityManager.getMemoryClass.
     */
    int                     memClass;

    /**
     * Large-heap limit in MB, used instead of memClass when the app runs with a large heap.
     */
    int                     largeMemClass;

    String                  glEsVersion;

    /**
     * Heap cap in MB chosen from the two memory classes; updateMemoryInfo divides by it to get
     * memoryPercent and subtracts the Java heap from it to get remainAvailMemory.
     */
    int                     maxCanUseMemory;

    /**
     * Device RAM in MB, first read raw and then rounded up in the constructor to a common size
     * such as 512, 2048 or 3072.
     */
    long                    deviceTotalMemory;

    /**
     * System low-memory threshold in MB, with 64 used when reading the threshold throws.
     */
    long                    memThreshold            = 0L;

    /**
     * Free system memory in MB, refreshed in the constructor and on each updateMemoryInfo call.
     */
    long                    availMemory;

    boolean                 lowMemory;

    boolean                 isRooted                = false;

    /**
     * Seeded with the first thread count and then overwritten with the latest count on every
     * updateLoadAverage call, so it tracks the previous sample rather than the start value.
     */
    int                     initialThreadCount      = 0;

    /**
     * Total thread count of the process as reported by the CPU tracker.
     */
    int                     threadCount             = 0;

    int                     maxThreadCount;

    int                     loadCounter             = 0;

    /**
     * Number of entries in /proc/<pid>/fd, refreshed by countOpenFiles only while tracing.
     */
    int                     openFileCount;

    /**
     * Major page-fault count from the CPU tracker; the previous value is kept in
     * lastMajorFaultCount before each refresh.
     */
    int                     majorFaultCount;

    int                     lastMajorFaultCount;

    int                     trimMemoryLevel;                        // 最新一次TrimMemory级别

    int                     prevTrimLevel           = -1;           // 上一个TrimMemory级别

    int                     checkTimes;

    /**
     * True once onActivityStop sees no visible activity, cleared by onForeground; it enables the
     * background CPU alarm and the long-in-background flag for threads.
     */
    boolean                 isBackground;

    /**
     * Timestamp of the latest sign of activity (layout, user action, trim callback, foreground
     * change); the idle check on main message 5 compares it with the current time.
     */
    long                    lastActiveTime;

    /**
     * Timestamp of entering the background, reset to 0 whenever a screen starts or returns to the
     * foreground; updateThreadStats treats more than 10 s since it as long-in-background.
     */
    long                    backgroundTime;

    /**
     * Cleared by main message 5 when activity happened within the previous 5 s.
     */
    boolean                 isIdleDelayed;

    /**
     * A negative value means idle checking has stopped; checkIdleState then resets it to 0 and
     * restarts message 5 after 5 s.
     */
    volatile int            idleCheckState;

    /**
     * GC count at the start of the current screen's stage; the per-screen GC delta is measured
     * from it.
     */
    int                     lastGcCount;

    int                     gcCount;

    int                     blockingGcCount;

    /**
     * -1 marks that no GC sample exists yet; the first updateMemoryInfo call copies the current GC
     * counters into all three baselines.
     */
    int                     lastBlockingGcCount     = -1;

    long                    blockingGcTime;

    long                    lastBlockingGcTime      = -1L;

    /**
     * Cleared by checkSystemIdle after 15 s without scrolling or loading; onActive sets it again
     * and restarts thread sampling.
     */
    boolean                 isActiveMonitoring      = true;

    Handler                 mainHandler;                                                   // 运行在主线程中的Handler

    Handler                 workHandler;                                                   // 运行在独立后台线程中的Handler

    /**
     * Starts as the constructor's context and is replaced by the application context in
     * registerReceivers, so later registrations and toasts outlive any single activity.
     */
    volatile Context        context;

    volatile Context        appContext;

    /**
     * Reused buffer that ActivityManager.getMemoryInfo fills in place on every refresh.
     */
    ActivityManager.MemoryInfo memoryInfo           = new ActivityManager.MemoryInfo();

    /**
     * Total PSS of the process in MB; the per-screen start, end, minimum and maximum are taken
     * from it.
     */
    long                    totalPssMemory;

    /**
     * Java heap size as a whole percentage of maxCanUseMemory; countFinalizers forces GC only when
     * it is above 50.
     */
    long                    memoryPercent;

    /**
     * Native heap size in MB, from PSS or, when a TraceDetail exists, from
     * Debug.getNativeHeapSize.
     */
    long                    nativeHeapSize;

    long                    nativeHeapAllocated;

    /**
     * Java heap size in MB, from PSS or, when a TraceDetail exists, from Runtime.totalMemory.
     */
    long                    javaHeapSize;

    long                    javaFreeMemory;

    long                    javaAllocatedMemory;

    /**
     * Memory in MB the process can still use: the larger of the heap headroom and system free
     * memory above the threshold.
     */
    int                     remainAvailMemory;

    /**
     * Process-lifetime maxima of native heap, Java heap and total PSS, each with the screen name
     * current when it was reached.
     */
    TraceDetail.PerformancePeak peakRecord               = new TraceDetail.PerformancePeak();

    /**
     * Reads CPU time, load average, thread count and page faults for this pid; each update call
     * refreshes its public fields.
     */
    ProcessCpuTracker       cpuTracker              = new ProcessCpuTracker(android.os.Process.myPid());

    /**
     * Holds the 1, 5 and 15 minute load averages; updateLoadAverage replaces this array with the
     * tracker's own array.
     */
    float[]                 loadAverages            = new float[3];

    /**
     * -1 marks that the first process count has not been captured; updateProcessInfo sets both
     * initial counts together once.
     */
    int                     initialProcessCount     = -1;

    int                     runningProcessCount;

    int                     initialServiceCount     = -1;

    int                     runningServiceCount;

    /**
     * Starts at 100; onActivityCreate and onActivityStart send message 8 whenever the sampled
     * importance differs from 100.
     */
    volatile int            appImportance           = 100;   // 进程的重要性程度

    int                     lastRunningCount        = -1;

    /**
     * Cumulative byte counters last read from TrafficStats; the four fields are refreshed together
     * by updateTrafficStats.
     */
    long                    mobileRxBytes;

    long                    mobileTxBytes;

    long                    totalRxBytes;

    long                    totalTxBytes;

    /**
     * -1 marks that no traffic baseline exists; updateTrafficStats then copies all four current
     * counters into the baselines, and resetActivityStats sets it back to -1 so each screen gets a
     * fresh baseline.
     */
    long                    baseMobileRxBytes       = -1L;

    long                    baseMobileTxBytes;

    long                    baseTotalRxBytes;

    long                    baseTotalTxBytes;

    /**
     * Becomes true after the first onActivityLeave; before that, onActivityCreate skips the
     * traffic refresh and onActivityLeave always computes deltas.
     */
    boolean                 hasTrafficBaseline      = false;

    int                     lastTrafficCount;

    int                     trafficCount;

    double                  trafficRate;

    int                     trafficSampleCount;

    int                     trafficLevel;

    int                     trafficCheckCount;

    long                    trafficCheckTime;

    /**
     * Value of the avg_per_cpu line of /proc/<pid>/sched, the last line readSchedInfo parses.
     */
    float                   avgPerCpuLoad;

    /**
     * Record for the current screen. With tracing on it is created by recordLifeCycleTime and
     * discarded by resetActivityStats; with tracing off initActivityRuntimeInfo creates it once
     * and resets its counters for every later screen.
     */
    ActivityRuntimeInfo     activityRuntimeInfo;

    HardWareInfo            hardwareInfo;

    EvaluateScore           evaluateScore;

    TraceDetail             traceDetail;

    /**
     * The seven stat objects below are shared by reference with onLineStat, so updates written
     * here are visible through it.
     */
    MemroyStat              memStat                 = new MemroyStat();

    CpuStat                 cpuStat                 = new CpuStat();

    IOStat                  ioStat                  = new IOStat();

    OnlineStatistics        onlineStatistics;

    DeviceInfo              deviceInfo              = new DeviceInfo();

    TrafficStatsInfo trafficStats          = new TrafficStatsInfo();

    BatteryInfo batteryInfo            = new BatteryInfo();

    PerformanceInfo performanceInfo        = new PerformanceInfo();

    OnLineStat              onLineStat;

    /**
     * This process's id, used to build /proc paths for sched, fd and per-thread files.
     */
    int                     pid                     = android.os.Process.myPid();

    /**
     * Cumulative I/O wait sum parsed from the iowait_sum line of the sched file, truncated to an
     * int.
     */
    int                     sysIoWait;

    /**
     * Previous sched I/O wait values, copied just before each re-read so averages can use the last
     * completed sample.
     */
    int                     prevIoWait;

    /**
     * Cumulative I/O wait count from the sched file; per-screen counts subtract stageIoWaitCount
     * from it.
     */
    int                     ioWaitCount;

    int                     prevIoWaitCount;

    /**
     * Mean of the previous-sample I/O wait sums over the samples of the current stage.
     */
    int                     ioWaitTimeAvg;

    float                   perCpuLoadAvg;

    /**
     * Stage baselines copied at the first sample after each reset, so counts reported for a screen
     * are relative to its start.
     */
    int                     stageIoWait;

    int                     stageIoWaitCount;

    float                   stagePerCpuLoad;

    /**
     * -1 marks that the sched file has never been read; the first successful read seeds all the
     * I/O and per-CPU baselines from the same values.
     */
    int                     lastIoWaitMark          = -1;

    int                     prevIoWaitCountDelta;

    float                   prevAvgPerCpu;

    int                     baseIoWait;

    /**
     * Holds the I/O wait count at the end of the previous screen; the next stage copies it into
     * stageIoWaitCount.
     */
    int                     ioWaitDelta;

    float                   lastPerCpuLoad;

    /**
     * Running sums for the current stage, zeroed when sampleCount is 0 and divided by the sample
     * count to get averages.
     */
    int                     ioWaitTotal;

    float                   perCpuLoadTotal;

    protected ArrayList<OnLineMonitorNotify> notifyList          = new ArrayList<OnLineMonitorNotify>(20);

    /**
     * The monitor's worker thread; workHandler exists only after startMonitorThread has started it
     * and its looper is prepared.
     */
    protected MyHandlerThread handlerThread        = new MyHandlerThread("OnLineMonitor", 0);

    /**
     * Becomes true on the first user action reported through onUserAction.
     */
    protected boolean       isStarted               = false;

    /**
     * Listener lists that the notify methods walk while holding each list's own lock; other
     * threads adding entries must lock the same list.
     */
    protected ArrayList<OnActivityLifeCycle> activityLifeCycles = new ArrayList<OnActivityLifeCycle>();

    protected ArrayList<OnBootFinished> bootFinishedList     = new ArrayList<OnBootFinished>();

    protected ArrayList<OnAccurateBootListener> accurateBootListeners = new ArrayList<OnAccurateBootListener>();

    /**
     * True from onActivityCreate until the first pause; onActivityStart uses it to tell a fresh
     * creation from a restart.
     */
    boolean                 isFirstStart            = true;

    /**
     * Reset on each user action and incremented by every global layout of the current screen.
     */
    short                   userActionCount;

    short                   lastUserActionCount;

    /**
     * Global layout listener; instances from createGlobalLayoutListener count layouts only for the
     * current layout id.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Names of screens that have been paused at least once; a name missing here marks the next
     * open of that screen as its first.
     */
    HashMap<String, Boolean> loadedActivities        = new HashMap<String, Boolean>(64);

    /**
     * Objects watched for leaks, held by weak keys so collection removes them. Activities map to
     * Boolean.FALSE, and every other object maps to a weak reference to its host activity.
     */
    WeakHashMap<Object, Object> trackedObjects          = new WeakHashMap<Object, Object>(64);

    /**
     * Executors with their names; onActivityPause reports those whose queues are too long. Weak
     * keys let unused pools drop out.
     */
    WeakHashMap<ThreadPoolExecutor, String> threadPools = new WeakHashMap<ThreadPoolExecutor, String>(64);

    /**
     * The main thread's queue, captured on the first onActivityCreate, which then adds and removes
     * the idle handler for each screen.
     */
    MessageQueue            messageQueue;

    /**
     * Added to the main queue when a screen is created or restarted and removed in
     * resetActivityStats.
     */
    MessageQueue.IdleHandler idleHandler             = new OnLineMonitor$1(this);

    /**
     * Registered for ACTION_BATTERY_CHANGED by registerReceivers.
     */
    BroadcastReceiver batteryReceiver = new OnLineMonitor$2(this);

    /**
     * Smooth and load-time calculators, either passed to the constructor or created with this
     * monitor; the lifecycle callback receives the same instances.
     */
    protected SmoothCalculate smoothCalc;

    protected LoadTimeCalculate loadTimeCalc;

    /**
     * Reactivated by onForeground when the app returns from the background.
     */
    ScreenShotObserver      screenShotObserver;

    ActivityLifecycleCallback lifecycleCallback;

    OnMemoryLeakListener    memoryLeakListener;

    OnAnrListener anrListener;

    /**
     * Running count that screens snapshot at start and subtract at finish to get their own count.
     */
    int                     anrTime;

    int                     prevAnrTime;

    /**
     * Mean system CPU percent over the samples of the current stage.
     */
    int                     sysAvgCpuPercent;

    /**
     * Highest system CPU percent seen since the process started; it is never reset.
     */
    int maxSysCpuPercent;

    int                     sysCpuPercent;

    int                     pidCpuPercent;

    /**
     * Highest process CPU percent since start, with maxCpuActivityName naming the screen at that
     * moment.
     */
    int                     maxPidCpuPercent;

    int                     pidAvgCpuPercent;

    String                  maxCpuActivityName;

    /**
     * Stage sums, zeroed when sampleCount is 0, so averages cover only the current screen.
     */
    int                     sysCpuSum;

    int                     pidCpuSum;

    int                     ioWaitSum;

    int                     avgIoWaitTime;

    /**
     * Samples taken in the current stage; resetActivityStats sets it to 0, which makes the next
     * updateLoadAverage start a new stage.
     */
    int                     sampleCount;

    /**
     * Background samples with process CPU at or above the configured threshold; it is reset only
     * when a new stage begins.
     */
    int                     bgCpuAlarmCount;

    /**
     * Set when /proc/<pid>/sched does not exist.
     */
    boolean                 procUnavailable;

    /**
     * Samples in the current screen with a non-zero relative I/O wait; used as the I/O wait count
     * when the sched-based count is not positive.
     */
    short                   ioWaitSampleCount;

    long                    ioWaitStartTime;

    long                    ioWaitEndTime;

    /**
     * Scheduler wait sum, maximum, count and run time parsed from the sched file; the last* copies
     * hold the previous read.
     */
    float                   pidWaitSum;

    float                   lastPidWaitSum;

    float                   pidWaitMax;

    int                     pidWaitCount;

    int                     lastPidWaitCount;

    float                   sumExecRuntime;

    /**
     * Computed once, while it is still 0, by updateDeviceScore; it picks tuning tiers, sampling
     * caps and the monitor thread priority.
     */
    short                   deviceScore;

    /**
     * Latest positive system score from evaluateSystemScore.
     */
    short                   systemScore;

    /**
     * Latest positive process score from evaluatePidScore.
     */
    short                   pidScore;

    short                   lastDeviceScore;

    boolean                 isScoreChanged;

    short                   lastSystemScore;

    /**
     * Whether the current screen is opened for the first time in this process, computed before its
     * record is initialized.
     */
    boolean                 isFirstTimeOpen;

    boolean                 isLowPerformance;

    /**
     * Per-stage sample counts and sums behind pidAvgScore and sysAvgScore; resetActivityStats
     * zeroes them.
     */
    short                   pidScoreSamples;

    short                   sysScoreSamples;

    short                   sysScoreSum;

    short                   pidScoreSum;

    /**
     * Mean process score of the current stage; setRecommendPoolSize reads it when choosing a tier.
     */
    short                   pidAvgScore;

    short                   sysAvgScore;

    /**
     * First positive system score; it also seeds the min and max and picks the weakest tuning
     * tier.
     */
    short                   sysInitialScore;

    short                   sysMaxScore;

    short                   sysMinScore;

    short                   pidMaxScore;

    short                   pidMinScore;

    /**
     * Lifetime score totals and counts, never reset, unlike the per-stage sums.
     */
    int                     pidScoreTotal;

    int                     pidScoreCount;

    int                     sysScoreTotal;

    int                     sysScoreCount;

    /**
     * Status bar height in pixels; when it cannot be read, 75 is used.
     */
    int                     statusBarHeight;

    /**
     * Runtime thread count from the first value of the DDM thread-stats data.
     */
    int                     runTimeThreadCount;

    /**
     * Threads counted as running in the latest DDM sample.
     */
    int                     runningThreadCount;

    int                     maxRunTimeThreads;

    int                     maxRunningThreads;

    /**
     * Reflective handles into the runtime's finalizer list, refreshed on every countFinalizers
     * call.
     */
    Field                   finalizerNextField;

    Field                   referentField;

    Object                  finalizerHead;

    /**
     * Boot start time and cost passed to onBootFinished; bootTotalTime adds the home page load
     * time once the boot is reported.
     */
    long                    bootStartTime;

    int bootCostTime;

    int bootTotalTime;

    int                     homePageLoadTime;

    int                     homeStartActivityTime;

    float cpuMaxFreq;

    short cpuCount;

    /**
     * Set by onBootFinished and cleared once the boot is reported, so the boot report and boot
     * listeners run once.
     */
    volatile boolean isBootCompleted;

    /**
     * True until the first screen finishes loading.
     */
    volatile boolean isBooting             = true;

    boolean                 isActive;

    boolean                 isUsersMode;

    /**
     * DdmVmInternal.getThreadStats found by reflection; null when the lookup failed, in which case
     * updateThreadStats parses nothing.
     */
    Method getThreadStatsMethod;

    long startTimeMs                                 = System.currentTimeMillis();

    /**
     * Time the current screen was created; it becomes the record's start time.
     */
    long activityCreateTime;

    long activityRestartTime;

    /**
     * Idle tracking for the current screen, reset on every create and start.
     */
    long idleBeginTime;

    long idleEndTime;

    long idleTotalTime;

    int idleCheckCount;

    boolean isIdle;

    long stageStartTime;

    long stageEndTime;

    /**
     * Name of the current screen, copied from the lifecycle callback on create and start.
     */
    String activityName;

    /**
     * True until the first onForeground, which then performs one-time registration and starts the
     * monitor messages.
     */
    boolean isFirstActivity                          = true;

    /**
     * Process CPU threshold and window, tuned by setRecommendPoolSize from the device and system
     * scores.
     */
    int pidCpuThreshold            = 100;

    int pidCpuWindow               = 2 * 1000;

    long lastCpuTime               = 0L;

    /**
     * System CPU window in ms; only some tuning tiers change it from this default.
     */
    int sysCpuWindow               = 1 * 1000;

    protected SmoothDetailDataNotify smoothDetailNotify;

    /**
     * Builds the monitor and takes the first measurements. It returns early with a null context,
     * before instance is set. It warns but still continues when not on the main thread, because
     * mainHandler and message-queue setup elsewhere assume the main looper. The lifecycle argument
     * must be non-null because its back-references are written unconditionally.
     */
    @SuppressLint("NewApi")
    OnLineMonitor(Context context, ActivityLifecycleCallback lifecycle, LoadTimeCalculate calculateTime,
                  SmoothCalculate calculateSmooth) {
        this.context = context;
        if (this.context == null) {
            Log.e("OnLineMonitor", "Context is null");
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e("OnLineMonitor", "错误，请不要在非主线程初始化OnLineMonitor！");
        }
        long startTimeMillis = System.currentTimeMillis();
        // Published before the rest of setup, so the static setters and startMonitorThread can
        // reach this monitor even if a later step fails.
        instance = this;
        if (OnLineMonitorApp.storagePath != null && traceEnabled) {
            logDirectory = OnLineMonitorApp.storagePath + "/OnlineMonitor";
            File dirFile = new File(logDirectory);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
        }
        lifecycleCallback = lifecycle;
        // The lifecycle callback keeps references back to this monitor and to the same calculators
        // used here, so both sides share one load-time and one smooth state.
        lifecycleCallback.monitor = this;
        if (calculateTime != null) {
            loadTimeCalc = calculateTime;
        } else {
            loadTimeCalc = new LoadTimeCalculate(this);
        }
        if (calculateSmooth != null) {
            smoothCalc = calculateSmooth;
        } else {
            smoothCalc = new SmoothCalculate(this);
        }
        lifecycleCallback.loadTimeCalculate = loadTimeCalc;
        lifecycleCallback.smoothCalculate = smoothCalc;
        // The stat objects are shared by reference, so OnLineStat always reflects the latest
        // sampled values without copying.
        onLineStat = new OnLineStat();
        onLineStat.batteryInfo = batteryInfo;
        onLineStat.cpuStat = cpuStat;
        onLineStat.deviceInfo = deviceInfo;
        onLineStat.iOStat = ioStat;
        onLineStat.memroyStat = memStat;
        onLineStat.performanceInfo = performanceInfo;
        onLineStat.trafficStatsInfo = trafficStats;
        // The first call finds baseMobileRxBytes at -1 and records the process-start traffic
        // baseline.
        updateTrafficStats();
        if (hardwareInfo == null) {
            hardwareInfo = new HardWareInfoImpl(this, context);
        }
        if (this.evaluateScore == null) {
            this.evaluateScore = new EvaluateScoreImpl();
        }
        // TraceDetail records the main thread's id and priorities here, before any other thread
        // can change them.
        if (traceEnabled) {
            traceDetail = new TraceDetail(this);
            traceDetail.mainTid = android.os.Process.myTid();
            traceDetail.mainThreadPriority = android.os.Process.getThreadPriority(traceDetail.mainTid);
            traceDetail.mainJavaPriority = Thread.currentThread().getPriority();
        }
        // Looks up DdmVmInternal hooks by reflection; any missing class or method skips the
        // remaining lookups in this block, but methods already found stay usable.
        Class<?> ddmVmInternal = null;
        try {
            ddmVmInternal = Class.forName("org.apache.harmony.dalvik.ddmc.DdmVmInternal");
            getThreadStatsMethod = ddmVmInternal.getMethod("getThreadStats");
            getThreadStatsMethod.setAccessible(true);
            if (traceEnabled && TraceDetail.traceAllocations) {
                if (traceDetail != null) {
                    traceDetail.enableRecentAllocationsMethod = ddmVmInternal.getMethod("enableRecentAllocations",
                                                             new Class[] { boolean.class });
                    traceDetail.enableRecentAllocationsMethod.setAccessible(true);
                    traceDetail.getRecentAllocationsMethod = ddmVmInternal.getMethod("getRecentAllocations");
                    traceDetail.getRecentAllocationsMethod.setAccessible(true);
                }
            }
            if (traceEnabled) {
                Class<?> threadClz = Class.forName("java.lang.Thread");
                // The Thread class keeps its creation counter in a static field whose name changed
                // after API 23; reading it gives the starting value of the thread-number sequence.
                if (sdkVersion <= 23) {
                    traceDetail.threadCountField = threadClz.getDeclaredField("count");
                } else {
                    traceDetail.threadCountField = threadClz.getDeclaredField("threadInitNumber");
                }
                traceDetail.threadCountField.setAccessible(true);
                traceDetail.threadInitNumbers[0] = traceDetail.threadCountField.getInt(Thread.class);// 当前的线程起始值
            }
        } catch (Exception e) {
            if (debugEnabled) {
                e.printStackTrace();
            }
        }
        cpuCount = (short) hardwareInfo.getCpuCount();
        cpuMaxFreq = hardwareInfo.getCpuMaxFreq();
        deviceInfo.cpuMaxFreq = cpuMaxFreq;
        long gpuMaxFreq = hardwareInfo.getGpuMaxFreq();
        deviceInfo.gpuMaxFreq = gpuMaxFreq;
        deviceInfo.cpuProcessCount = cpuCount;
        memCallback = new MyCallback();
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        // All sampling below needs the activity manager; without it the device stays unscored and
        // the proxy is not installed.
        if (activityManager != null) {
            cpuTracker.mCpuCount = cpuCount;
            cpuTracker.update();
            updateProcessInfo();
            updateLoadAverage();
            activityManager.getMemoryInfo(memoryInfo);
            memClass = activityManager.getMemoryClass();
            largeMemClass = activityManager.getLargeMemoryClass();
            glEsVersion = activityManager.getDeviceConfigurationInfo().getGlEsVersion();
            if (OnLineMonitorApp.isLargeHeap) {
                maxCanUseMemory = largeMemClass;
            } else {
                maxCanUseMemory = memClass;
            }
            // totalMem exists from Jelly Bean; on older releases, or when reading it throws, the
            // first line of /proc/meminfo is parsed instead.
            if (sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    deviceTotalMemory = memoryInfo.totalMem / 1024L / 1024L;
                } catch (Throwable e) {
                    deviceTotalMemory = readTotalMemFromFile();
                }
            } else {
                deviceTotalMemory = readTotalMemFromFile();
            }
            // The system threshold is in bytes; dividing twice by 1024 gives MB.
            try {
                memThreshold = memoryInfo.threshold / 1024L / 1024L;
            } catch (Throwable e) {
                memThreshold = 64L;
            }
            availMemory = memoryInfo.availMem / 1024L / 1024L;
            lowMemory = memoryInfo.lowMemory;
            memStat.maxCanUseMemory = maxCanUseMemory;
            deviceInfo.memoryThreshold = (int) memThreshold;
            // The raw total is kept here before rounding, so deviceTotalAvailMemory and
            // deviceTotalMemory can differ.
            deviceInfo.deviceTotalAvailMemory = deviceTotalMemory;
            // 按常见规格向上取整设备总内存
            if (deviceTotalMemory < 256L) {
                deviceTotalMemory = 256L;
            } else if (deviceTotalMemory >= 512L) {
                for (int i = 1; i <= 20; i++) {
                    int j = 1024 * i;
                    if (deviceTotalMemory < j) {
                        deviceTotalMemory = j;
                        break;
                    }
                }
            } else {
                deviceTotalMemory = 512L;
            }
            deviceInfo.deviceTotalMemory = deviceTotalMemory;
            // Scores must exist before setRecommendPoolSize, which picks its tier from
            // deviceScore, systemScore and whatever pidAvgScore holds at this point.
            updateDeviceScore();
            setRecommendPoolSize();// 设置智能线程池的相关参数
            if (logEnabled) {
                long curTime = System.currentTimeMillis();
                Log.e("OnLineMonitor", "MaxCanUseMem=" + maxCanUseMemory + ", DeviceTotalMemory="
                                       + deviceTotalMemory + ",MemThreshold=" + memThreshold + ",AvailMemory="
                                       + availMemory + ",UseTime=" + (curTime - startTimeMillis));
                if (lowMemory) {
                    Log.e("OnLineMonitor", "Memory is Critical!");
                }
            }
            if (traceEnabled) {
                String deviceLevelDesc = "设备得分" + (int) deviceScore + ",属于" + traceDetail.getDeviceLevel()
                                         + ",系统" + traceDetail.getSystemLevel(sysInitialScore);
                if (toastEnabled) {
                    try {
                        Toast.makeText(this.context, deviceLevelDesc, Toast.LENGTH_LONG).show();
                    } catch (Throwable e) {
                    }
                } else {
                    Log.e("OnLineMonitor", deviceLevelDesc);
                }
            }
            // Known emulator CPU names mark the device as an emulator, since its hardware score
            // does not reflect real hardware.
            if (deviceInfo != null && deviceInfo.cpuBrand != null) {
                if (deviceInfo.cpuBrand.equalsIgnoreCase("GOLDFISH")
                    || deviceInfo.cpuBrand.equalsIgnoreCase("RANCHU")
                    || deviceInfo.cpuBrand.equalsIgnoreCase("VBOX86")) {
                    Log.e("OnLineMonitor", "你正在使用模拟器，该设备得分可能会不准确!");
                    deviceInfo.isEmulator = true;
                }
            }
            try {
                // Reads the static gDefault singleton of ActivityManagerNative and its cached
                // mInstance, wraps that client in a DynamicHandler proxy and writes the proxy
                // back. Later calls that go through this singleton then pass through
                // DynamicHandler.invoke. On platforms without these fields the Throwable is
                // printed and nothing is replaced.
                Class<?> clzActivityManagerNative = Class.forName("android.app.ActivityManagerNative");
                Field defaultField = clzActivityManagerNative.getDeclaredField("gDefault");
                defaultField.setAccessible(true);
                Object defaultSingleton = defaultField.get(clzActivityManagerNative.getClass());
                Class<?> clzSingleton = Class.forName("android.util.Singleton");
                Field mInstanceField = clzSingleton.getDeclaredField("mInstance");
                mInstanceField.setAccessible(true);
                Object iActivityManager = mInstanceField.get(defaultSingleton);
                // 动态代理
                DynamicHandler handler = new DynamicHandler(this);
                Object mIActivityManagerProxy = handler.createProxy(iActivityManager);
                mInstanceField.set(defaultSingleton, mIActivityManagerProxy);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows text only while tracing: through main message 7 when toasts are enabled and
     * mainHandler exists, or through the log when toasts are disabled. Removing pending 7 messages
     * first means a burst of calls shows only the newest text.
     */
    void showToast(String content) {
        if (traceEnabled && toastEnabled && mainHandler != null) {
            mainHandler.removeMessages(7);
            Message msg=mainHandler.obtainMessage(7,0,0,content);
            mainHandler.sendMessage(msg);
        }else if(traceEnabled && !toastEnabled){
            Log.e("OnLineMonitor", content);
        }
    }


    /**
     * Runs on the monitor thread from onLooperPrepared, after workHandler exists. It queues the
     * first sample, reads the status bar height, checks whether this is a first install by
     * comparing the stored app version, and checks for root.
     */
    @SuppressLint("NewApi")
    void initStartup() {
        // Message 3 is scheduled only when delayed tracing is enabled with a positive delay.
        if (TraceDetail.delayTraceEnabled && TraceDetail.delayTraceTime > 0) {
            workHandler.sendEmptyMessageDelayed(3, TraceDetail.delayTraceTime);
        }
        workHandler.sendEmptyMessageDelayed(2, 0L);
        if (statusBarHeight == 0) {
            // The status bar dimension id is read from the internal R$dimen class by reflection;
            // any failure falls back to 75 px.
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                statusBarHeight = 75;
            }
        }
        if (logEnabled) {
            Log.e("OnLineMonitor", "StatusBarHeight=" + statusBarHeight);
        }
        if (onLineStat != null) {
            String path = null;
            String curVersion = getVersionName(context);
            File dir = context.getFilesDir();
            if (dir != null) {
                path = dir.getAbsolutePath() + "/onlinemonitorversion";
            }
            if (path != null) {
                File file = new File(path);
                // A stored version equal to the current one means a normal start; a different one
                // marks a first install of this version and rewrites the file. When the current
                // version is null, isFirstInstall is left unchanged.
                if (file.exists()) {
                    try {
                        FileReader fr = new FileReader(file);
                        BufferedReader br = new BufferedReader(fr);
                        String lastVersion = br.readLine();
                        br.close();
                        if (curVersion != null) {
                            if (curVersion.equals(lastVersion)) {
                                onLineStat.isFirstInstall = false;
                            } else {
                                onLineStat.isFirstInstall = true;
                                file.delete();
                                writeVersionFile(file, curVersion);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // A missing file means the app has never recorded a version here, so the start
                    // counts as a first install.
                    onLineStat.isFirstInstall = true;
                    writeVersionFile(file, curVersion);
                }
            }
        }
        isRooted = checkRoot();
    }

    /**
     * Writes the version as the file's only content, replacing what was there; errors are printed
     * and the writer is flushed and closed in finally.
     */
    void writeVersionFile(File file, String version) {
        BufferedWriter bfw = null;
        try {
            bfw = new BufferedWriter(new FileWriter(file));
            bfw.write(version);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bfw != null) {
                try {
                    bfw.flush();
                    bfw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The static setters store a listener on the current monitor and do nothing before the
     * constructor has run.
     */
    public static void setOnlineStatistics(OnlineStatistics statistics) {
        if (instance != null) {
            instance.onlineStatistics = statistics;
        }
    }

    public static void setMemoryLeakListener(OnMemoryLeakListener listener) {
        if (instance != null) {
            instance.memoryLeakListener = listener;
        }
    }

    public static void setAnrListener(OnAnrListener listener) {
        if (instance != null) {
            instance.anrListener = listener;
        }
    }

    // 启动监控线程
    public static void startMonitorThread() {
        // HandlerThread.start may be called only once; a second call throws
        // IllegalThreadStateException to the caller.
        if (instance != null && instance.handlerThread != null) {
            instance.handlerThread.start();
        }
    }

    /**
     * Returns versionName of this package's PackageInfo.
     */
    static public String getVersionName(Context context) {
        return getPackageInfo2(context).versionName;
    }

    /**
     * Keeps the part after the last dot, or after the last '$' when there is no dot. For example,
     * a.b.Main gives Main, Outer$Inner gives Inner, a.b.Outer$Inner gives Outer$Inner, and null
     * gives an empty string.
     */
    public static String getSimpleName(String classname) {
        if (classname == null) {
            classname = "";
        } else {
            int pos = classname.lastIndexOf('.');
            if (pos < 0) {
                pos = classname.lastIndexOf('$');
            }
            if (pos >= 0) {
                classname = classname.substring(pos + 1);
            }
        }
        return classname;
    }

    /**
     * Returns null when the package manager lookup throws.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    /**
     * Each listener carries the layout id it was created for, so listeners from earlier screens
     * can be told apart.
     */
    ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener(int myHashCode) {
        return new OnLineMonitorGlobalLayoutListener(myHashCode);
    }

    class OnLineMonitorGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        int layoutId;

        public OnLineMonitorGlobalLayoutListener(int id) {
            layoutId = id;
        }

        @Override
        public void onGlobalLayout() {
            // A listener whose id differs from the current screen's layout id is stale and
            // ignored; with no lifecycle callback every layout counts.
            if (lifecycleCallback != null && layoutId != lifecycleCallback.currentLayoutId) {
                return;
            }
            userActionCount++;
            if (activityRuntimeInfo != null) {
                // Layouts also count toward the current screen's total and refresh the activity
                // timestamp used by the idle check.
                activityRuntimeInfo.totalLayoutCount++;
            }
            lastActiveTime = System.currentTimeMillis();
        }
    }

    // 遍历FinalizerReference链表,统计等待执行finalize的对象个数
    int countFinalizers() {
        // Counts objects waiting for finalization by walking the runtime's FinalizerReference
        // chain through reflection, then records the count in the stats and may force GC. If the
        // reflective setup fails it returns 0 without touching the stats.
        int size = 0;
        long startTime = 0;
        try {
            Class<?> clzFinalizerReference = Class.forName("java.lang.ref.FinalizerReference");
            Field headField = clzFinalizerReference.getDeclaredField("head");
            finalizerNextField = clzFinalizerReference.getDeclaredField("next");

            Class<?> clzReference = Class.forName("java.lang.ref.Reference");
            referentField = clzReference.getDeclaredField("referent");
            headField.setAccessible(true);
            finalizerNextField.setAccessible(true);
            referentField.setAccessible(true);

            // head is a static field, so the object passed to get is ignored.
            finalizerHead = headField.get(clzReference);
            if (finalizerHead == null) {
                return size;
            }
            Object nextObj = null;
            Map<String, Integer> classMap = null;
            int classMapSize = 0;
            // The class histogram is rebuilt on each call: the map is cleared first, so
            // classMapSize is 0 whenever histogram tracing is on.
            if (traceEnabled && TraceDetail.traceFinalizers) {
                if (traceDetail.finalizerClassMap == null) {
                    traceDetail.finalizerClassMap = new TreeMap<String, Integer>();
                } else {
                    traceDetail.finalizerClassMap.clear();
                }
                classMap = traceDetail.finalizerClassMap;
                classMapSize = classMap.size();
            }
            startTime = System.currentTimeMillis();
            try {
                Object firstFinalizerReference;
                firstFinalizerReference = finalizerNextField.get(finalizerHead);
                nextObj = firstFinalizerReference;
                // Counting starts at the node after head and stops at a null link or when the walk
                // returns to the first node, so a circular chain cannot loop forever.
                while (nextObj != null) {
                    size++;
                    if (traceEnabled) {// 只有开启调试模式再去统计分类了
                        if (TraceDetail.traceFinalizers && classMapSize == 0) {
                            Object referent = null;
                            referent = referentField.get(nextObj);
                            if (referent != null) {
                                String key = referent.getClass().getName();
                                Integer num = classMap.get(key);
                                if (num != null) {
                                    int value = num.intValue() + 1;
                                    classMap.put(key, value);
                                } else {
                                    classMap.put(key, 1);
                                }
                            }
                        }
                    }
                    nextObj = finalizerNextField.get(nextObj);
                    if (nextObj == firstFinalizerReference) {
                        break;
                    }
                }
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return size;
        }
        // A zero count while history exists repeats the last recorded value. For history [120,
        // 80], a walk returning 0 makes size 80 and appends 80, so memStat never reports 0 once a
        // non-zero count has been seen.
        try {
            if (traceEnabled && traceDetail.finalizerSizeHistory != null) {
                if (size > 0) {
                    traceDetail.finalizerSizeHistory.put(traceDetail.finalizerSizeHistory.size(), Integer.valueOf(size));
                } else if (traceDetail.finalizerSizeHistory.size() > 0) {
                    size = traceDetail.finalizerSizeHistory.get(traceDetail.finalizerSizeHistory.size() - 1);
                    traceDetail.finalizerSizeHistory.put(traceDetail.finalizerSizeHistory.size(), Integer.valueOf(size));
                }
            }
            memStat.finalizerSize = size;
            // The screen record keeps the highest count seen during that screen.
            if (activityRuntimeInfo != null) {
                if (activityRuntimeInfo.finalizerSize < size) {
                    activityRuntimeInfo.finalizerSize = size;
                }
            }
            if (logEnabled) {
                Log.e("OnLineMonitor",
                      "FinalizerReference=" + finalizerHead + ",size=" + size + ", time="
                                              + (System.currentTimeMillis() - startTime));
            }
            // At the configured threshold, worker message 4 carries code 5. When also more than
            // half the heap cap is in use and forcing is enabled, GC runs twice around
            // runFinalization so pending finalizers can drain.
            if (size >= OnLineMonitorApp.finalizerThreshold) {
                sendMessageWhat(5);
                if (OnLineMonitorApp.forceGcOnFinalizer && memoryPercent > 50L) {
                    try {
                        System.gc();
                        System.runFinalization();
                        System.gc();
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        return size;
    }

    // 根据设备与系统得分设置推荐线程池大小及检测阈值
    void setRecommendPoolSize() {
        // Tiers are checked from strongest to weakest and the first match wins; each tier sets
        // pool sizes, CPU thresholds and load-check timing. With 8 cores, tier 4 gives core 8 and
        // max 12, tier 6 gives core 6 (8*4/5) and max 9, and the last tier gives core 4 and max 8.
        // Scores matching no tier, such as device 40 with system 70 and process 70, leave every
        // previous value in place.
        if (deviceScore >= 85 && systemScore >= 85 && pidAvgScore >= 70) {
            onLineStat.recommendPoolCoreSize = cpuCount;
            onLineStat.recommendPoolMaxSize = (short) (cpuCount * 2);
            pidCpuThreshold = 80;
            pidCpuWindow = 3000;
            loadTimeCalc.loadCheckInterval = 80L;
            loadTimeCalc.loadTimeThreshold = 250;
        } else if (deviceScore >= 85 && systemScore >= 70 && pidAvgScore >= 70) {
            onLineStat.recommendPoolCoreSize = cpuCount;
            onLineStat.recommendPoolMaxSize = (short) (cpuCount * 2);
            pidCpuThreshold = 100;
            pidCpuWindow = 3500;
            loadTimeCalc.loadCheckInterval = 100L;
            loadTimeCalc.loadTimeThreshold = 400;
        } else if (deviceScore >= 60 && systemScore >= 70 && pidAvgScore >= 70) {
            onLineStat.recommendPoolCoreSize = cpuCount;
            onLineStat.recommendPoolMaxSize = (short) (cpuCount * 2);
            pidCpuThreshold = 200;
            pidCpuWindow = 4000;
            loadTimeCalc.loadCheckInterval = 120L;
            loadTimeCalc.loadTimeThreshold = 500;
            sysCpuWindow = 1200;
        } else if (deviceScore >= 60 && systemScore >= 60 && pidAvgScore >= 60) {
            onLineStat.recommendPoolCoreSize = cpuCount;
            onLineStat.recommendPoolMaxSize = (short) (cpuCount * 3 / 2);
            pidCpuThreshold = 250;
            pidCpuWindow = 4500;
            loadTimeCalc.loadCheckInterval = 150L;
            loadTimeCalc.loadTimeThreshold = 600;
        } else if (deviceScore >= 50 && systemScore > 60 && pidAvgScore > 60) {
            onLineStat.recommendPoolCoreSize = cpuCount;
            onLineStat.recommendPoolMaxSize = (short) (cpuCount * 3 / 2);
            pidCpuThreshold = 250;
            pidCpuWindow = 5000;
            loadTimeCalc.loadCheckInterval = 180L;
            loadTimeCalc.loadTimeThreshold = 700;
            sysCpuWindow = 1500;
        } else if (deviceScore >= 50 && systemScore >= 60 && pidAvgScore >= 60) {
            onLineStat.recommendPoolCoreSize = (short) (cpuCount * 4 / 5);
            onLineStat.recommendPoolMaxSize = (short) (cpuCount * 6 / 5);
            pidCpuThreshold = 300;
            pidCpuWindow = 5500;
            loadTimeCalc.loadCheckInterval = 220L;
            loadTimeCalc.loadTimeThreshold = 800;
            sysCpuWindow = 1500;
        } else if (sysInitialScore <= 50 || pidAvgScore <= 50) {
            onLineStat.recommendPoolCoreSize = (short) (cpuCount * 3 / 5);
            onLineStat.recommendPoolMaxSize = cpuCount;
            pidCpuThreshold = 300;
            pidCpuWindow = 6000;
            loadTimeCalc.loadCheckInterval = 250L;
            loadTimeCalc.loadTimeThreshold = 900;
            sysCpuWindow = 2000;
        }
    }

    /**
     * Parses only the first line of /proc/meminfo, expected as "MemTotal: N kB", and converts kB
     * to MB: "MemTotal:  3809412 kB" gives 3809412 / 1024 = 3720. An empty file gives 0, and a
     * read or parse error gives 1024.
     */
    int readTotalMemFromFile() {
        int total = 0;
        int result;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr);
            String line = br.readLine();
            br.close();
            result = (line != null
                    ? Integer.parseInt(line.replace("MemTotal:", "").replace("kB", "").replace(" ", ""))
                    : total) / 1024;
            if (logEnabled) {
                Log.e("OnLineMonitor", "getTotalMemFromFile=" + result);
            }
        } catch (Exception e) {
            result = 1024;
        }
        return result;
    }

    /**
     * Switches context to the application context before registering, so the battery receiver and
     * memory callbacks are not tied to one activity. Registration errors are ignored.
     */
    void registerReceivers() {
        if (appContext != null) {
            context = appContext;
            try {
                context.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Exception e) {
            }
            try {
                context.registerComponentCallbacks(memCallback);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancels any pending worker message 11, marks activity, and starts the 5 s idle check and,
     * when tracing, thread sampling message 12. Before the worker exists it posts main message 14,
     * whose handler calls this method again, so the request repeats on the main thread until
     * workHandler is ready.
     */
    void startMonitorMessages() {
        if (workHandler != null) {
            workHandler.removeMessages(11);
            lastActiveTime = System.currentTimeMillis();
            workHandler.sendEmptyMessageDelayed(5, 5000L);
            if (traceEnabled) {
                workHandler.removeMessages(12);
                workHandler.sendEmptyMessage(12);
            }
        } else if (mainHandler != null) {
            mainHandler.sendEmptyMessage(14);
        }
    }

    /**
     * The first call does one-time setup: receivers, monitor messages and a baseline trim level.
     * Every call that follows a background period clears the background state. backgroundTime is
     * always reset to 0 to mark the foreground.
     */
    void onForeground() {
        if (isFirstActivity) {
            isFirstActivity = false;
            onLineStat.isInBackGround = false;
            prevTrimLevel = trimMemoryLevel;
            appContext = context.getApplicationContext();
            if (appContext != null) {
                registerReceivers();
            }
            startMonitorMessages();
            onLineStat.isFullInBackGround = false;
        }
        if (isBackground) {
            isBackground = false;
            onLineStat.isInBackGround = false;
            // UI_HIDDEN only reports that the UI was hidden, so it is cleared on return; any
            // stronger trim level is kept.
            if (trimMemoryLevel == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                trimMemoryLevel = 0;
            }
            if (workHandler != null) {
                // Worker message 4 carries code 51 to signal the return to the foreground.
                sendMessageWhat(51);
            }
            if (!isFirstActivity && workHandler != null) {
                workHandler.removeMessages(11);
            }
            if (screenShotObserver != null) {
                screenShotObserver.setActive(true);
            }
        }
        backgroundTime = 0L;
    }

    /**
     * TrafficStats counters are cumulative, so activity and total traffic are computed as
     * differences against the values and baselines stored here. A failed read leaves the previous
     * values in place.
     */
    void updateTrafficStats() {
        try {
            mobileRxBytes = TrafficStats.getMobileRxBytes();
            mobileTxBytes = TrafficStats.getMobileTxBytes();
            totalRxBytes = TrafficStats.getTotalRxBytes();
            totalTxBytes = TrafficStats.getTotalTxBytes();
        } catch (Throwable e) {
        }
        // A new baseline is taken only after the sentinel -1 has been set, at start and after each
        // resetActivityStats.
        if (baseMobileRxBytes < 0L) {
            baseMobileRxBytes = mobileRxBytes;
            baseMobileTxBytes = mobileTxBytes;
            baseTotalRxBytes = totalRxBytes;
            baseTotalTxBytes = totalTxBytes;
        }
        // TraceDetail keeps the first baseline ever taken and is not moved by later per-screen
        // resets.
        if (traceEnabled && traceDetail != null && traceDetail.startMobileRxBytes < 0L) {
            traceDetail.startMobileRxBytes = baseMobileRxBytes;
            traceDetail.startMobileTxBytes = baseMobileTxBytes;
            traceDetail.startTotalRxBytes = baseTotalRxBytes;
            traceDetail.startTotalTxBytes = baseTotalTxBytes;
        }
    }

    /**
     * Refreshes running process and service counts and this app's importance, records the first
     * counts as the initial ones, and publishes them in performanceInfo.
     */
    void updateProcessInfo() {
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> list = null;
            try {
                list = activityManager.getRunningAppProcesses();
                if (list != null) {
                    runningProcessCount = list.size();
                    if (context != null) {
                        for (int i = 0; i < runningProcessCount; i++) {
                            ActivityManager.RunningAppProcessInfo info = list.get(i);
                            // This app's importance comes from the entry whose process name equals
                            // the package name; only the first match is used.
                            if (info.processName.equals(context.getPackageName())) {
                                appImportance = info.importance;
                                break;
                            }
                        }
                    }
                }
                // At most 200 running services are requested, so the service count cannot exceed
                // 200.
                List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(200);
                if (runningServices != null) {
                    runningServiceCount = runningServices.size();
                }
            } catch (Throwable e) {
            }
            // From API 23 the running-process list is limited, so the count is taken from the
            // /proc entries accepted by the filter, replacing the list size.
            if (sdkVersion >= 23) {
                try {
                    File file = new File("/proc");
                    if (file.exists() && file.isDirectory()) {
                        String[] names = file.list(new OnLineMonitor$3(this));
                        if (names != null) {
                            runningProcessCount = names.length;
                            if (logEnabled) {
                                Log.e("OnLineMonitor", ">=6.0 RunningProgress=" + runningProcessCount);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (initialProcessCount < 0) {
                initialProcessCount = runningProcessCount;
                initialServiceCount = runningServiceCount;
            }
            performanceInfo.appProgressImportance = appImportance;
            performanceInfo.sysRunningProgress = runningProcessCount;
            performanceInfo.sysRunningService = runningServiceCount;
            if (logEnabled) {
                Log.e("OnLineMonitor", "RunningApp=" + runningProcessCount + ", RunningServices="
                                       + runningServiceCount + ",AppProgressImportance=" + appImportance);
            }
            // The starting CPU times, and with process tracing the starting process snapshot, are
            // captured once when tracing first records them.
            if (traceEnabled && traceDetail != null && traceDetail.startSystemTotalCpuTime <= 0L) {
                traceDetail.startSystemTotalCpuTime = cpuTracker.mSystemTotalCpuTime;
                traceDetail.startSystemRunCpuTime = cpuTracker.mSystemRunCpuTime;
                if (TraceDetail.traceProcesses && traceDetail.startProcessInfo == null) {
                    traceDetail.startProcessInfo = traceDetail.collectProcessInfo(list, true);
                }
            }
        }
    }

    /**
     * Starts monitoring a newly created screen. It resets idle timers, installs the idle handler,
     * lazily creates mainHandler on the calling thread, queues a sample, runs the foreground logic
     * and opens the screen's record. isFirstTimeOpen is computed before initActivityRuntimeInfo
     * because that method copies it.
     */
    void onActivityCreate(Activity activity) {
        activityCreateTime = System.currentTimeMillis();
        idleBeginTime = 0L;
        idleEndTime = 0L;
        idleCheckCount = 0;
        idleTotalTime = 0L;
        activityName = lifecycleCallback.activityName;
        onLineStat.activityName = activityName;
        backgroundTime = 0L;
        isIdle = false;
        if (messageQueue == null) {
            messageQueue = Looper.myQueue();
        }
        messageQueue.addIdleHandler(idleHandler);
        // mainHandler binds to the looper of the thread that first creates it, which is the main
        // thread when lifecycle callbacks call this method.
        if (mainHandler == null) {
            mainHandler = new MyHandler();
            lastActiveTime = activityCreateTime;
        }
        isFirstStart = true;
        prevAnrTime = anrTime;
        // Sample message 2 runs 100 ms later; message 8 is requeued right away when the app's
        // importance differs from 100.
        if (workHandler != null) {
            workHandler.sendEmptyMessageDelayed(2, 100L);
            if (appImportance != 100) {
                workHandler.removeMessages(8);
                workHandler.sendEmptyMessage(8);
            }
        }
        // Before the first onActivityLeave there is no baseline worth refreshing, so traffic is
        // read only afterwards.
        if (hasTrafficBaseline) {
            updateTrafficStats();
        }
        onForeground();
        isFirstTimeOpen = !loadedActivities.containsKey(activityName);
        initActivityRuntimeInfo(activityCreateTime);
        if (traceEnabled) {
            traceDetail.onActivityCreate(activity);
        }
    }

    /**
     * Opens the current screen's record. stayTime receives the start timestamp, and
     * finishActivityRuntimeInfo later turns it into a duration. Start memory, thread count and ANR
     * count are stored so they can become deltas later. All layout, smoothness and sampling
     * counters are zeroed, because with tracing off the same record object is reused for every
     * screen.
     */
    void initActivityRuntimeInfo(long stayTime) {
        // With tracing, extra sample requests are limited to TraceDetail.maxUpdateCount in total;
        // the record itself comes from recordLifeCycleTime.
        if (traceEnabled && TraceDetail.maxUpdateCount > TraceDetail.updateCount) {
            workHandler.sendEmptyMessage(2);
            TraceDetail.updateCount++;
        } else if (!traceEnabled && activityRuntimeInfo == null) {
            activityRuntimeInfo = new ActivityRuntimeInfo();
        }
        onLineStat.activityRuntimeInfo = activityRuntimeInfo;
        onLineStat.isActivityLoading = true;
        ioWaitSampleCount = 0;
        activityRuntimeInfo.activityCreateTime = activityCreateTime;
        activityRuntimeInfo.isFistTimeOpen = isFirstTimeOpen;
        activityRuntimeInfo.activityName = activityName;
        activityRuntimeInfo.stayTime = stayTime;
        // Memory values are stored as short MB counts.
        activityRuntimeInfo.memStart = (short) totalPssMemory;
        activityRuntimeInfo.javaStart = (short) javaHeapSize;
        activityRuntimeInfo.nativeStart = (short) nativeHeapSize;
        if (traceEnabled) {
            activityRuntimeInfo.classCount = Debug.getLoadedClassCount();
        }
        activityRuntimeInfo.anrTime = (short) anrTime;
        activityRuntimeInfo.isColdOpen = isFirstStart;
        activityRuntimeInfo.threadInterval = runTimeThreadCount;
        onLineStat.isSystemIdle = false;
        activityRuntimeInfo.totalLayoutUseTime = 0L;
        activityRuntimeInfo.layoutTimesOnLoad = 0;
        activityRuntimeInfo.maxLayoutUseTime = 0L;
        activityRuntimeInfo.measureTimes = 0;
        activityRuntimeInfo.suspectRelativeLayout = 0;
        activityRuntimeInfo.maxLayoutDepth = 0;
        activityRuntimeInfo.redundantLayout = 0;
        activityRuntimeInfo.loadTime = 0;
        activityRuntimeInfo.firstRelativeLayoutDepth = 0;
        activityRuntimeInfo.maxRelativeLayoutDepth = 0;
        activityRuntimeInfo.activityViewCount = 0;
        activityRuntimeInfo.activityVisibleViewCount = 0;
        activityRuntimeInfo.activityScore = 0;
        activityRuntimeInfo.avgSm = 0;
        activityRuntimeInfo.dragFlingCount = 0;
        activityRuntimeInfo.activityTotalSmCount = 0;
        activityRuntimeInfo.activityTotalSmUsedTime = 0;
        activityRuntimeInfo.activityTotalBadSmUsedTime = 0;
        activityRuntimeInfo.activityTotalSmLayoutTimes = 0;
        activityRuntimeInfo.activityTotalBadSmCount = 0;
        activityRuntimeInfo.activityViewCount = 0;
        activityRuntimeInfo.activityVisibleViewCount = 0;
        activityRuntimeInfo.totalLayoutCount = 0;
        activityRuntimeInfo.smoothViewOutRevLayoutDepth = 0;
        activityRuntimeInfo.checkSystemInfoCount = 0;
        activityRuntimeInfo.getMemoryCount = 0;
        notifyActivityLoadStart();
    }

    /**
     * Turns the start snapshots into per-screen results when the screen is left. Stay time becomes
     * now minus start, for example 25,000 - 10,000 = 15,000 ms. Thread, ANR and GC values become
     * differences from their baselines, and CPU, I/O and score averages are copied in. When
     * tracing, the record is appended to the trace list.
     */
    void finishActivityRuntimeInfo() {
        if (activityRuntimeInfo != null) {
            activityRuntimeInfo.stayTime = System.currentTimeMillis() - activityRuntimeInfo.stayTime;
            activityRuntimeInfo.threadInterval = runTimeThreadCount - activityRuntimeInfo.threadInterval;
            activityRuntimeInfo.memEnd = (short) totalPssMemory;
            activityRuntimeInfo.memPer = (short) memoryPercent;
            activityRuntimeInfo.javaEnd = (short) javaHeapSize;
            activityRuntimeInfo.javaAllocal = (short) javaAllocatedMemory;
            activityRuntimeInfo.nativeEnd = (short) nativeHeapSize;
            activityRuntimeInfo.anrTime = (short) (anrTime - activityRuntimeInfo.anrTime);
            // GC deltas are measured from the last* baselines that resetActivityStats moves
            // forward at every pause.
            activityRuntimeInfo.gcCount = gcCount - lastGcCount;
            activityRuntimeInfo.blockGc = blockingGcCount - lastBlockingGcCount;
            activityRuntimeInfo.blockTime = blockingGcTime - lastBlockingGcTime;
            activityRuntimeInfo.ioWait = (short) avgIoWaitTime;
            activityRuntimeInfo.pidScore = pidAvgScore;
            activityRuntimeInfo.sysScore = sysAvgScore;
            activityRuntimeInfo.pidAvgCpu = (short) pidAvgCpuPercent;
            activityRuntimeInfo.sysAvgCpu = (short) sysAvgCpuPercent;
            if (traceEnabled) {
                activityRuntimeInfo.classCount = Debug.getLoadedClassCount() - activityRuntimeInfo.classCount;
            }
            activityRuntimeInfo.dragFlingCount = smoothCalc.dragFlingCount;
            activityRuntimeInfo.activityTotalSmCount = smoothCalc.smCount;
            activityRuntimeInfo.activityTotalSmUsedTime = smoothCalc.smUsedTime;
            activityRuntimeInfo.activityTotalSmLayoutTimes = smoothCalc.smLayoutTimes;
            activityRuntimeInfo.activityTotalBadSmUsedTime = smoothCalc.badSmUsedTime;
            activityRuntimeInfo.activityTotalBadSmCount = smoothCalc.badSmCount;
            activityRuntimeInfo.nativeAllocal = (short) nativeHeapAllocated;
            activityRuntimeInfo.pidIoWaitSumAvg = ioWaitTimeAvg * 10;
            // The current I/O wait count and per-CPU load become the baselines the next stage
            // copies when it starts.
            ioWaitDelta = ioWaitCount;
            activityRuntimeInfo.pidIoWaitCount = ioWaitCount - stageIoWaitCount;
            activityRuntimeInfo.pidPerCpuLoadAvg = perCpuLoadAvg / cpuCount;
            lastPerCpuLoad = perCpuLoadAvg;
            activityRuntimeInfo.loadAvg1Min = loadAverages[0];
            // When the sched-based values are not positive, the CPU tracker's I/O average, the
            // count of samples with I/O wait and the 1-minute load average are used instead.
            if (activityRuntimeInfo.pidIoWaitSumAvg <= 0) {
                activityRuntimeInfo.pidIoWaitSumAvg = avgIoWaitTime * 10;
            }
            if (activityRuntimeInfo.pidIoWaitCount <= 0) {
                activityRuntimeInfo.pidIoWaitCount = ioWaitSampleCount;
            }
            if (activityRuntimeInfo.pidPerCpuLoadAvg == 0.0F) {
                activityRuntimeInfo.pidPerCpuLoadAvg = loadAverages[0];
            }
            // Memory is sampled once more here when detail tracing is on and the record has no
            // start PSS or no USS yet.
            if (traceDetail != null && TraceDetail.memoryDetailEnabled
                && (activityRuntimeInfo.memStart == 0 || activityRuntimeInfo.totalUss == 0)) {
                updateMemoryInfo();
            }
            // Only cold opens are scored, because warm screens run with caches already filled.
            if (evaluateScore != null && activityRuntimeInfo.isColdOpen) {
                activityRuntimeInfo.activityScore = evaluateScore.evaluateActivityScore(this, activityRuntimeInfo);
            }
            if (traceEnabled) {
                traceDetail.activityRuntimeInfoList.add(activityRuntimeInfo);
            }
        }
    }

    // 记录Activity及其Fragment、View、Adapter,用于内存泄漏检测
    void trackActivityObjects(Activity activity) {
        // Registers the activity, its added fragments and its smooth views with their adapters in
        // trackedObjects for checkMemoryLeak. Every entry except the activity maps to a weak
        // reference to the activity, so later checks can tell which host is still alive. Fragment
        // lists are read from the private mAdded field of the support or framework
        // FragmentManager; reflection failures are printed and skipped.
        WeakReference<Activity> reference = new WeakReference<Activity>(activity);
        trackedObjects.put(activity, Boolean.FALSE);
        boolean isSupportActivity = activity instanceof FragmentActivity;
        if (isSupportActivity) {
            try {
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                Field addedField = supportFragmentManager.getClass().getDeclaredField("mAdded");
                addedField.setAccessible(true);
                ArrayList<?> list = (ArrayList<?>) addedField.get(supportFragmentManager);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        trackedObjects.put(list.get(i), reference);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (!isSupportActivity) {
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager != null) {
                try {
                    Field addedField = fragmentManager.getClass().getDeclaredField("mAdded");
                    addedField.setAccessible(true);
                    ArrayList<?> list = (ArrayList<?>) addedField.get(fragmentManager);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            trackedObjects.put(list.get(i), reference);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            View rootView = activity.getWindow().getDecorView().getRootView();
            trackedObjects.put(rootView, reference);
            trackViewObjects(rootView, reference);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the whole view tree depth-first. Only views the smooth calculator treats as smooth
     * views are tracked, together with the adapter of a list, pager or recycler view, but the walk
     * continues into every child regardless.
     */
    void trackViewObjects(View view, WeakReference<Activity> reference) {
        if (smoothCalc != null && smoothCalc.isSmoothView(view)) {
            trackedObjects.put(view, reference);
            if (view instanceof AbsListView) {
                AbsListView listView = (AbsListView) view;
                if (listView.getAdapter() != null) {
                    trackedObjects.put(listView.getAdapter(), reference);
                }
            } else if (view instanceof ViewPager) {
                PagerAdapter adapter = ((ViewPager) view).getAdapter();
                if (adapter != null) {
                    trackedObjects.put(adapter, reference);
                }
            } else if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                if (recyclerView.getAdapter() != null) {
                    trackedObjects.put(recyclerView.getAdapter(), reference);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                trackViewObjects(group.getChildAt(i), reference);
            }
        }
    }

    /**
     * With tracing, stores the first timestamp of lifecycle step 0 to 4 for an activity and queues
     * a front-of-queue main message 15 that measures how long the main thread stays busy after
     * that point. Steps up to 2 use the current record, creating it with five-slot arrays if
     * needed; later steps look up the activity's record in the TraceDetail map.
     */
    void recordLifeCycleTime(Activity activity, int step) {
        if (traceEnabled) {
            if (this.activityRuntimeInfo == null) {
                this.activityRuntimeInfo = new ActivityRuntimeInfo();
                this.activityRuntimeInfo.lifeCycleArrayTime = new long[5];
                this.activityRuntimeInfo.lifeCycleArrayUsedTime = new long[5];
                this.activityRuntimeInfo.activityName = getSimpleName(activity.getClass().getName());
            }
            ActivityRuntimeInfo info;
            if (step <= 2) {
                info = this.activityRuntimeInfo;
            } else {
                info = traceDetail.activityRuntimeInfoMap.get(activity);
            }
            // A step already stamped keeps its first time, so repeated callbacks do not move it.
            if (info != null && info.lifeCycleArrayTime[step] <= 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                info.lifeCycleArrayTime[step] = currentTimeMillis;
                if (mainHandler == null) {
                    mainHandler = new MyHandler();
                }
                mainHandler.sendMessageAtFrontOfQueue(Message.obtain(mainHandler, 15, step, 0, info));
            }
        }
    }

    /**
     * Handles a screen becoming visible. For a screen just created, onActivityCreate has already
     * opened the record. After a pause, isFirstStart is false and the start is treated as a
     * restart: the idle handler is added again, a new record opens and the load time is computed
     * as a warm start.
     */
    void onActivityStart(Activity activity) {
        activityRestartTime = System.currentTimeMillis();
        activityName = lifecycleCallback.activityName;
        lastActiveTime = activityRestartTime;
        idleBeginTime = 0L;
        idleEndTime = 0L;
        idleCheckCount = 0;
        backgroundTime = 0L;
        idleTotalTime = 0L;
        onForeground();
        if (!isFirstStart && messageQueue != null) {
            isIdle = false;
            messageQueue.addIdleHandler(idleHandler);
        }
        if (workHandler != null) {
            workHandler.sendEmptyMessageDelayed(2, 100L);
            if (appImportance != 100) {
                workHandler.removeMessages(8);
                workHandler.sendEmptyMessage(8);
            }
        }
        // Runs even without a baseline; after resetActivityStats it takes this screen's fresh
        // traffic baseline.
        updateTrafficStats();
        if (!isFirstStart) {
            isFirstTimeOpen = !loadedActivities.containsKey(activityName);
            initActivityRuntimeInfo(activityRestartTime);
            loadTimeCalc.calculateLoadTime(false);
        }
    }

    /**
     * Closes a screen. It marks the name as loaded, ends any smooth session, reports the boot
     * once, checks thread-pool queues, optionally forces GC and summarizes finalizer classes.
     * onActivityLeave must run before resetActivityStats, because it reads the counters that the
     * reset then clears.
     */
    void onActivityPause(Activity activity) {
        loadedActivities.put(activityName, Boolean.FALSE);
        isFirstStart = false;
        if (smoothCalc != null && smoothCalc.isInSmooth) {
            smoothCalc.finishSmooth();
        }
        // The boot is reported on the first pause after onBootFinished; isBootCompleted is cleared
        // either way, so boot listeners fire once.
        if (isBootCompleted) {
            reportBootTime();
            notifyBootFinished();
            isBootCompleted = false;
        }
        try {
            if (onlineStatistics != null && threadPools != null && threadPools.size() > 0) {
                for (Map.Entry<ThreadPoolExecutor, String> entry : threadPools.entrySet()) {
                    if (entry != null) {
                        ThreadPoolExecutor executor = entry.getKey();
                        String poolName = entry.getValue();
                        if (executor != null && executor.getQueue() != null) {
                            int size = executor.getQueue().size();
                            // A pool is reported only when its queue reaches both the configured
                            // threshold and four items per core; with 8 cores that means at least
                            // 32 waiting tasks.
                            if (size >= OnLineMonitorApp.threadPoolQueueThreshold && size >= cpuCount * 4) {
                                onlineStatistics.onBlockingThreadPool(onLineStat, activityName, executor, poolName);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        if (traceEnabled && TraceDetail.memoryDetailEnabled) {
            try {
                System.gc();
                System.runFinalization();
                System.gc();
            } catch (Throwable e) {
            }
        }
        // Finalizer classes with more than 50 pending objects are joined with "</br>" separators.
        // The trailing space keeps the string non-empty, and clearing the map makes the next
        // countFinalizers build a new one.
        if (traceEnabled && TraceDetail.traceFinalizers && traceDetail.finalizerClassMap != null
            && traceDetail.finalizerClassMap.size() > 0) {
            if (activityRuntimeInfo != null) {
                StringBuilder builder = new StringBuilder(500);
                try {
                    for (Map.Entry<String, Integer> entry : traceDetail.finalizerClassMap.entrySet()) {
                        Integer value = entry.getValue();
                        if (value != null && value.intValue() > 50) {
                            builder.append(entry.getKey()).append("：").append(value).append("</br>");
                            Log.e("OnLineMonitor", "Finalizer=" + entry.getKey() + ", size=" + value);
                        }
                    }
                } catch (Throwable e) {
                }
                activityRuntimeInfo.finalizerObject = builder.append(' ').toString();
            }
            traceDetail.finalizerClassMap = null;
        }
        onActivityLeave();
        resetActivityStats();
    }

    /**
     * Reports the boot only when it is complete, enabled and listened to, and the home page load
     * time is known. The total is boot cost plus home page load, for example 1800 + 700 = 2500 ms.
     * Boots that went to the background are dropped without recording a total, and totals above
     * maxBootTime are recorded in bootTotalTime but not reported.
     */
    void reportBootTime() {
        if (isBootCompleted && OnLineMonitorApp.bootStatEnabled && onlineStatistics != null && onLineStat != null
            && homePageLoadTime > 0) {
            int totalTime = bootCostTime + homePageLoadTime;
            Log.e("OnLineMonitor",
                  "纯启动耗时=" + bootCostTime + ", 启动加首页耗时=" + totalTime
                                  + ", 首页的StartActivityTime=" + homeStartActivityTime
                                  + "，进程初始化耗时=" + onLineStat.preparePidTime
                                  + ", 广告耗时=" + OnLineMonitorApp.adTime);
            if (OnLineMonitorApp.isBootInBackground) {
                if (debugEnabled) {
                    Log.e("OnLineMonitor", "无效的启动,启动过程中界面进入过后台!");
                }
            } else {
                bootTotalTime = totalTime;
                if (totalTime > OnLineMonitorApp.maxBootTime) {
                    if (debugEnabled) {
                        Log.e("OnLineMonitor", "无效的启动,数据异常!");
                    }
                } else {
                    if (onLineStat.activityRuntimeInfo == null) {
                        onLineStat.activityRuntimeInfo = activityRuntimeInfo;
                    }
                    // A successful report clears isBootCompleted and the first-install flag, so
                    // later starts are not reported as fresh installs.
                    onlineStatistics.onBootEnd(onLineStat, bootCostTime, totalTime, OnLineMonitorApp.bootFlag,
                                               OnLineMonitorApp.bootDetail);
                    isBootCompleted = false;
                    if (onLineStat != null) {
                        onLineStat.isFirstInstall = false;
                    }
                }
            }
        }
    }

    /**
     * Only the last visible activity stopping moves the app to the background; worker message 8 is
     * then rescheduled after the configured background delay.
     */
    void onActivityStop(Activity activity) {
        if (lifecycleCallback.visibleActivityCount == 0) {
            isBackground = true;
            onLineStat.isInBackGround = true;
            lastActiveTime = System.currentTimeMillis();
            backgroundTime = lastActiveTime;
            workHandler.removeMessages(8);
            workHandler.sendEmptyMessageDelayed(8, OnLineMonitorApp.backgroundDelay);
            if (debugEnabled) {
                Log.e("OnLineMonitor", "UI is hidden! ");
            }
        }
    }

    /**
     * Wraps a code as arg1 of worker message 4; before the worker thread is ready the code is
     * dropped.
     */
    void sendMessageWhat(int what) {
        if (workHandler != null) {
            workHandler.sendMessage(workHandler.obtainMessage(4, what, 0));
        }
    }

    void notifyActivityLoadStart() {
        if (onlineStatistics != null) {
            onlineStatistics.onActivityLoadStart(lifecycleCallback.currentActivity, onLineStat, activityRuntimeInfo);
        }
    }

    /**
     * Ends the loading phase of the current screen. On the first load after onBootFinished it
     * notifies the boot listeners with state 1, which clears their list, and when tracing it dumps
     * boot and thread details and slows thread sampling to 5 s.
     */
    void onActivityLoadFinished() {
        if (onLineStat != null) {
            onLineStat.isActivityLoading = false;
        }
        if (isBootCompleted && OnLineMonitorApp.bootStatEnabled) {
            notifyAccurateBoot(1);
            if (traceDetail != null) {
                traceDetail.bootThreadCpuTime = Debug.threadCpuTimeNanos();
                if (traceEnabled) {
                    traceDetail.bootNewThreadCount = traceDetail.newThreadList.size();
                }
                traceDetail.recordBootEnd();
            }
            if (traceEnabled) {
                traceDetail.dumpBootInfo();
                if (TraceDetail.traceThreads) {
                    for (Map.Entry<String, ThreadInfo> entry : traceDetail.threadInfoMap.entrySet()) {
                        ThreadInfo value = entry.getValue();
                        if (value != null) {
                            value.onBootEnd();
                        }
                    }
                    TraceDetail.threadCheckInterval = 5000;
                    traceDetail.dumpThreadInfo();
                }
            }
        }
        if (onlineStatistics != null) {
            onlineStatistics.onActivityLoadFinish(lifecycleCallback.currentActivity, onLineStat, activityRuntimeInfo);
        }
        isBooting = false;
    }

    /**
     * Walks the lifecycle listeners under the list's lock. The listener interface declares no
     * methods, so with method tracing each entry is only timed and recorded by class name when the
     * measured time reaches the threshold.
     */
    void notifyActivityLifeCycle(Activity activity, int priority) {
        if (onlineStatistics != null && priority == 0) {
            Activity currentActivity = lifecycleCallback.currentActivity;
        }
        synchronized (activityLifeCycles) {
            int size = activityLifeCycles.size();
            for (int i = 0; i < size; i++) {
                OnActivityLifeCycle cycle = activityLifeCycles.get(i);
                if (cycle != null) {
                    long startTime = 0L;
                    long startCpuTime = 0L;
                    try {
                        if (TraceDetail.traceMethods) {
                            startTime = System.currentTimeMillis();
                            startCpuTime = Debug.threadCpuTimeNanos();
                        }
                        if (TraceDetail.traceMethods) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long threadCpuTimeNanos = Debug.threadCpuTimeNanos();
                            long realTime = currentTimeMillis - startTime;
                            if (realTime >= TraceDetail.methodTimeThreshold) {
                                TraceDetail.MethodInfo info = new TraceDetail.MethodInfo();
                                info.activityName = activityName;
                                info.cpuTime = (threadCpuTimeNanos - startCpuTime) / 1000000L;
                                info.realTime = realTime;
                                info.priority = priority;
                                info.methodName = cycle.getClass().getName();
                                if (traceDetail != null) {
                                    traceDetail.lifeCycleMethodList.add(info);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Walks the boot listeners under the list's lock, recording each one's class and time when
     * method tracing is on, then clears the list, so each registered listener is handled once.
     */
    void notifyBootFinished() {
        synchronized (bootFinishedList) {
            for (int i = 0; i < bootFinishedList.size(); i++) {
                try {
                    OnBootFinished finished = bootFinishedList.get(i);
                    if (finished != null) {
                        try {
                            long startTime;
                            long startCpuTime;
                            if (TraceDetail.traceMethods) {
                                startTime = System.currentTimeMillis();
                                startCpuTime = Debug.threadCpuTimeNanos();
                            } else {
                                startCpuTime = 0L;
                                startTime = 0L;
                            }
                            if (TraceDetail.traceMethods) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long threadCpuTimeNanos = Debug.threadCpuTimeNanos();
                                TraceDetail.MethodInfo info = new TraceDetail.MethodInfo();
                                info.activityName = activityName;
                                info.cpuTime = (threadCpuTimeNanos - startCpuTime) / 1000000L;
                                info.realTime = currentTimeMillis - startTime;
                                info.methodName = finished.getClass().getName();
                                if (traceDetail != null) {
                                    traceDetail.bootMethodList.add(info);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
            }
            bootFinishedList.clear();
        }
    }

    /**
     * State 0, from onBootFinished, keeps the listeners for the next call; a positive state, from
     * onActivityLoadFinished, clears them after they are walked.
     */
    void notifyAccurateBoot(int state) {
        if (accurateBootListeners != null) {
            synchronized (accurateBootListeners) {
                for (int i = 0; i < accurateBootListeners.size(); i++) {
                    try {
                        OnAccurateBootListener listener = accurateBootListeners.get(i);
                        if (listener != null) {
                            long startTime = 0L;
                            long startCpuTime = 0L;
                            try {
                                if (TraceDetail.traceMethods) {
                                    startTime = System.currentTimeMillis();
                                    startCpuTime = Debug.threadCpuTimeNanos();
                                }
                                if (TraceDetail.traceMethods) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    long threadCpuTimeNanos = Debug.threadCpuTimeNanos();
                                    TraceDetail.MethodInfo info = new TraceDetail.MethodInfo();
                                    info.activityName = activityName;
                                    info.cpuTime = (threadCpuTimeNanos - startCpuTime) / 1000000L;
                                    info.realTime = currentTimeMillis - startTime;
                                    info.methodName = listener.getClass().getName();
                                    if (traceDetail != null) {
                                        traceDetail.bootMethodList.add(info);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (state > 0) {
                    accurateBootListeners.clear();
                }
            }
        }
    }

    /**
     * Refreshes system and process memory for the current screen. Needs a record, the activity
     * manager and API 15 or later.
     */
    @SuppressLint("NewApi")
    void updateMemoryInfo() {
        if (activityRuntimeInfo != null && activityManager != null && sdkVersion >= 15) {
            activityManager.getMemoryInfo(memoryInfo);
            availMemory = memoryInfo.availMem / 1024L / 1024L;
            lowMemory = memoryInfo.lowMemory;
            // Samples per screen are capped by device score: 10 at 90+, 8 at 85+, 5 at 75+, 4 at
            // 60+, otherwise 2. While the screen is loading only the first sample is taken; for a
            // score of 80, one sample runs during loading and up to five in total.
            int maxCount = 2;
            if (deviceScore >= 90) {
                maxCount = 10;
            } else if (deviceScore >= 85) {
                maxCount = 8;
            } else if (deviceScore >= 75) {
                maxCount = 5;
            } else if (deviceScore >= 60) {
                maxCount = 4;
            }
            if (activityRuntimeInfo.getMemoryCount < maxCount
                && (!onLineStat.isActivityLoading || activityRuntimeInfo.getMemoryCount <= 0)) {
                activityRuntimeInfo.getMemoryCount++;
                System.currentTimeMillis();
                Debug.MemoryInfo memInfo;
                // From API 23 the activity manager returns this pid's memory info; earlier,
                // Debug.getMemoryInfo is read once more when private dirty comes back 0.
                if (sdkVersion >= 23) {
                    int[] pids = {android.os.Process.myPid()};
                    Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(pids);
                    memInfo = processMemoryInfo != null ? processMemoryInfo[0] : null;
                } else {
                    memInfo = new Debug.MemoryInfo();
                    Debug.getMemoryInfo(memInfo);
                    if (memInfo.getTotalPrivateDirty() == 0) {
                        Debug.getMemoryInfo(memInfo);
                    }
                }
                if (memInfo != null) {
                    try {
                        if (sdkVersion >= 23) {
                            // The summary.* statistics are kept as per-screen maxima, while
                            // graphics also keeps a minimum seeded by the first value. A missing
                            // or non-numeric stat throws, skipping the optional counters that
                            // follow, but the PSS section after the catch still runs.
                            activityRuntimeInfo.summaryGraphics = Integer.parseInt(memInfo.getMemoryStat("summary.graphics"));
                            if (activityRuntimeInfo.summaryMinGraphics == 0) {
                                activityRuntimeInfo.summaryMinGraphics = activityRuntimeInfo.summaryGraphics;
                            }
                            memStat.summaryGraphics = activityRuntimeInfo.summaryGraphics;
                            activityRuntimeInfo.summaryMaxGraphics = Math.max(activityRuntimeInfo.summaryMaxGraphics,
                                    activityRuntimeInfo.summaryGraphics);
                            activityRuntimeInfo.summaryMinGraphics = Math.min(activityRuntimeInfo.summaryMinGraphics,
                                    activityRuntimeInfo.summaryGraphics);
                            activityRuntimeInfo.summaryStack = Math.max(activityRuntimeInfo.summaryStack,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.stack")));
                            activityRuntimeInfo.summaryCode = Math.max(activityRuntimeInfo.summaryCode,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.code")));
                            activityRuntimeInfo.summarySystem = Math.max(activityRuntimeInfo.summarySystem,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.system")));
                            activityRuntimeInfo.summaryJavaHeap = Math.max(activityRuntimeInfo.summaryJavaHeap,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.java-heap")));
                            activityRuntimeInfo.summaryNativeHeap = Math.max(activityRuntimeInfo.summaryNativeHeap,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.native-heap")));
                            activityRuntimeInfo.summaryPrivateOther = Math.max(activityRuntimeInfo.summaryPrivateOther,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.private-other")));
                            activityRuntimeInfo.summaryTotalpss = Math.max(activityRuntimeInfo.summaryTotalpss,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.total-pss")));
                            activityRuntimeInfo.summaryTotalswap = Math.max(activityRuntimeInfo.summaryTotalswap,
                                    Integer.parseInt(memInfo.getMemoryStat("summary.total-swap")));
                        }
                        if (traceDetail != null && traceDetail.countInstancesMethod != null) {
                            Method countInstances = traceDetail.countInstancesMethod;
                            // instanceCountFlags chooses which groups of live-instance counts are
                            // taken: bit 1 common objects, bit 2 collections, bit 4 files and
                            // streams, bit 0x10 views, contexts, activities, assets and fragments,
                            // bit 0x20 binder and parcel counts.
                            if ((TraceDetail.instanceCountFlags & 1) > 0) {
                                activityRuntimeInfo.stringInstanceCount = (Long) countInstances.invoke(Debug.class, String.class);
                                activityRuntimeInfo.runnableInstanceCount = (Long) countInstances.invoke(Debug.class, Runnable.class);
                                activityRuntimeInfo.openSslSocketCount = (Long) countInstances.invoke(Debug.class,
                                        Class.forName("com.android.org.conscrypt.OpenSSLSocketImpl"));
                                activityRuntimeInfo.drawableInstanceCount = (Long) countInstances.invoke(Debug.class, Drawable.class);
                                activityRuntimeInfo.byteBufferInstanceCount = (Long) countInstances.invoke(Debug.class, ByteBuffer.class);
                                activityRuntimeInfo.byteArrayInstanceCount = (Long) countInstances.invoke(Debug.class, byte[].class);
                                activityRuntimeInfo.bitmapInstanceCount = (Long) countInstances.invoke(Debug.class, Bitmap.class);
                                activityRuntimeInfo.messageInstanceCount = (Long) countInstances.invoke(Debug.class, Message.class);
                            }
                            if ((TraceDetail.instanceCountFlags & 2) > 0) {
                                activityRuntimeInfo.arrayListInstanceCount = (Long) countInstances.invoke(Debug.class, ArrayList.class);
                                activityRuntimeInfo.linkedListInstanceCount = (Long) countInstances.invoke(Debug.class, LinkedList.class);
                                activityRuntimeInfo.listInstanceCount = (Long) countInstances.invoke(Debug.class, List.class);
                                activityRuntimeInfo.hashMapInstanceCount = (Long) countInstances.invoke(Debug.class, HashMap.class);
                                activityRuntimeInfo.concurrentHashMapInstanceCount = (Long) countInstances.invoke(Debug.class,
                                        ConcurrentHashMap.class);
                                activityRuntimeInfo.mapInstanceCount = (Long) countInstances.invoke(Debug.class, Map.class);
                                activityRuntimeInfo.collectionInstanceCount = (Long) countInstances.invoke(Debug.class, Collection.class);
                            }
                            if ((TraceDetail.instanceCountFlags & 4) > 0) {
                                activityRuntimeInfo.fileInstanceCount = (Long) countInstances.invoke(Debug.class, File.class);
                                activityRuntimeInfo.fileStreamInstanceCount = (Long) countInstances.invoke(Debug.class, InputStream.class);
                                activityRuntimeInfo.fileStreamInstanceCount = activityRuntimeInfo.fileStreamInstanceCount
                                        + (Long) countInstances.invoke(Debug.class, OutputStream.class);
                                activityRuntimeInfo.filereadwriteInstanceCount = (Long) countInstances.invoke(Debug.class, Readable.class)
                                        + (Long) countInstances.invoke(Debug.class, Appendable.class);
                            }
                            if ((TraceDetail.instanceCountFlags & 0x10) > 0) {
                                if (traceDetail.viewInstanceCountMethod != null) {
                                    activityRuntimeInfo.viewInstanceCount = (Long) traceDetail.viewInstanceCountMethod.invoke(ViewDebug.class);
                                }
                                if (traceDetail.viewRootInstanceCountMethod != null) {
                                    activityRuntimeInfo.viewRootInstanceCount = (Long) traceDetail.viewRootInstanceCountMethod
                                            .invoke(ViewDebug.class);
                                }
                                if (traceDetail.countInstancesMethod != null && traceDetail.contextImplClass != null) {
                                    activityRuntimeInfo.appContextInstanceCount = (Long) traceDetail.countInstancesMethod
                                            .invoke(Debug.class, traceDetail.contextImplClass);
                                }
                                if (traceDetail.countInstancesMethod != null) {
                                    activityRuntimeInfo.activityInstanceCount = (Long) traceDetail.countInstancesMethod
                                            .invoke(Debug.class, Activity.class);
                                }
                                if (traceDetail.globalAssetCountMethod != null) {
                                    activityRuntimeInfo.globalAssetCount = (Integer) traceDetail.globalAssetCountMethod
                                            .invoke(AssetManager.class);
                                }
                                if (traceDetail.globalAssetManagerCountMethod != null) {
                                    activityRuntimeInfo.globalAssetManagerCount = (Integer) traceDetail.globalAssetManagerCountMethod
                                            .invoke(AssetManager.class);
                                }
                                if (traceDetail.countInstancesMethod != null) {
                                    activityRuntimeInfo.fragmentInstanceCount = (Long) traceDetail.countInstancesMethod
                                            .invoke(Debug.class, Fragment.class)
                                            + (Long) traceDetail.countInstancesMethod.invoke(Debug.class,
                                                    android.support.v4.app.Fragment.class);
                                }
                            }
                            if ((TraceDetail.instanceCountFlags & 0x20) > 0) {
                                activityRuntimeInfo.binderLocalObjectCount = Debug.getBinderLocalObjectCount();
                                activityRuntimeInfo.binderProxyObjectCount = Debug.getBinderProxyObjectCount();
                                activityRuntimeInfo.binderDeathObjectCount = Debug.getBinderDeathObjectCount();
                                try {
                                    if (traceDetail.parcelSizeMethod != null) {
                                        activityRuntimeInfo.parcelSize = (Long) traceDetail.parcelSizeMethod.invoke(Parcel.class);
                                    }
                                    if (traceDetail.parcelCountMethod != null) {
                                        activityRuntimeInfo.parcelCount = (Long) traceDetail.parcelCountMethod.invoke(Parcel.class);
                                    }
                                } catch (Throwable e) {
                                }
                            }
                        }
                        if (traceDetail != null && traceDetail.databaseMemoryMethod != null) {
                            Object dbStats = traceDetail.databaseMemoryMethod.invoke(traceDetail.databaseMemoryTarget);
                            if (dbStats != null) {
                                activityRuntimeInfo.databaseMemory = traceDetail.databaseMemoryField.getInt(dbStats);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Debug.MemoryInfo reports kB, so each value is divided by 1024 to give MB;
                    // USS is private dirty plus private clean and needs API 19.
                    activityRuntimeInfo.totalPrivateDirty = memInfo.getTotalPrivateDirty() / 1024;
                    activityRuntimeInfo.totalSharedDirty = memInfo.getTotalSharedDirty() / 1024;
                    if (sdkVersion >= 19) {
                        activityRuntimeInfo.totalPrivateClean = memInfo.getTotalPrivateClean() / 1024;
                        activityRuntimeInfo.totalSharedClean = memInfo.getTotalSharedClean() / 1024;
                        activityRuntimeInfo.totalSwappablePss = memInfo.getTotalSwappablePss() / 1024;
                        activityRuntimeInfo.totalUss = activityRuntimeInfo.totalPrivateDirty
                                + activityRuntimeInfo.totalPrivateClean;
                    }
                    System.currentTimeMillis();
                    // A zero PSS value falls back to the runtime heap size for Java or to
                    // Debug.getNativeHeapSize for native.
                    javaHeapSize = memInfo.dalvikPss / 1024;
                    if (javaHeapSize == 0L) {
                        javaHeapSize = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
                    }
                    nativeHeapSize = memInfo.nativePss / 1024;
                    if (nativeHeapSize == 0L) {
                        nativeHeapSize = Debug.getNativeHeapSize() / 1024L / 1024L;
                    }
                    totalPssMemory = memInfo.getTotalPss() / 1024;
                    // When a TraceDetail exists, Java and native sizes are replaced by the
                    // allocator's heap sizes instead of PSS, and allocated sizes are added.
                    if (traceDetail != null) {
                        Runtime runtime = Runtime.getRuntime();
                        javaFreeMemory = runtime.freeMemory() / 1024L / 1024L;
                        javaHeapSize = runtime.totalMemory() / 1024L / 1024L;
                        javaAllocatedMemory = javaHeapSize - javaFreeMemory;
                        nativeHeapSize = Debug.getNativeHeapSize() / 1024L / 1024L;
                        nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() / 1024L / 1024L;
                    }
                    // Takes the larger of heap headroom and system free memory above the
                    // threshold: a cap of 512 with a 200 MB heap gives 312, but 900 MB free with a
                    // 200 MB threshold gives 700, so 700 is kept.
                    remainAvailMemory = (int) (maxCanUseMemory - javaHeapSize);
                    if (remainAvailMemory < availMemory - memThreshold) {
                        remainAvailMemory = (int) (availMemory - memThreshold);
                    }
                    // Java heap as a percent of the cap, for example 200 * 100 / 512 = 39.
                    memoryPercent = (int) (javaHeapSize * 100L / maxCanUseMemory);
                    if (activityRuntimeInfo.summaryJavaHeap == 0) {
                        activityRuntimeInfo.summaryJavaHeap = (int) javaHeapSize;
                    }
                    if (activityRuntimeInfo.summaryNativeHeap == 0) {
                        activityRuntimeInfo.summaryNativeHeap = (int) nativeHeapSize;
                    }
                    if (activityRuntimeInfo.summaryTotalpss == 0) {
                        activityRuntimeInfo.summaryTotalpss = activityRuntimeInfo.totalSwappablePss;
                    }
                    if (activityRuntimeInfo.summaryPrivateOther == 0) {
                        activityRuntimeInfo.summaryPrivateOther = memInfo.otherPrivateDirty;
                    }
                    // Peaks span the whole process and record the screen name at the moment each
                    // one was set.
                    if (peakRecord.maxNativeHeap == 0 || peakRecord.maxNativeHeap < nativeHeapSize) {
                        peakRecord.maxNativeHeap = (int) nativeHeapSize;
                        peakRecord.maxNativeHeapActivity = activityName;
                    }
                    if (peakRecord.maxJavaHeap == 0 || peakRecord.maxJavaHeap < javaHeapSize) {
                        peakRecord.maxJavaHeap = (int) javaHeapSize;
                        peakRecord.maxJavaHeapActivity = activityName;
                    }
                    if (peakRecord.maxTotalPss == 0 || peakRecord.maxTotalPss < totalPssMemory) {
                        peakRecord.maxTotalPss = (int) totalPssMemory;
                        peakRecord.maxTotalPssPercent = (int) memoryPercent;
                        peakRecord.maxTotalPssActivity = activityName;
                    }
                    // From API 23 ART runtime stats give separate total and blocking GC counts;
                    // earlier releases use the global invocation count for both.
                    if (sdkVersion >= 23) {
                        String gcCountStat = Debug.getRuntimeStat("art.gc.gc-count");
                        if (gcCountStat != null && gcCountStat.length() > 0) {
                            gcCount = Integer.parseInt(gcCountStat);
                        }
                        String blockingGcCountStat = Debug.getRuntimeStat("art.gc.blocking-gc-count");
                        if (blockingGcCountStat != null && blockingGcCountStat.length() > 0) {
                            blockingGcCount = Integer.parseInt(blockingGcCountStat);
                        }
                        String blockingGcTimeStat = Debug.getRuntimeStat("art.gc.blocking-gc-time");
                        if (blockingGcTimeStat != null && blockingGcTimeStat.length() > 0) {
                            blockingGcTime = Long.parseLong(blockingGcTimeStat);
                        }
                    } else {
                        blockingGcCount = Debug.getGlobalGcInvocationCount();
                        gcCount = blockingGcCount;
                    }
                    // The first sample seeds the GC baselines, so the first screen's deltas start
                    // from here rather than from 0.
                    if (lastBlockingGcCount < 0) {
                        lastBlockingGcCount = blockingGcCount;
                        lastBlockingGcTime = blockingGcTime;
                        lastGcCount = gcCount;
                    }
                    if (activityRuntimeInfo != null) {
                        if (activityRuntimeInfo.javaStart == 0) {
                            activityRuntimeInfo.javaStart = (short) javaHeapSize;
                        }
                        // A minimum of 0 means no sample has been taken yet, so the first value
                        // seeds it.
                        if (activityRuntimeInfo.memMin == 0) {
                            activityRuntimeInfo.memMin = (short) totalPssMemory;
                        }
                        if (activityRuntimeInfo.javaMin == 0) {
                            activityRuntimeInfo.javaMin = (short) javaHeapSize;
                        }
                        if (activityRuntimeInfo.nativeMin == 0) {
                            activityRuntimeInfo.nativeMin = (short) nativeHeapSize;
                        }
                        if (activityRuntimeInfo.memMax < totalPssMemory) {
                            activityRuntimeInfo.memMax = (short) totalPssMemory;
                        }
                        if (activityRuntimeInfo.memMin > totalPssMemory) {
                            activityRuntimeInfo.memMin = (short) totalPssMemory;
                        }
                        if (activityRuntimeInfo.javaMax < javaHeapSize) {
                            activityRuntimeInfo.javaMax = (short) javaHeapSize;
                        }
                        if (activityRuntimeInfo.javaMin > javaHeapSize) {
                            activityRuntimeInfo.javaMin = (short) javaHeapSize;
                        }
                        if (activityRuntimeInfo.nativeMax < nativeHeapSize) {
                            activityRuntimeInfo.nativeMax = (short) nativeHeapSize;
                        }
                        if (activityRuntimeInfo.nativeMin > nativeHeapSize) {
                            activityRuntimeInfo.nativeMin = (short) nativeHeapSize;
                        }
                    }
                    memStat.blockingGCCount = blockingGcCount;
                    memStat.deviceAvailMemory = availMemory;
                    memStat.isLowMemroy = lowMemory;
                    memStat.nativeHeapAllocatedSize = nativeHeapAllocated;
                    memStat.nativeHeapSize = nativeHeapSize;
                    memStat.remainAvailMemory = remainAvailMemory;
                    memStat.totalBlockingGCTime = blockingGcTime;
                    // The GC count published here is relative to lastGcCount, which moves on each
                    // pause, so it covers the current stage.
                    memStat.totalGcCount = gcCount - lastGcCount;
                    memStat.totalUsedMemory = totalPssMemory;
                    memStat.totalUsedMemoryPercent = memoryPercent;
                    memStat.javaHeapSize = (int) javaHeapSize;
                    memStat.javaHeapAllocatedSize = (int) javaAllocatedMemory;
                }
            }
        }
    }

    /**
     * Ignores non-positive scores. Keeps the latest score, lifetime totals, a per-stage average
     * and process minimum and maximum; scores 80, 70 and 90 in one stage give sum 240 and average
     * 80.
     */
    void updatePidScore() {
        if (evaluateScore != null) {
            int score = evaluateScore.evaluatePidScore(this);
            if (score > 0) {
                this.pidScore = (short) score;
                performanceInfo.myPidScore = this.pidScore;
                // A minimum of 0 means none has been recorded, so the first positive score seeds
                // it.
                if (pidMinScore == 0) {
                    pidMinScore = this.pidScore;
                }
                pidScoreTotal += this.pidScore;
                pidScoreCount++;
                pidScoreSamples++;
                pidScoreSum += this.pidScore;
                pidAvgScore = (short) (pidScoreSum / pidScoreSamples);
                if (pidMaxScore < this.pidScore) {
                    pidMaxScore = this.pidScore;
                }
                if (pidMinScore > this.pidScore) {
                    pidMinScore = this.pidScore;
                }
            }
        }
    }

    /**
     * The device score is evaluated once, while it is 0, because hardware does not change. The
     * system score is re-evaluated on every call; the first positive value becomes sysInitialScore
     * and seeds min and max.
     */
    void updateDeviceScore() {
        if (evaluateScore != null) {
            if (deviceScore == 0) {
                deviceScore = (short) evaluateScore.evaluateDeviceScore(this, hardwareInfo);
                performanceInfo.deviceScore = deviceScore;
            }
            int curSysScore = evaluateScore.evaluateSystemScore(this);
            if (curSysScore > 0) {
                systemScore = (short) curSysScore;
                sysScoreTotal += systemScore;
                sysScoreCount++;
                if (sysInitialScore == 0) {
                    sysInitialScore = systemScore;
                    sysMinScore = systemScore;
                    sysMaxScore = systemScore;
                }
                performanceInfo.systemRunningScore = systemScore;
                sysScoreSamples++;
                sysScoreSum += systemScore;
                sysAvgScore = (short) (sysScoreSum / sysScoreSamples);
                if (sysMaxScore < systemScore) {
                    sysMaxScore = systemScore;
                }
                if (sysMinScore > systemScore) {
                    sysMinScore = systemScore;
                }
            }
        }
    }

    // 读取/proc/pid/sched中的调度等待及IOWait信息
    void readSchedInfo() {
        // Parses this process's scheduler statistics. Each matched line is "name : value", and the
        // text after the last space is parsed; a line like "se.statistics.wait_sum : 1234.567"
        // gives 1234. Reading stops at the avg_per_cpu line. The first successful read seeds every
        // I/O and per-CPU baseline, and a missing file sets procUnavailable.
        try {
            File file = new File("/proc/" + pid + "/sched");
            if (file.exists()) {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);
                String line = br.readLine();
                // The previous wait sum and count are saved before parsing so the change between
                // reads can be measured.
                lastPidWaitSum = pidWaitSum;
                lastPidWaitCount = pidWaitCount;
                while (line != null) {
                    if (line.contains(".wait_sum")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            pidWaitSum = (int) Float.parseFloat(line.substring(tabPos + 1));
                        }
                    } else if (line.contains(".sum_exec_runtime")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            sumExecRuntime = (int) Float.parseFloat(line.substring(tabPos + 1));
                        }
                    } else if (line.contains(".wait_max")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            pidWaitMax = (int) Float.parseFloat(line.substring(tabPos + 1));
                        }
                    } else if (line.contains(".wait_count")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            pidWaitCount = Integer.parseInt(line.substring(tabPos + 1));
                        }
                    } else if (line.contains("iowait_sum")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            sysIoWait = (int) Float.parseFloat(line.substring(tabPos + 1));
                        }
                    } else if (line.contains("iowait_count")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            ioWaitCount = Integer.parseInt(line.substring(tabPos + 1));
                        }
                    } else if (line.contains("avg_per_cpu")) {
                        int tabPos = line.lastIndexOf(' ');
                        if (tabPos > 0) {
                            avgPerCpuLoad = Float.parseFloat(line.substring(tabPos + 1));
                        }
                        break;
                    }
                    line = br.readLine();
                }
                br.close();
                if (lastIoWaitMark < 0) {
                    lastIoWaitMark = sysIoWait;
                    prevIoWaitCountDelta = ioWaitCount;
                    prevAvgPerCpu = avgPerCpuLoad;
                    ioWaitDelta = ioWaitCount;
                    lastPerCpuLoad = avgPerCpuLoad;
                    prevIoWait = sysIoWait;
                    prevIoWaitCount = ioWaitCount;
                }
                return;
            }
            procUnavailable = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One sampling pass: saves the previous I/O wait, refreshes the CPU tracker, sched data, open
     * files and thread stats, then updates per-stage CPU and I/O averages, maxima, background CPU
     * alarms and thread-count maxima.
     */
    void updateLoadAverage() {
        prevIoWait = sysIoWait;
        prevIoWaitCount = ioWaitCount;
        cpuTracker.update();
        readSchedInfo();
        loadAverages = cpuTracker.mLoadAverageData;
        cpuStat.systemLoadAvg = loadAverages[0];
        if (traceEnabled && activityRuntimeInfo != null && activityRuntimeInfo.maxLoadAvg < loadAverages[0]) {
            activityRuntimeInfo.maxLoadAvg = loadAverages[0];
        }
        if (logEnabled) {
            Log.e("OnLineMonitor", "Loadavg 1 min=" + loadAverages[0] + ",5 min=" + loadAverages[1] + ",15 min="
                                   + loadAverages[2]);
        }
        if (traceEnabled) {
            countOpenFiles();
        }
        threadCount = (int) cpuTracker.mThreadCount;
        if (initialThreadCount <= 0) {
            initialThreadCount = threadCount;
        }
        lastMajorFaultCount = majorFaultCount;
        majorFaultCount = (int) cpuTracker.mMajorFault;
        performanceInfo.threadCount = threadCount;
        memStat.majorFault = majorFaultCount;
        updateThreadStats();
        // sampleCount 0 means resetActivityStats has run, so the stage sums are cleared and stage
        // baselines are copied from the values the previous screen left.
        if (sampleCount == 0) {
            sysCpuSum = 0;
            pidCpuSum = 0;
            ioWaitSum = 0;
            stageIoWait = baseIoWait;
            stageIoWaitCount = ioWaitDelta;
            stagePerCpuLoad = lastPerCpuLoad;
            ioWaitTotal = 0;
            perCpuLoadTotal = 0F;
            bgCpuAlarmCount = 0;
        }
        sysCpuPercent = cpuTracker.mTotalSysPercent;
        pidCpuPercent = cpuTracker.mMyPidPercent;
        sysCpuSum += sysCpuPercent;
        pidCpuSum += pidCpuPercent;
        ioWaitSum += cpuTracker.mRelIoWaitTime;
        ioWaitTotal += prevIoWait;
        perCpuLoadTotal += avgPerCpuLoad;
        if (sampleCount == 0) {
            sysAvgCpuPercent = sysCpuPercent;
            pidAvgCpuPercent = pidCpuPercent;
            avgIoWaitTime = cpuTracker.mRelIoWaitTime;
            ioWaitTimeAvg = stageIoWait;
            perCpuLoadAvg = stagePerCpuLoad;
        } else {
            sysAvgCpuPercent = sysCpuSum / (sampleCount + 1);
            pidAvgCpuPercent = pidCpuSum / (sampleCount + 1);
            avgIoWaitTime = ioWaitSum / (sampleCount + 1);
            ioWaitTimeAvg = ioWaitTotal / (sampleCount + 1);
            perCpuLoadAvg = perCpuLoadTotal / (sampleCount + 1);
        }
        if (cpuTracker.mRelIoWaitTime > 0) {
            ioWaitSampleCount++;
        }
        sampleCount++;
        if (traceEnabled && activityRuntimeInfo != null && activityRuntimeInfo.openFile < openFileCount) {
            activityRuntimeInfo.openFile = (short) openFileCount;
        }
        ioStat.currentIOWaitTime = cpuTracker.mRelIoWaitTime;
        ioStat.avgIOWaitTime = avgIoWaitTime;
        cpuStat.sysCPUPercent = sysCpuPercent;
        cpuStat.sysAvgCPUPercent = sysAvgCpuPercent;
        cpuStat.myPidCPUPercent = pidCpuPercent;
        cpuStat.myAVGPidCPUPercent = pidAvgCpuPercent;
        cpuStat.iOWaitTimeAvg = ioWaitTimeAvg;
        cpuStat.pidIoWaitCount = ioWaitCount - stageIoWaitCount;
        cpuStat.pidPerCpuLoadAvg = perCpuLoadAvg;
        cpuStat.pidWaitSum = pidWaitSum;
        cpuStat.pidWaitMax = pidWaitMax;
        cpuStat.pidWaitCount = pidWaitCount;
        if (maxPidCpuPercent == 0 || maxPidCpuPercent < pidCpuPercent) {
            maxPidCpuPercent = pidCpuPercent;
            maxCpuActivityName = activityName;
        }
        if (maxSysCpuPercent == 0 || maxSysCpuPercent < sysCpuPercent) {
            maxSysCpuPercent = sysCpuPercent;
        }
        cpuStat.myMaxPidCPUPercent = maxPidCpuPercent;
        cpuStat.sysMaxCPUPercent = maxSysCpuPercent;
        // In the background, each sample at or above the CPU threshold counts; once the count
        // reaches the configured number of times, cpuAlarmInBg is set and stays set.
        if (isBackground) {
            if (pidCpuPercent >= OnLineMonitorApp.bgCpuThreshold) {
                bgCpuAlarmCount++;
            }
            if (bgCpuAlarmCount >= OnLineMonitorApp.bgCpuAlarmTimes) {
                cpuStat.cpuAlarmInBg = true;
            }
        }
        initialThreadCount = threadCount;
        performanceInfo.runTimeThreadCount = runTimeThreadCount;
        performanceInfo.runningThreadCount = runningThreadCount;
        maxThreadCount = Math.max(threadCount, maxThreadCount);
        maxRunTimeThreads = Math.max(runTimeThreadCount, maxRunTimeThreads);
        maxRunningThreads = Math.max(runningThreadCount, maxRunningThreads);
    }

    /**
     * Marks the system idle after 15 s without a smooth session since the load finished, or 15 s
     * since the last smooth session. For example, a load finishing at t=0 with no scrolling is
     * idle at t=16,000. It then stops sampling message 2 and, when tracing threads, message 12;
     * onActive starts them again.
     */
    void checkSystemIdle(long now) {
        if (smoothCalc.lastSmoothTime == 0L && now - loadTimeCalc.loadFinishTime > 15000L
            || smoothCalc.lastSmoothTime > 0L && now - smoothCalc.lastSmoothTime > 15000L) {
            workHandler.removeMessages(2);
            if (traceEnabled && TraceDetail.traceThreads) {
                workHandler.removeMessages(12);
            }
            onLineStat.isSystemIdle = true;
            isActiveMonitoring = false;
        }
    }

    /**
     * Records the boot cost and start, notifies accurate-boot listeners with state 0, and queues
     * worker message 13 immediately if the main thread is idle or after 8 s otherwise. Method
     * tracing started for the boot is stopped here.
     */
    void onBootFinished(long startTime, long costTime) {
        bootCostTime = (int) costTime;
        this.bootStartTime = startTime;
        isBootCompleted = true;
        notifyAccurateBoot(0);
        if (workHandler != null) {
            if (isIdle) {
                workHandler.sendEmptyMessageDelayed(13, 0L);
            } else {
                workHandler.sendEmptyMessageDelayed(13, 8000L);
            }
        }
        if (OnLineMonitorApp.isMethodTracing) {
            OnLineMonitorApp.isMethodTracing = false;
            Debug.stopMethodTracing();
        }
    }

    // 解析DdmVmInternal.getThreadStats返回的线程状态数据
    void updateThreadStats() {
        // Parses the runtime's thread-stats bytes. The header gives its own length, the entry
        // length and the thread count, and the rest of the header is skipped. Each entry holds
        // thread id, state byte, system tid, utime and stime as ints, a daemon byte when entries
        // are at least 18 bytes, and then extra bytes that are skipped. With a header of 4 and
        // entries of 18, nothing is skipped. Results update thread counts and, when tracing,
        // per-thread history and the screen's thread maxima.
        if (getThreadStatsMethod != null) {
            try {
                long appStartTime = OnLineMonitorApp.appStartTime;
                byte[] stats = (byte[]) getThreadStatsMethod.invoke(null);
                if (stats != null) {
                    ByteBuffer buffer = ByteBuffer.wrap(stats);
                    int headerLen = buffer.get() & 0xff;
                    int entryLen = buffer.get() & 0xff;
                    short threadNum = buffer.getShort();
                    runTimeThreadCount = threadNum;
                    runningThreadCount = 0;
                    for (int skip = headerLen - 4; skip > 0; skip--) {
                        buffer.get();
                    }
                    int extraLen = entryLen - 18;
                    StringBuffer nameBuffer = new StringBuffer(30);
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean isLongInBackground = false;
                    // More than 10 s in the background marks samples as long-in-background for
                    // each thread's record.
                    if (isBackground && currentTimeMillis - backgroundTime > 10000L) {
                        isLongInBackground = true;
                    }
                    long runTime = currentTimeMillis - appStartTime;
                    int pidCpuTime = 0;
                    boolean isSampled;
                    // History points are added only while fewer than 3000 exist and the tracker's
                    // percentages are consistent, meaning at least one is non-negative and system
                    // is at least the process value.
                    if (traceEnabled && traceDetail.sysCpuHistory != null && traceDetail.sysCpuHistory.size() < 3000) {
                        float runSeconds = runTime / 1000.0F;
                        cpuTracker.mLastCheckTime = currentTimeMillis;
                        cpuTracker.update();
                        if ((cpuTracker.mTotalSysPercent >= 0 || cpuTracker.mMyPidPercent >= 0)
                            && cpuTracker.mTotalSysPercent >= cpuTracker.mMyPidPercent) {
                            traceDetail.sysCpuHistory.put(traceDetail.sysCpuHistory.size(), cpuTracker.mTotalSysPercent);
                            traceDetail.pidCpuHistory.put(traceDetail.pidCpuHistory.size(), cpuTracker.mMyPidPercent);
                            traceDetail.timeHistory.add(Float.valueOf(runSeconds));
                            traceDetail.majorFaultHistory.add(Long.valueOf(cpuTracker.mMajorFault));
                            traceDetail.ioWaitCountHistory.put(traceDetail.ioWaitCountHistory.size(),
                                    Integer.valueOf(ioWaitCount));
                            traceDetail.ioWaitTimeHistory.put(traceDetail.ioWaitTimeHistory.size(),
                                    Integer.valueOf(sysIoWait > 0 ? sysIoWait : (int) cpuTracker.mIoWaitTime));
                            traceDetail.schedWaitSumHistory.put(traceDetail.schedWaitSumHistory.size(),
                                    Integer.valueOf((int) pidWaitSum));
                            traceDetail.schedWaitCountHistory.put(traceDetail.schedWaitCountHistory.size(),
                                    Integer.valueOf(pidWaitCount));
                            traceDetail.trimLevelHistory.put(traceDetail.trimLevelHistory.size(),
                                    Integer.valueOf(trimMemoryLevel));
                            traceDetail.perCpuLoadHistory.add(Float.valueOf(avgPerCpuLoad));
                            traceDetail.loadAvg1History.add(Float.valueOf(cpuTracker.mLoadAverageData[0]));
                            traceDetail.loadAvg5History.add(Float.valueOf(cpuTracker.mLoadAverageData[1]));
                            traceDetail.sysScoreHistory.put(traceDetail.sysScoreHistory.size(),
                                    Short.valueOf(systemScore).shortValue());
                            traceDetail.pidScoreHistory.put(traceDetail.pidScoreHistory.size(),
                                    Short.valueOf(pidScore).shortValue());
                            pidCpuTime = cpuTracker.mProcessRelUserTime + cpuTracker.mProcessRelSystemTime;
                            isSampled = true;
                        } else {
                            isSampled = false;
                        }
                    } else {
                        isSampled = false;
                    }
                    long[] statValues = new long[6];
                    String[] statNames = new String[1];
                    for (int index = 0; index < threadNum; index++) {
                        boolean isDaemon = false;
                        int threadId = buffer.getInt();
                        byte state = buffer.get();
                        int tid = buffer.getInt();
                        // States 1 and 5 to 7 count toward the running-thread total.
                        if (state == 1 || state >= 5 && state <= 7) {
                            runningThreadCount++;
                        }
                        int utime = buffer.getInt();
                        int stime = buffer.getInt();
                        if (entryLen >= 18) {
                            isDaemon = buffer.get() != 0;
                        }
                        if (traceEnabled && TraceDetail.traceThreads) {
                            int threadPriority = android.os.Process.getThreadPriority(tid);
                            traceDetail.threadSampleCount++;
                            // Threads are keyed by "threadId@tid", so a recycled tid under a
                            // different runtime thread id gets its own record.
                            String key = threadId + "@" + tid;
                            ThreadInfo info = traceDetail.threadInfoMap.get(key);
                            if (info != null) {
                                info.updateThread(state, utime, stime, currentTimeMillis, pidCpuTime, (int) runTime,
                                        threadPriority, isLongInBackground);
                            } else {
                                String threadName;
                                long threadStartTime = currentTimeMillis;
                                if (cpuTracker.readThreadStat(pid, tid, statNames, statValues, null)) {
                                    threadName = statNames[0];
                                    // The thread's start value is turned into milliseconds by
                                    // multiplying by 10 and subtracted from uptime to get its
                                    // wall-clock start. A value of 5000 gives 50,000 ms; with
                                    // 80,000 ms uptime the thread started 30,000 ms ago, and
                                    // negative results are clamped to 0.
                                    long startTicks = statValues[5] * 10L;
                                    long elapsed = SystemClock.elapsedRealtime() - startTicks;
                                    threadStartTime = System.currentTimeMillis() - elapsed;
                                    if (threadStartTime < 0L) {
                                        threadStartTime = 0L;
                                    }
                                } else {
                                    // When the stat line cannot be read, the name comes from the
                                    // task's comm file into a 60-character buffer, and the shared
                                    // builder is cleared after each use.
                                    String commPath = "/proc/" + pid + "/task/" + tid + "/comm";
                                    char[] chars = new char[60];
                                    try {
                                        FileReader reader = new FileReader(commPath);
                                        try {
                                            reader.read(chars);
                                        } finally {
                                            reader.close();
                                        }
                                        nameBuffer.append(chars);
                                    } catch (IOException e) {
                                        // The thread has already exited; its name stays empty.
                                    }
                                    threadName = nameBuffer.substring(0);
                                    nameBuffer.setLength(0);
                                }
                                traceDetail.threadIdMap.put(String.valueOf(tid), threadId);
                                traceDetail.threadInfoMap.put(key,
                                        new ThreadInfo(threadId, threadName, state, tid, utime, stime, isDaemon,
                                                threadPriority, threadStartTime, pidCpuTime, (int) runTime,
                                                isLongInBackground));
                            }
                        }
                        for (int skip = extraLen; skip > 0; skip--) {
                            buffer.get();
                        }
                    }
                    if (traceEnabled && isSampled) {
                        traceDetail.threadCountHistory.put(traceDetail.threadCountHistory.size(),
                                Integer.valueOf(threadCount));
                        traceDetail.runtimeThreadHistory.put(traceDetail.runtimeThreadHistory.size(),
                                Integer.valueOf(runTimeThreadCount));
                        traceDetail.runningThreadHistory.put(traceDetail.runningThreadHistory.size(),
                                Integer.valueOf(runningThreadCount));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (activityRuntimeInfo != null) {
            if (activityRuntimeInfo.maxThread < runTimeThreadCount) {
                activityRuntimeInfo.maxThread = runTimeThreadCount;
            }
            if (activityRuntimeInfo.maxRunningThread < runningThreadCount) {
                activityRuntimeInfo.maxRunningThread = runningThreadCount;
            }
        }
    }

    /**
     * Records a user action. It restarts idle checking if stopped, and while fling or drag checks
     * are still below the threshold it reschedules sample message 2 for 500 ms later, so bursts of
     * input collapse into one sample.
     */
    void onUserAction(long time) {
        this.lastActiveTime = time;
        isStarted = true;
        userActionCount = 0;
        checkIdleState();
        if (idleCheckThreshold > smoothCalc.flingCheckCount || idleCheckThreshold > smoothCalc.dragCheckCount) {
            workHandler.removeMessages(2);
            workHandler.sendEmptyMessageDelayed(2, 500L);
        }
    }

    /**
     * Like onUserAction, but it does not mark the monitor started; when checkSystemIdle had paused
     * monitoring, it resumes it and restarts thread sampling.
     */
    void onActive() {
        lastActiveTime = System.currentTimeMillis();
        userActionCount = 0;
        if (idleCheckThreshold > smoothCalc.flingCheckCount || idleCheckThreshold > smoothCalc.dragCheckCount) {
            workHandler.removeMessages(2);
            workHandler.sendEmptyMessageDelayed(2, 500L);
        }
        if (!isActiveMonitoring) {
            isActiveMonitoring = true;
            if (traceEnabled && TraceDetail.traceThreads) {
                workHandler.sendEmptyMessage(12);
            }
        }
    }

    /**
     * Restarts the idle check only when it was stopped, that is when idleCheckState is negative.
     */
    void checkIdleState() {
        if (idleCheckState < 0) {
            idleCheckState = 0;
            lastActiveTime = System.currentTimeMillis();
            workHandler.sendEmptyMessageDelayed(5, 5000L);
        }
    }

    void notifyPerformancePeak() {
        if (onlineStatistics != null) {
            onlineStatistics.onPerformancePeak(onLineStat, peakRecord);
        }
    }

    void onMonitorIdle() {
    }

    /**
     * Finishes the screen's measurements. It computes traffic deltas when idle or before the first
     * baseline, fills the load time, idle count, smoothness and finalizer values, then calls
     * finishActivityRuntimeInfo and the leave callback.
     */
    void onActivityLeave() {
        if (isIdle || !hasTrafficBaseline) {
            long lastMobileRxBytes = this.mobileRxBytes;
            long lastMobileTxBytes = this.mobileTxBytes;
            long lastTotalRxBytes = this.totalRxBytes;
            long lastTotalTxBytes = this.totalTxBytes;
            updateTrafficStats();
            // Byte differences are divided as longs before becoming floats, so whole kB are kept:
            // 3,145,728 bytes gives 3072 kB.
            float mobileRx = (this.mobileRxBytes - lastMobileRxBytes) / 1024L;
            float mobileTx = (this.mobileTxBytes - lastMobileTxBytes) / 1024L;
            float totalRx = (this.totalRxBytes - lastTotalRxBytes) / 1024L;
            float totalTx = (this.totalTxBytes - lastTotalTxBytes) / 1024L;
            trafficStats.activityMobileRxBytes = mobileRx;
            trafficStats.activityMobileTxBytes = mobileTx;
            trafficStats.activityTotalRxBytes = totalRx;
            trafficStats.activityTotalTxBytes = totalTx;
            // Totals are measured from the baseline, which resetActivityStats resets for each
            // screen, so they cover the current screen from its start.
            trafficStats.totalMobileRxBytes = (this.mobileRxBytes - baseMobileRxBytes) / 1024L;
            trafficStats.totalMobileTxBytes = (this.mobileTxBytes - baseMobileTxBytes) / 1024L;
            trafficStats.totalTotalRxBytes = (this.totalRxBytes - baseTotalRxBytes) / 1024L;
            trafficStats.totalTotalTxBytes = (this.totalTxBytes - baseTotalTxBytes) / 1024L;
            if (logEnabled) {
                Log.e("OnLineMonitor", "MobileRxBytes=" + mobileRx + ",MobileTxBytes=" + mobileTx + ",TotalRxBytes="
                                       + totalRx + ",TotalTxBytes=" + totalTx);
            }
        }
        if (!hasTrafficBaseline) {
            hasTrafficBaseline = true;
        }
        if (activityRuntimeInfo != null) {
            activityRuntimeInfo.totalTx = (short) (int) trafficStats.totalTotalTxBytes;
            activityRuntimeInfo.totalRx = (short) (int) trafficStats.totalTotalRxBytes;
            // A load time still 0 is computed now; if that fails too, it is estimated from the
            // record.
            if (activityRuntimeInfo.loadTime == 0) {
                loadTimeCalc.calculateLoadTime(true);
                if (activityRuntimeInfo.loadTime <= 0) {
                    activityRuntimeInfo.loadTime = 0;
                    loadTimeCalc.estimateLoadTime(activityRuntimeInfo);
                }
            }
            if (activityRuntimeInfo.idleTime <= 0) {
                activityRuntimeInfo.idleTime = 0;
                activityRuntimeInfo.checkIdleTimes = (short) idleCheckCount;
            }
            // avgSm is frames per second: 120 frames over 1500 ms gives 80. At 60 or more, with a
            // non-negative extra time, the used time is rebuilt as 60 fps plus the bad-frame
            // extra: 2000 + 200 = 2200 ms gives 120000 / 2200 = 54, and an extra of 0 gives
            // exactly 60.
            int avgSm;
            if (smoothCalc.smUsedTime == 0) {
                avgSm = 0;
            } else {
                avgSm = smoothCalc.smCount * 1000 / smoothCalc.smUsedTime;
            }
            if (avgSm >= 60) {
                if (smoothCalc.badSmExtraTime >= 0) {
                    smoothCalc.smUsedTime = smoothCalc.smCount * 1000 / 60;
                    smoothCalc.smUsedTime += smoothCalc.badSmExtraTime;
                }
                if (smoothCalc.smUsedTime == 0) {
                    avgSm = 0;
                } else {
                    avgSm = smoothCalc.smCount * 1000 / smoothCalc.smUsedTime;
                }
            }
            activityRuntimeInfo.avgSm = avgSm;
            if (activityRuntimeInfo.finalizerSize == 0) {
                activityRuntimeInfo.finalizerSize = memStat.finalizerSize;
            }
            finishActivityRuntimeInfo();
            if (onlineStatistics != null) {
                onlineStatistics.onActivityLeave(lifecycleCallback.currentActivity, onLineStat, activityRuntimeInfo);
            }
            // Without tracing the record is reused, so its bad-smooth histogram is cleared after
            // it has been reported.
            if (!traceEnabled && activityRuntimeInfo != null) {
                Arrays.fill(activityRuntimeInfo.activityBadSmoothStepCount, 0);
            }
        }
    }

    /**
     * Ends the stage after a pause. The traced record is dropped, the idle handler and pending
     * main message 1 are removed, GC baselines move to the current values, stage sums and score
     * samples are zeroed, and the traffic baseline is cleared. sampleCount 0 makes the next
     * updateLoadAverage start a new stage. mainHandler is set whenever messageQueue is, since
     * onActivityCreate sets both.
     */
    void resetActivityStats() {
        if (traceEnabled) {
            activityRuntimeInfo = null;
        }
        if (messageQueue != null) {
            messageQueue.removeIdleHandler(idleHandler);
            mainHandler.removeMessages(1);
        }
        loadCounter = 0;
        lastBlockingGcCount = blockingGcCount;
        lastBlockingGcTime = blockingGcTime;
        lastGcCount = gcCount;
        idleBeginTime = 0L;
        sampleCount = 0;
        sysCpuSum = 0;
        pidCpuSum = 0;
        ioWaitSum = 0;
        lastMajorFaultCount = 0;
        pidScoreSamples = 0;
        sysScoreSamples = 0;
        sysScoreSum = 0;
        pidScoreSum = 0;
        stageStartTime = 0L;
        stageEndTime = 0L;
        baseMobileRxBytes = -1L;
        if (onLineStat != null) {
            onLineStat.isActivityTouched = false;
        }
    }

    /**
     * Reports root when an su binary exists in any of the listed system directories; the first hit
     * also sets deviceInfo.isRooted.
     */
    boolean checkRoot() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su"};
        try {
            for (int i = 0; i < paths.length; i++) {
                File file = new File(paths[i]);
                if (file.exists()) {
                    deviceInfo.isRooted = true;
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Counts entries in /proc/<pid>/fd, one per open descriptor, only while tracing.
     */
    void countOpenFiles() {
        if (traceEnabled) {
            File file = new File("/proc/" + pid + "/fd");
            if (file.exists() && file.isDirectory()) {
                String[] names = file.list();
                if (names != null) {
                    openFileCount = names.length;
                }
            }
        }
    }

    // 移除宿主Activity仍存活的对象,其余视为泄漏
    void checkMemoryLeak(ArrayList<Object> list) {
        // Only runs with a leak listener. Entries whose host activity is still alive are removed
        // first. Every remaining key is still strongly reachable, since weak keys drop out once
        // collected, so it is added to the list and reported with its class name, time 0 and an
        // empty stack. Activity entries map to Boolean.FALSE, not a reference, so a live activity
        // is always reported.
        if (memoryLeakListener != null) {
            try {
                Iterator<Map.Entry<Object, Object>> iterator = trackedObjects.entrySet().iterator();
                while (iterator.hasNext()) {
                    Object value = iterator.next().getValue();
                    if (value instanceof WeakReference && ((WeakReference<?>) value).get() != null) {
                        iterator.remove();
                    }
                }
            } catch (Throwable e) {
            }
            for (Object object : trackedObjects.keySet()) {
                if (object != null) {
                    if (list != null) {
                        list.add(object);
                    }
                    if (memoryLeakListener != null && object != null) {
                        memoryLeakListener.onMemoryLeak(object.getClass().getName(), 0L, "");
                    }
                }
            }
        }
    }

    /**
     * Memory callbacks registered on the application context. A low-memory signal marks memStat
     * and requests a sample. Each trim records its level and requests a sample, and most levels
     * also reschedule background message 8.
     */
    public class MyCallback implements ComponentCallbacks2 {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
            memStat.isLowMemroy = true;
            workHandler.sendEmptyMessage(2);
        }

        @Override
        public void onTrimMemory(int level) {
            trimMemoryLevel = level;
            lastActiveTime = System.currentTimeMillis();
            if (logEnabled || traceEnabled) {
                Log.e("OnLineMonitor", "onTrimMemory. Level=" + level);
            }
            memStat.trimMemoryLevel = level;
            // COMPLETE, BACKGROUND and MODERATE reschedule message 8 after 3 s, UI_HIDDEN leaves
            // it alone, and every other level reschedules it after 5 s.
            switch(level){
                case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                    workHandler.removeMessages(8);
                    workHandler.sendEmptyMessageDelayed(8, 3000);
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                    break;
                default:
                    workHandler.removeMessages(8);
                    workHandler.sendEmptyMessageDelayed(8, 5000);
                    break;
            }
            workHandler.sendEmptyMessage(2);
        }
    }

    /**
     * The monitor's worker thread. onLooperPrepared runs on it before its loop starts and creates
     * workHandler first, because initStartup sends messages through it.
     */
    class MyHandlerThread extends HandlerThread {

        public MyHandlerThread(String name, int priority) {
            super(name, priority);
        }

        @Override
        protected void onLooperPrepared() {
            workHandler = new OnLineMonitor$MyHandlerThread$1(this);
            initStartup();
            // The 5 s idle check is queued only if startMonitorMessages has not already queued
            // one.
            if (!workHandler.hasMessages(5)) {
                lastActiveTime = System.currentTimeMillis();
                workHandler.sendEmptyMessageDelayed(5, 5000);
            }
            if (traceEnabled) {
                workHandler.sendEmptyMessageDelayed(12, TraceDetail.threadCheckInterval);
            }
            // Worker message 9 runs 2 s after startup; on devices scoring below 60 the thread's
            // priority is then lowered.
            workHandler.sendEmptyMessageDelayed(9, 2000);
            if (deviceScore < 60) {
                android.os.Process.setThreadPriority(threadPriorityBase + 1);
            }
        }
    }

    /**
     * Main-thread handler. Codes: 1 re-adds the idle handler, 5 refreshes the idle timestamp, 7
     * shows a toast, 14 retries startMonitorMessages, and 15 finishes a lifecycle step's timing;
     * exceptions are printed, not thrown.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        if (messageQueue != null) {
                            messageQueue.addIdleHandler(idleHandler);
                        }
                        break;
                    case 5: {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Activity within the last 5 s clears the delayed-idle flag before the
                        // timestamp is refreshed.
                        if (currentTimeMillis - lastActiveTime < 5000L) {
                            isIdleDelayed = false;
                        }
                        lastActiveTime = currentTimeMillis;
                        break;
                    }
                    case 7:
                        Toast.makeText(context, "OnlineMonitor:" + msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case 14:
                        startMonitorMessages();
                        break;
                    case 15:
                        if (msg.obj != null) {
                            ActivityRuntimeInfo info = (ActivityRuntimeInfo) msg.obj;
                            if (info != null) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // For step 3, nothing is recorded once step 4 has a duration. Step
                                // 0 subtracts step 1's duration when known: step 0 stamped at
                                // 1000, handled at 1300, with step 1 taking 120, gives 1300 - 120
                                // - 1000 = 180 ms.
                                if (msg.arg1 == 3 && info.lifeCycleArrayUsedTime[4] > 0L) {
                                    break;
                                }
                                long endTime = msg.arg1 == 0 && info.lifeCycleArrayUsedTime[1] > 0L
                                        ? currentTimeMillis - info.lifeCycleArrayUsedTime[1] : currentTimeMillis;
                                info.lifeCycleArrayUsedTime[msg.arg1] = endTime - info.lifeCycleArrayTime[msg.arg1];
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Invocation handler behind the activity-manager proxy. It passes every call to the real
     * client and, when binder tracing is on, records receiver registrations, service calls, slow
     * or selected queries and activity lifecycle calls with wall and CPU time. It also stamps the
     * start time of any startActivity call for the load-time calculator.
     */
    @SuppressLint("NewApi")
    static class DynamicHandler implements InvocationHandler {

        /** 这个就是我们要代理的真实对象 */
        Object             target;

        /**
         * Counts newThread calls when it holds a TraceDetail.ThreadPoolInfo and thread-pool
         * tracing is on.
         */
        Object                     pool;

        /**
         * Reflective fields into the platform's receiver and service dispatchers; they resolve the
         * app's receiver or connection class behind the binder wrapper objects.
         */
        Field receiverField;

        Field receiverDispatcherField;

        Field connectionDispatcherField;

        Field connectionField;

        OnLineMonitor              monitor;

        /**
         * 构造方法
         */
        public DynamicHandler(OnLineMonitor monitor) {
            this.monitor = monitor;
        }

        /**
         * 绑定委托对象并返回一个代理类
         */
        public Object createProxy(Object target) {
            // With binder tracing, the dispatcher fields are looked up first, and failures leave
            // them null. The proxy implements only the interfaces declared directly by the
            // target's own class.
            this.target = target;
            try {
                if (TraceDetail.traceBinderCalls) {
                    Class<?> clzReceiverDispatcher = Class
                                                                   .forName("android.app.LoadedApk$ReceiverDispatcher");
                    Class<?> clzInnerReceiver = Class
                                                              .forName("android.app.LoadedApk$ReceiverDispatcher$InnerReceiver");
                    Class<?> clzInnerConnection = Class
                                                                 .forName("android.app.LoadedApk$ServiceDispatcher$InnerConnection");
                    Class<?> clzServiceDispatcher = Class
                                                                   .forName("android.app.LoadedApk$ServiceDispatcher");
                    receiverDispatcherField = clzInnerReceiver.getDeclaredField("mDispatcher");
                    receiverField = clzReceiverDispatcher.getDeclaredField("mReceiver");
                    connectionDispatcherField = clzInnerConnection.getDeclaredField("mDispatcher");
                    connectionField = clzServiceDispatcher.getDeclaredField("mConnection");
                    receiverField.setAccessible(true);
                    receiverDispatcherField.setAccessible(true);
                    connectionDispatcherField.setAccessible(true);
                    connectionField.setAccessible(true);
                }
            } catch (Exception e) {
            }
            return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
        }

        /**
         * 我们要调用真实对象的方法都通过这里,在调用前后记录耗时与调用信息
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Timing starts before any bookkeeping, so the recorded time includes the tracing
            // work. CPU time here is in nanoseconds, unlike the millisecond values the
            // listener-timing methods store.
            long startTime = System.currentTimeMillis();
            long startCpuTime = Debug.threadCpuTimeNanos();
            long realTime = 0, cpuTime = 0;
            Object result = null;
            boolean invoked = false;
            boolean isInterested = false;
            TraceDetail traceDetail = monitor.traceDetail;
            try {
                String methodName = method.getName();
                TraceDetail.ServiceInfo info = null;
                if (TraceDetail.traceBinderCalls && traceDetail.serviceInfoList != null
                    && traceDetail.broadcastInfoList != null) {
                    if (methodName.equals("registerReceiver")) {
                        traceDetail.receiverCount++;
                        TraceDetail.BroadCastInfo info2 = new TraceDetail.BroadCastInfo();
                        info2.activityName = getSimpleName(monitor.activityName);
                        try {
                            // Binder argument positions are fixed: registerReceiver's receiver
                            // wrapper is argument 2 and its filter argument 3, and the unregister,
                            // bind and unbind calls use argument 0 or 4.
                            if (args[2] != null) {
                                WeakReference<?> wRef = (WeakReference<?>) receiverDispatcherField
                                                                                                             .get(args[2]);
                                if (wRef != null) {
                                    Object enentListener = wRef.get();
                                    if (enentListener != null) {
                                        Object receiver = (Object) receiverField.get(enentListener);
                                        if (receiver != null) {
                                            info2.className = receiver.getClass().getName();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When the receiver class cannot be resolved, the caller stack stands in,
                        // skipping the first five frames and any frame from the proxy or this
                        // monitor's package.
                        if (info2.className == null) {
                            StringBuilder sb = new StringBuilder(200);
                            StackTraceElement stackTarce[] = Thread.currentThread().getStackTrace();
                            for (int i = 5; i < stackTarce.length; i++) {
                                String str = stackTarce[i].toString();
                                if (str != null && !str.contains("Proxy.invoke")
                                    && !str.contains("onlinemonitor")) {
                                    sb.append(str);
                                    sb.append("<br>");
                                }
                            }
                            info2.stackTrace = sb.toString();
                            info2.className = sb.toString();
                        }
                        info2.option = 1;
                        // receiverCount rises and falls with register and unregister calls; each
                        // entry stores the count after its call.
                        info2.size = traceDetail.receiverCount;
                        IntentFilter intentFilter = (IntentFilter) args[3];
                        StringBuilder strBuilder = new StringBuilder();
                        for (int i = 0; intentFilter != null && i < intentFilter
                                                                                  .countActions(); i++) {
                            String actionName = intentFilter.getAction(i);
                            strBuilder.append(actionName).append("<br>");
                        }
                        info2.strAction = strBuilder.toString();
                        traceDetail.broadcastInfoList.add(info2);
                    } else if (methodName.equals("unregisterReceiver")) {
                        traceDetail.receiverCount--;
                        TraceDetail.BroadCastInfo info2 = new TraceDetail.BroadCastInfo();
                        info2.activityName = getSimpleName(monitor.activityName);
                        info2.strAction = "";
                        try {
                            WeakReference<?> wRef = (WeakReference<?>) receiverDispatcherField
                                                                                                         .get(args[0]);
                            if (wRef != null) {
                                Object enentListener = wRef.get();
                                if (enentListener != null) {
                                    Object receiver = (Object) receiverField.get(enentListener);
                                    if (receiver != null) {
                                        info2.className = receiver.getClass().getName();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        info2.option = 0;
                        info2.size = traceDetail.receiverCount;
                        traceDetail.broadcastInfoList.add(info2);
                    } else {
                        if (methodName.equals("startService")
                            || methodName.equals("bindService")
                            || methodName.equals("unbindService")
                            || methodName.equals("stopService")) {
                            info = new TraceDetail.ServiceInfo();
                            String threadName = Thread.currentThread().getName();
                            info.priority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                            info.activityName = getSimpleName(monitor.activityName);
                            info.methodName = methodName;
                            info.threadName = threadName;
                            if (args != null) {
                                for (int i = 0; i < args.length; i++) {
                                    if (args[i] instanceof Intent) {
                                        Intent intent = (Intent) args[i];
                                        if (intent.getComponent() != null) {
                                            String serviceName = intent.getComponent()
                                                                                      .getClassName();
                                            info.serviceName = serviceName;
                                        }
                                    }
                                }
                                Object enentListener = null;
                                if (methodName.equals("bindService")) {
                                    enentListener = args[4];
                                    info.serviceConnection = args[4].getClass()
                                                                               .getName();
                                }
                                if (methodName.equals("unbindService")) {
                                    enentListener = args[0];
                                    info.serviceConnection = args[0].getClass()
                                                                               .getName();
                                }
                                if (info.serviceConnection != null) {
                                    try {
                                        WeakReference<?> wRef = (WeakReference<?>) connectionDispatcherField
                                                                                                                        .get(enentListener);
                                        if (wRef != null) {
                                            Object innerConnection = wRef.get();
                                            if (innerConnection != null) {
                                                Object receiver = (Object) connectionField
                                                                                                   .get(innerConnection);
                                                if (receiver != null) {
                                                    info.serviceConnection = receiver.getClass()
                                                                                                     .getName();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    info.serviceConnection = "";
                                }
                            }
                            traceDetail.serviceInfoList.add(info);
                        } else if (methodName.equals("getRunningAppProcesses")
                                   || methodName.equals("getServices")
                                   || methodName.equals("getRecentTasks")
                                   || methodName.equals("getTasks")
                                   || methodName.equals("getContentProvider")) {
                            isInterested = true;
                        }
                    }
                }
                // Any failure in the bookkeeping before this point is printed and the real call is
                // still made once in the catch below; failures afterwards keep the result already
                // obtained.
                invoked = true;
                result = method.invoke(target, args);
                // The start stamp is taken after the system call returns, for any method whose
                // name contains startActivity.
                if (method.getName().contains("startActivity")) {
                    if (monitor.loadTimeCalc != null) {
                        monitor.loadTimeCalc.startActivityTime = System.currentTimeMillis();
                    }
                }
                realTime = System.currentTimeMillis() - startTime;
                cpuTime = Debug.threadCpuTimeNanos() - startCpuTime;// 耗时的时间
                if (info != null) {
                    info.realTime = realTime;
                    info.cpuTime = cpuTime;
                }
                if (TraceDetail.traceBinderCalls) {
                    // Calls at or above the slow threshold are recorded with the thread's stack,
                    // as are process, service, task and provider queries whatever their duration.
                    if (realTime >= TraceDetail.slowCallThreshold || isInterested) {
                        if (traceDetail.slowCallList != null) {
                            TraceDetail.MethodInfo info2 = new TraceDetail.MethodInfo();
                            info2.activityName = getSimpleName(monitor.activityName);
                            info2.methodName = methodName;
                            info2.realTime = realTime;
                            info2.cpuTime = cpuTime;
                            info2.threadName = Thread.currentThread().getName();
                            info2.priority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                            info2.threadStack = Thread.currentThread().getStackTrace();
                            traceDetail.slowCallList.add(info2);
                        }
                    }
                    if (traceDetail.activityLifeList != null
                        && (methodName.equals("startActivity")
                            || methodName.equals("activityResumed")
                            || methodName.equals("activityPaused")
                            || methodName.equals("activityStopped") || methodName
                                                                                 .equals("activityDestroyed"))) {
                        TraceDetail.ActivityLifeInfo info3 = new TraceDetail.ActivityLifeInfo();
                        info3.activityName = monitor.lifecycleCallback.lastActivityName;
                        info3.methodName = methodName;
                        info3.realTime = realTime;
                        info3.cpuTime = cpuTime;
                        traceDetail.activityLifeList.add(info3);
                    }
                }
                if (TraceDetail.traceThreadPool && methodName.equals("newThread")
                    && pool instanceof TraceDetail.ThreadPoolInfo) {
                    ((TraceDetail.ThreadPoolInfo) pool).newThreadSize++;
                }
            } catch (InvocationTargetException e) {
                // The target's own exception is rethrown unwrapped, so callers see the same
                // exception the real client threw.
                throw e.getCause();
            } catch (Exception e) {
                e.printStackTrace();
                if (!invoked) {
                    try {
                        result = method.invoke(target, args);
                    } catch (InvocationTargetException e2) {
                        throw e2.getCause();
                    }
                }
            }
            return result;
        }
    }

    /**
     * Serializable record of one bundle action's timing, CPU, thread and memory changes; none of
     * its fields are written in this class.
     */
    public static class BundleInfo implements Serializable {

        public String activityName;
        public int bundleAction;
        public String bundleName;
        public long ioWaitTime;
        public boolean isInBoot;
        public int memInterval;
        public int memJavaInterval;
        public int memNativeInterval;
        public long pidCpuTime;
        public long systemRunCpuTime;
        public long systemTotalCpuTime;
        public long threadCpuTime;
        public long threadId;
        public int threadInterval;
        public String threadName;
        public int useTime;

    }

    /**
     * Aggregate passed to every OnlineStatistics callback. Its stat fields are the same objects
     * the monitor updates in place, so a listener that keeps it sees later values.
     */
    public static class OnLineStat implements Serializable {

        public PerformanceInfo performanceInfo;

        public CpuStat cpuStat;

        public ActivityRuntimeInfo activityRuntimeInfo;   // Activity运行时信息

        public String              activityName;          // 所属Activity名

        public boolean             isActivityLoading;     // 当前Activity是否正在loading

        public boolean             isActivityTouched;     // 当前activity是否被触摸过

        public boolean             isSystemIdle;          // 系统是否处于空闲状态

        public boolean             isInBackGround;        // 进程是否进入后台

        public boolean             isFullInBackGround;    // 进程是否完全进入后台(用户不可见)

        /**
         * Set from the stored-version comparison in initStartup and cleared once a boot has been
         * reported.
         */
        public boolean             isFirstInstall;        // 是否第一次安装

        public int                 preparePidTime;        // 进程初始化耗时

        public String              screenShotFilePath;

        // 系统全局状态
        public MemroyStat          memroyStat;

        public IOStat              iOStat;

        public DeviceInfo          deviceInfo;       // 设备硬件信息

        public TrafficStatsInfo    trafficStatsInfo;  // 流量信息

        public BatteryInfo         batteryInfo;      // 电池信息

        public WeakReference<Activity> mHomeActivity;       // Home Activity

        public boolean             isTouchMode;           // 是否处于Touch模式

        public boolean             isFlingMode;  // 是否处于Fling模式

        /**
         * Written by setRecommendPoolSize from core count and scores; for example, 8 cores in a
         * middle tier give core 8 and max 12.
         */
        public short recommendPoolCoreSize; // 推荐线程池的核心线程数

        public short recommendPoolMaxSize;  // 推荐线程池的最大线程数

    }

    /**
     * Device profile; model, brand and API level come from Build when the object is created, the
     * rest from the constructor and the hardware-info object.
     */
    public static class DeviceInfo implements Serializable {

        public String mobileModel = Build.MODEL;           // 硬件型号

        public String mobileBrand = Build.BRAND;        // 手机品牌

        public String cpuBrand;              // CPU品牌

        public String cpuModel;              // CPU型号

        public int cpuProcessCount;       // CPU核数

        public float cpuMaxFreq;          // CPU最大频率

        public float cpuMinFreq;          // CPU最小频率

        public float[] cpuFreqArray;      // CPU调频等级

        public String gpuModel;              // GPU型号

        public String gpuBrand;              // GPU品牌

        public long gpuMaxFreq;           // GPU最大频率

        public int apiLevel = Build.VERSION.SDK_INT;                 // Api版本

        public boolean isRooted;             // 是否已经Root

        /**
         * Rounded to a common size in the constructor, for example 3000 becomes 3072, while
         * deviceTotalAvailMemory keeps the unrounded value.
         */
        public long deviceTotalMemory;    // 设备总内存

        public long deviceTotalAvailMemory;// 设备总可用内存

        /**
         * System low-memory threshold in MB, truncated to an int.
         */
        public int memoryThreshold;       // 系统内存阈值

        public int screenWidth;           // 屏幕宽度

        public int screenHeght;           // 屏幕高度

        public float density;               // 屏幕密度

        public int storeFreesize;         // 剩余空间(MB)

        public int storeTotalSize;        // 总容量(MB)

        public boolean isEmulator;           // 是否是模拟器

        public String cpuArch;               // 系统指令集
    }

    /**
     * Score and count snapshot written by the monitor as samples arrive.
     */
    public static class PerformanceInfo implements Serializable {

        public int deviceScore;           // 设备得分

        public int memScore;

        /**
         * Total process threads from the CPU tracker, refreshed on each load-average sample.
         */
        public int threadCount;           // 线程总数(TR+TS+TD+TZ)

        public int runTimeThreadCount;    // 运行时的线程(TR)

        public int runningThreadCount;    // 最近一次采样时处于运行状态的线程数(R)

        /**
         * The importance reported for this process by the running-process list.
         */
        public int appProgressImportance; // 进程重要性

        /**
         * From API 23 this is the number of accepted /proc entries rather than the length of the
         * running-process list.
         */
        public int sysRunningProgress;    // 系统进程数

        public int sysRunningService;     // 系统服务数

        /**
         * Latest positive system and process scores; non-positive evaluations leave them
         * unchanged.
         */
        public int systemRunningScore = 0;// 系统分数

        public int myPidScore = 0;        // 自身得分

        public int     anrCount;             // ANR次数

        public int     schedWaitScore;       // 调度等待得分

        public int     ioWaitScore;          // IOWait得分

        public int     cpuScore;             // CPU得分

        public int     cpuPercentScore;

        public int     memPercentScore;

        public int     gpuScore;             // GPU得分

        public boolean isLowPerformance;     // 是否低性能设备{@see EvaluateScoreImpl}

        public int eglScore;               // OpenGL ES Score

    }

    public static class BatteryInfo implements Serializable {

        public int    batteryPercent;

        public int    batteryStatus;

        public int    batteryHealth;

        public double batteryTemp;

        public int batteryV;

    }

    public static class IOStat implements Serializable {

        public int openedFileCount;     // 当前打开的文件数

        public int currentIOWaitTime;   // 当前IO Wait时间

        public int avgIOWaitTime;       // 平均IO Wait时间

    }

    /**
     * CPU and scheduler snapshot; percentages come from the CPU tracker and averages cover the
     * current stage.
     */
    public static class CpuStat implements Serializable {

        public float systemLoadAvg;       // 系统一分钟负载

        public int sysCPUPercent;

        public int sysAvgCPUPercent;

        public int myPidCPUPercent;

        public int myAVGPidCPUPercent;

        public int myMaxPidCPUPercent;

        public int sysMaxCPUPercent;

        public int iOWaitTimeAvg;       // 每次统计IO Wait的时间平均值

        /**
         * Cumulative sched I/O wait count minus the stage baseline, so it counts waits since the
         * current screen started.
         */
        public int pidIoWaitCount;      // 进程的IOWait次数

        public float pidPerCpuLoadAvg;    // 进程的loadAvg

        public float pidWaitSum;

        public float pidWaitMax;

        public int pidWaitCount;

        /**
         * Latches to true once enough high-CPU background samples arrive in one stage.
         */
        public boolean cpuAlarmInBg;// 后台时CPU占用是否过高
    }

    /**
     * Memory snapshot; sizes are in MB where they come from the monitor's MB fields.
     */
    public static class MemroyStat implements Serializable {

        public int  maxCanUseMemory;             // 当前应用最大可用内存

        public long totalUsedMemory;          // 当前总Pss

        public long totalUsedMemoryPercent;   // 当前Java内存占有率

        public long deviceAvailMemory;        // 设备可用内存

        public int remainAvailMemory;        // 进程剩余可用内存

        public int summaryGraphics;

        public boolean isLowMemroy;              // 是否处于LowMemroy状态

        public long nativeHeapSize;           // Native堆大小

        public long nativeHeapAllocatedSize;  // Native堆上已经分配的内存大小

        public int javaHeapSize;             // Java堆大小

        public int javaHeapAllocatedSize;    // Java堆上已经分配

        public int finalizerSize;            // Finalizer数量

        public int trimMemoryLevel;          // 当前TrimMemoryLevel级别

        /**
         * updateMemoryInfo stores gcCount minus lastGcCount here, and resetActivityStats moves
         * lastGcCount on each pause, so the value counts GCs since the current stage began.
         */
        public int totalGcCount = 0;         // 进程运行至今总的GC次数

        public int blockingGCCount = 0;      // 进程运行至今总的Blocking GC次数

        public long totalBlockingGCTime;      // 进程运行至今总的Blocking GC时间

        public int majorFault;               // 主缺页次数
    }

    /**
     * 活动运行时信息
     */
    public static class ActivityRuntimeInfo implements Serializable {

        /**
         * Live instance counts are filled only when tracing with an instance-count method
         * available, and only for the groups selected by TraceDetail.instanceCountFlags.
         */
        public long activityInstanceCount;  // activity的实例
        public long appContextInstanceCount;// appcontext的实例

        public long drawableInstanceCount;// Drawable的实例

        public long messageInstanceCount;// Message的实例

        public long byteArrayInstanceCount;// byte[]的实例

        public long bitmapInstanceCount;    // Bitmap的实例

        public long arrayListInstanceCount;// ArrayList的实例

        public long linkedListInstanceCount;// LinkedList的实例

        public long listInstanceCount;     // List的实例

        public long hashMapInstanceCount;  // HashMap的实例

        public long mapInstanceCount;      // Map的实例

        public long concurrentHashMapInstanceCount;// ConcurrentHashMap的实例

        public long collectionInstanceCount;// Collection的实例

        public long byteBufferInstanceCount;// ByteBuffer的实例

        public long fileInstanceCount;     // File的实例

        public long fileStreamInstanceCount;   // Stream的实例

        public long filereadwriteInstanceCount;// Read或Write的实例

        public long viewInstanceCount;     // 所有View的实例总数

        public long viewRootInstanceCount; // 所有ViewRoot的实例总数

        public int activityScore;            // Activity单独评分

        public String activityName;            // Activity类名

        /**
         * Start, minimum, maximum and end memory are short MB counts; a minimum of 0 means unset
         * and is seeded by the first sample.
         */
        public short memStart;            // Activity开始内存

        public short javaStart;           // Java开始内存

        public short nativeStart;         // Native开始内存

        public int classCount;              // 类的数量

        public short memMax;              // 最大内存

        public short memMin;              // 最小内存

        public short javaMax;             // Java最大内存

        public short javaMin;             // Java最小内存

        public short nativeMax;           // Native最大内存

        public short nativeMin;           // Native最小内存

        public short memEnd;              // 退出时内存

        /**
         * Java heap at exit as a percent of the heap cap.
         */
        public short memPer;              // 退出时Java内存占最大可用内存百分比

        public short javaEnd;             // 退出时Java内存

        public short javaAllocal;         // Java分配内存

        public short nativeEnd;           // 退出时Native内存

        public short nativeAllocal;       // native分配内存

        /**
         * Blocking GC time and count during the screen, measured from the baselines set at the
         * previous pause.
         */
        public long blockTime;            // Activity执行阻塞GC的总时间

        public int blockGc;                 // Activity阻塞GC的次数

        /**
         * Holds the start timestamp until finishActivityRuntimeInfo replaces it with now minus
         * that timestamp.
         */
        public long stayTime;             // 在此Activity停留时间

        public long startActivityTime;    // 跳转到此Activity时间

        /**
         * Holds the ANR count at start until the finish replaces it with the difference.
         */
        public short anrTime;             // Anr次数

        /**
         * Holds the runtime thread count at start until the finish replaces it with the change.
         */
        public int threadInterval;          // 线程数变化量

        public int finalizerSize;           // Finalizer大小

        public String finalizerObject;    // Finalizer持有对象

        public short suspectRelativeLayout; // 疑似使用RelativeLayout的界面

        public short firstRelativeLayoutDepth;  // 第一次RelativeLayout的深度

        public short maxRelativeLayoutDepth;    // 最大RelativeLayout的深度

        public short redundantLayout;

        /**
         * Copied from isFirstStart; only records with this set receive an activityScore.
         */
        public boolean isColdOpen;           // 是否第一次启动APP

        public boolean isFistTimeOpen;       // 是否第一次启动此Activity

        public int gcCount;               // Activity运行期间GC次数

        /**
         * Set from the screen's idle check count when idleTime is not positive at leave.
         */
        public short checkIdleTimes;        // Activity运行期间检测系统空闲的次数

        /**
         * Highest running and runtime thread counts seen during the screen, updated by each
         * thread-stats pass.
         */
        public int maxRunningThread;        // 最大的运行时的线程(R)

        public int maxThread;               // 最大的运行时的线程(TR)

        public int idleTime;

        public int loadTime;

        public short layoutTimesOnLoad;

        public short measureTimes;              // 执行了onMeasure方法的次数

        public long totalLayoutUseTime;   // onlayout布局方法总的耗时

        public long maxLayoutUseTime;     // 最大的一次onLayout布局使用的时间

        public short maxLayoutDepth;        // 最大onLayout布局深度

        public String loadRelason;        // 卡顿原因

        /**
         * Private dirty plus private clean in MB, filled only on API 19 and later.
         */
        public int totalUss;                // 独占

        public int totalPss;                // 真实占用

        public int totalPrivateClean;       // 进程私有不变内存

        public int totalPrivateDirty;       // 进程私有可改变内存

        public int totalSharedClean;        // 共享不变内存

        public int totalSharedDirty;        // 共享可改变内存

        public int totalSwappablePss;       // Pss内存

        public int databaseMemory;          // 数据库内存

        public long stringInstanceCount;   // string的实例

        public long runnableInstanceCount; //Runnable对象

        public long openSslSocketCount;

        /**
         * Per-screen maxima of the memory summary statistics, kept when the platform exposes them
         * from API 23; Java, native, total and private-other fall back to other values when still
         * 0.
         */
        public int summaryJavaHeap;

        public int summaryNativeHeap;

        public int summaryStack;

        public int summaryCode;

        public int summarySystem;

        public int summaryTotalpss;

        public int summaryTotalswap;

        public int summaryPrivateOther;

        public int summaryGraphics;

        public int summaryMaxGraphics;

        public int summaryMinGraphics;

        public int binderLocalObjectCount;

        public int binderProxyObjectCount;

        public int binderDeathObjectCount;

        public long fragmentInstanceCount;// Fragment的实例

        public int globalAssetCount;

        public int globalAssetManagerCount;

        public short maxIdleDelayTime;

        public short pidScore;              // 进程得分

        public short sysScore;              // 系统得分

        public short pidAvgCpu;           // 进程平均负载(%)

        public short sysAvgCpu;           // 系统平均负载(%)

        /**
         * Frames per second over the screen's smooth sessions; see the rebuild rule in
         * onActivityLeave.
         */
        public int avgSm;            // SM值

        public int activityTotalSmCount;           // Activity总的Smooth值个数

        public int activityTotalBadSmCount;        // Activity总的BadSmooth值个数

        public int activityTotalSmUsedTime;        // Activity总的SM总时间

        public int activityTotalBadSmUsedTime;     // Activity总的BadSM总时间

        public int activityTotalSmLayoutTimes;     // Activity在Smooth过程中总的onLayout次数

        public short battery;

        public short totalLayoutCount;    // Layout被触发的总次数

        /**
         * Sched I/O average scaled by 10, falling back to the tracker's average scaled the same
         * way when not positive.
         */
        public int pidIoWaitSumAvg;

        public int pidIoWaitCount;

        /**
         * Per-CPU load average divided by the core count, falling back to the 1-minute load
         * average when 0.
         */
        public float pidPerCpuLoadAvg;

        public float loadAvg1Min;

        public long ioWait;

        public short overDraw3xCount;

        public short overDraw4xCount;

        public long parcelSize;

        public long parcelCount;

        public int smoothViewOutRevLayoutDepth;

        public int activityViewCount;

        public int activityVisibleViewCount;

        public int dragFlingCount;          // 当前阶段Drag与Fling的次数

        public float maxLoadAvg;

        public short openFile;            // 打开文件数

        /**
         * Traffic since the screen's baseline in kB, cast to short.
         */
        public short totalRx;

        public short totalTx;

        ArrayList<TraceDetail.SmStat> fpsList                  = new ArrayList<TraceDetail.SmStat>(20);     // FPS列表,用于画图

        ArrayList<TraceDetail.SmStat> dragList                 = new ArrayList<TraceDetail.SmStat>(20);     // Drag列表,用于画图

        /**
         * Cleared after each leave when tracing is off, because the record object is reused.
         */
        public int[] activityBadSmoothStepCount = new int[20];   // 各Activity区间段的BadSmooth值个数,用于画图

        long activityCreateTime;   // Activity开始创建时时间

        int checkSystemInfoCount;

        /**
         * Memory samples taken for this screen; updateMemoryInfo compares it with a cap from the
         * device score.
         */
        short getMemoryCount;

        /**
         * Indexed by lifecycle step 0 to 4; only the first timestamp of each step is kept, and
         * main message 15 fills the matching duration.
         */
        long[] lifeCycleArrayTime;           // 用于记录每一个生命周期的时间

        long[] lifeCycleArrayUsedTime;       // 用于记录每一个生命周期的耗时

    }

    /**
     * Traffic in kB. The activity fields are deltas since the previous reading, and the total
     * fields are measured from the baseline, which resets for each screen.
     */
    public static class TrafficStatsInfo implements Serializable {

        public float activityMobileRxBytes;  // 当前阶段,手机总共下载的【KB】

        public float activityMobileTxBytes;  // 当前阶段,手机总共上传的【KB】

        public float activityTotalRxBytes;   // 当前阶段,手机总共下载的【KB】

        public float activityTotalTxBytes;   // 当前阶段,手机总共上传的【KB】

        public float totalMobileRxBytes;   // 从统计开始时算起的流量

        public float totalMobileTxBytes;

        public float totalTotalRxBytes;

        public float totalTotalTxBytes;

    }

    /**
     * Marker interfaces with no methods; registered instances are only stored, timed and recorded
     * by class name.
     */
    public interface OnLineMonitorNotify {}

    public interface OnAnrListener {

        public void onAnr(OnLineStat stat, String activityName, Map<Thread, StackTraceElement[]> stacktraces);
    }

    public interface OnMemoryLeakListener {

        /**
         * checkMemoryLeak passes the leaked object's class name as the first argument, 0 as the
         * time and an empty string as the stacks.
         */
        public void onMemoryLeak(String activityName, long time, String stacks);
    }

    public interface OnBootFinished {}

    public interface OnAccurateBootListener {}

    public interface OnActivityLifeCycle {}

    public interface OnDesignatedActivityName {}

    public interface SmoothDetailDataNotify {}

}
