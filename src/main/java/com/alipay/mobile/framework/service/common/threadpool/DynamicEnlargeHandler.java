/*
 * Acts as the rejection handler for a task pool: when a task is refused, it raises the pool's
 * maximum size by one of three fixed steps, and once the highest step is passed it hands the task
 * to a reject listener or to downgradeExecute. After each enlargement a self-rescheduling recovery
 * task runs every 5 seconds and steps the maximum back down one level at a time while the active
 * thread count allows. The enlarge level, needProcessKill and processResetFuture are shared
 * between the rejection path, the recovery task and the foreground/background monitor callbacks,
 * so a process kill can be scheduled in the background and cancelled in the foreground. Events go
 * to the monitor logger through worker-handler runnables, and the most frequent queued task name
 * can be added to a concurrency-limit list cached in SharedPreferences.
 */
package com.alipay.mobile.framework.service.common.threadpool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.pipeline.AnalysedThreadPoolExecutor;
import com.alipay.mobile.framework.pipeline.BizSpecificRunnableWrapper;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.framework.pipeline.analysis.AnalysedRunnable;
import com.alipay.mobile.framework.service.common.IRejectListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.monitor.tools.ProcessResetManager;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DynamicEnlargeHandler implements RejectedExecutionHandler {
    /**
     * Both counters cap uploads to the first 50 reject and downgrade events per handler; they only
     * advance in the main process because the isMainProcess check short-circuits first.
     */
    private final AtomicInteger rejectLogCount = new AtomicInteger(0);
    private final AtomicInteger downgradeLogCount = new AtomicInteger(0);

    /**
     * The origin size and the three enlarged maxima are fixed in the constructor and never change,
     * so every resize moves between exactly these four values.
     */
    private int originPoolSize;
    private int level1PoolSize;
    private int level2PoolSize;
    private int level3PoolSize;
    /**
     * Current enlarge level, from 0 (origin size) to 3; written under the handler lock and read
     * unsynchronized by the monitor callbacks for logging.
     */
    int enlargeLevel;

    /**
     * Pending delayed process kill scheduled on background; cancelled when the app returns to the
     * foreground.
     */
    ScheduledFuture processResetFuture;
    /**
     * Set when the pool reaches level 3 or beyond, or when recovery has failed for more than 5
     * minutes; cleared only by a successful recovery step.
     */
    volatile boolean needProcessKill;

    private TaskPoolRunnable.TaskType taskType;
    private TaskScheduleService taskScheduleService;
    private final String concurrencyLimitCacheKey;

    /**
     * Keeps at most one recovery chain running; reset only when recovery reaches level 0.
     */
    private volatile boolean recoveryScheduled;
    /**
     * elapsedRealtime of the last enlargement, or of the last "can not recover" report, used to
     * space those reports 5 minutes apart.
     */
    private long lastEnlargeTime;

    public DynamicEnlargeHandler(TaskPoolRunnable.TaskType taskType, int originPoolSize) {
        this.taskType = taskType;
        // The cache key includes the task type, so each pool type keeps its own concurrency-limit
        // task list.
        this.concurrencyLimitCacheKey = "concurrency_limit_tasks_" + this.taskType;
        this.originPoolSize = originPoolSize;
        // Each level adds half the origin size, using integer division; for origin 4 the levels
        // are 6, 8 and 10, while for origin 1 the step is 0 and all levels equal 1, so the first
        // full rejection goes straight to the downgrade path.
        int diff = this.originPoolSize / 2;
        this.level1PoolSize = this.originPoolSize + diff;
        this.level2PoolSize = this.level1PoolSize + diff;
        this.level3PoolSize = this.level2PoolSize + diff;

        // The delegate is registered under a per-task-type key, so each handler has its own
        // foreground and background callbacks.
        TianyanMonitorDelegator.putClientAutoEventDelegate("DynamicEnlargeHandler_" + this.taskType, new TianyanMonitorDelegator.ClientAutoEventDelegate() {

            @Override
            public Object onMonitorForeground(String s, Context context, String s1, long l) {
                // Returning to the foreground cancels any pending kill; cancel(true) also
                // interrupts the task if it is already sleeping before the kill.
                if (processResetFuture != null) {
                    processResetFuture.cancel(true);
                    LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", "cancel process reset task on monitor foreground");
                }
                return null;
            }

            @Override
            public Object onMonitorBackground(String s, Context context, String s1, long l) {
                // Nothing is scheduled unless enlargement has reached level 3 or recovery has
                // stalled; the delay gives the app 30 seconds in the background before acting.
                if (needProcessKill) {
                    TaskScheduleService taskScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                        TaskScheduleService.class.getName());
                    ScheduledThreadPoolExecutor scheduledExecutor = taskScheduleService.acquireScheduledExecutor();
                    processResetFuture = scheduledExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The flag is checked again when the task runs, because a
                                // successful recovery step during the 30 seconds clears it and the
                                // kill is then skipped.
                                if (needProcessKill) {
                                    LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler",
                                        "start trigger process kill now, current enlarge level = " + enlargeLevel);
                                    Map<String, String> extInfos = new HashMap<>();
                                    extInfos.put("enlargeLevel", String.valueOf(enlargeLevel));
                                    uploadLog("fusion", false, null, extInfos);
                                    // Leaves 5 seconds for the report posted by uploadLog to run
                                    // on the worker handler before the kill is triggered.
                                    Thread.sleep(5000L);
                                    ProcessResetManager.getInstance().triggerProcessKill();
                                } else {
                                    LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler",
                                        "no need to kill process because enlarge level had recovery to " + enlargeLevel);
                                }
                            } catch (Throwable e) {
                            }

                        }
                    }, 30, TimeUnit.SECONDS);
                    LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler",
                        "trigger process kill after 30 seconds, current enlarge level = " + enlargeLevel);
                }
                return null;
            }
            
        });

        // On an upgrade or a fresh install, the cached concurrency-limit list from a previous
        // install is removed so that it is rebuilt from new enlargement events.
        try {
            Context applicationContext = LoggerFactory.getLogContext().getApplicationContext();
            UpgradeHelper.UpgradeEnum upgradeEnum = UpgradeHelper.getInstance(applicationContext).getUpgrade();
            if (UpgradeHelper.UpgradeEnum.UPGRADE == upgradeEnum || UpgradeHelper.UpgradeEnum.NEW == upgradeEnum) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                if (sp != null && sp.contains(concurrencyLimitCacheKey)) {
                    sp.edit().remove(concurrencyLimitCacheKey).apply();
                    LoggerFactory.getTraceLogger().info("ConcurrencyLimiter", this.taskType + " -- clear concurrent limit task cache when upgrade or new");
                }
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // The decision is made under the lock, and the execute, upload and listener calls run
        // after the lock is released.
        boolean needReExecute;
        Runnable downGradeRunnable;
        boolean needDowngrade = false;
        boolean needRetry = false;
        int curEnlargeLevel = 0;
        // A shut-down executor, or one that is not a TaskPoolExecutor, leaves all flags false, so
        // the handler takes no further action on the task.
        if (!executor.isShutdown() && executor instanceof TaskPoolExecutor) {
            synchronized (this) {
                //判断是否需要扩容
                int activeThreadCount = executor.getActiveCount();
                int maximumPoolSize = executor.getMaximumPoolSize();
                // A free thread slot means the pool has room now, so the task is simply submitted
                // again with no resize.
                if (activeThreadCount <maximumPoolSize) {//命中此浅表示其他线程已经扩容会马上被消费
                    needReExecute = false;
                    needRetry = true;
                    needDowngrade = false;
                    curEnlargeLevel = 0;
                } else {
                    int nextMaxPoolSize;
                    // The current maximum picks the next tier: with origin 4, a maximum of 4
                    // becomes 6 (level 1), 6 becomes 8 (level 2), 8 becomes 10 (level 3), and 10
                    // or more leads to downgrade (level 4). A maximum below origin yields level 0,
                    // which neither enlarges nor downgrades.
                    if (maximumPoolSize < originPoolSize) {
                        nextMaxPoolSize = originPoolSize;
                        needDowngrade = false;
                        curEnlargeLevel = 0;
                    } else if (maximumPoolSize < level1PoolSize) {
                        nextMaxPoolSize = level1PoolSize;
                        needDowngrade = false;
                        curEnlargeLevel = 1;
                    } else if (maximumPoolSize < level2PoolSize) {
                        nextMaxPoolSize = level2PoolSize;
                        needDowngrade = false;
                        curEnlargeLevel = 2;
                    } else if (maximumPoolSize < level3PoolSize) {
                        nextMaxPoolSize = level3PoolSize;
                        needDowngrade = false;
                        curEnlargeLevel = 3;
                        // Reaching the last enlargement step marks the process for a kill the next
                        // time the app goes to the background.
                        needProcessKill = true;
                    } else {
                        // Level 4 does not resize; the task leaves this pool through the listener
                        // or downgradeExecute.
                        nextMaxPoolSize = 0;
                        needDowngrade = true;
                        curEnlargeLevel = 4;
                        needProcessKill = true;
                    }
                    // Only levels 1 to 3 resize the pool, record the level and time, and re-submit
                    // the rejected task.
                    if (curEnlargeLevel > 0 && curEnlargeLevel <= 3) {
                        LoggerFactory.getTraceLogger().error("DynamicEnlargeHandler", taskType + " enlargeLevel = " + curEnlargeLevel + ", origin maxPoolSize = " + maximumPoolSize + ", " +
                                "new maxPoolSize = " + nextMaxPoolSize + ", ");
                        ((TaskPoolExecutor) executor)._setMaximumPoolSize(nextMaxPoolSize);
                        enlargeLevel = curEnlargeLevel;
                        lastEnlargeTime = SystemClock.elapsedRealtime();
                        needReExecute = true;
                    } else {
                        needReExecute = false;
                    }
                }
            }
        } else {
            needReExecute = false;
            needDowngrade = false;
            curEnlargeLevel = 0;
        }
        // A retry bypasses the logging and recovery scheduling because the pool size did not
        // change.
        if (needRetry) {
            executor.execute(r);
            return;
        }
        if (needReExecute) {
            executor.execute(r);//重新执行任务
            LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", r + " -- reExecute into " + taskType);
            // Starts the 5-second recovery chain unless one is already running.
            scheduleEnlargeRecovery(executor);
            if (LoggerFactory.getProcessInfo().isMainProcess()) {
                Map<String, String> extInfos = new HashMap<>();
                extInfos.put("enlargeLevel", String.valueOf(curEnlargeLevel));
                uploadLog("enlargePoolSize", true, executor, extInfos);
            }
        } else if (needDowngrade && r instanceof TaskPoolRunnable) {
            downGradeRunnable = ((AnalysedRunnable)r).getFinalInner();
            String innerName = ((TaskPoolRunnable) r).getFinalInnerName();
            IRejectListener rejectListener = ((TaskPoolRunnable) r).getRejectListener();
            if (rejectListener != null) {//如果设置了拒绝监听器 走业务接口让业务处理
                LoggerFactory.getTraceLogger().error("DynamicEnlargeHandler", taskType + " -- reject task " + innerName);
                // Reports are limited to the first 50 rejections; the listener is called for every
                // rejected task regardless.
                if (LoggerFactory.getProcessInfo().isMainProcess() && rejectLogCount.getAndIncrement() < 50) {
                    Map<String, String> extInfos = new HashMap<>();
                    extInfos.put("enlargeLevel", String.valueOf(curEnlargeLevel));
                    extInfos.put("taskName", innerName);
                    uploadLog("reject", false, null, extInfos);
                }
                rejectListener.onReject(downGradeRunnable);
            } else {//走默认处理，降级到单线程线程池执行
                ((TaskPoolExecutor) executor).downgradeExecute(downGradeRunnable);
                LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", "downgrade to single thread pool -- " + innerName);
                if (LoggerFactory.getProcessInfo().isMainProcess() && downgradeLogCount.getAndIncrement() < 50) {
                    Map<String, String> extInfos = new HashMap<>();
                    extInfos.put("enlargeLevel", String.valueOf(curEnlargeLevel));
                    extInfos.put("taskName", innerName);
                    uploadLog("downgrade", false, null, extInfos);
                }
            }
        }
    }

    /**
     * Looks up the service on first use and then reuses the cached reference.
     */
    private TaskScheduleService getTaskScheduleService() {
        if (taskScheduleService == null) {
            taskScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        }
        return taskScheduleService;
    }

    /**
     * The check and set of recoveryScheduled happen under the handler lock, so concurrent
     * enlargements start only one chain.
     */
    private void scheduleEnlargeRecovery(ThreadPoolExecutor executor) {
        synchronized (this) {
            if (!recoveryScheduled) {
                recoveryScheduled = true;
                scheduleWithTaskControl(new EnlargeRecoveryRunnable(executor), 5, TimeUnit.SECONDS, true);
            }
        }
    }

    /**
     * Posts the report to the worker handler with no delay, so building and sending the report
     * never runs on the rejecting thread.
     */
    private void uploadLog(String action, boolean needStackTrace, ThreadPoolExecutor executor, Map<String, String> extInfos) {
        getTaskScheduleService().postToWorkerHandler(new UploadLogRunnable(action, needStackTrace, executor, extInfos), taskType + "_uploadLog", 0);
    }

    /**
     * When usePipeline is true the scheduling call is wrapped between TaskControlManager start and
     * end; every caller here passes true.
     */
    private void scheduleWithTaskControl(Runnable command, long delay, TimeUnit unit, boolean usePipeline) {
        if (usePipeline) {
            TaskControlManager.getInstance().start();
        }
        getTaskScheduleService().acquireScheduledExecutor().schedule(command, delay, unit);
        if (usePipeline) {
            TaskControlManager.getInstance().end();
        }
    }

    /**
     * Scheduled 5 seconds after an enlargement; on each run it either steps the maximum down one
     * level or reschedules itself, until level 0 is reached.
     */
    private class EnlargeRecoveryRunnable implements Runnable {
        ThreadPoolExecutor executor;

        EnlargeRecoveryRunnable(ThreadPoolExecutor executor) {
            this.executor = executor;
        }

        /**
         * Each run lowers the maximum by at most one tier: with origin 4, a maximum of 10 goes to
         * 8 (recovery level 3), 8 to 6, and 6 to 4.
         */
        @Override
        public void run() {
            try {
                boolean success = false;
                int activeCount = 0;
                int maxPoolSize = 0;
                int recoveryLevel = 0;
                int recoveryMaxPoolSize = 0;
                int curEnlargeLevel = 0;
                synchronized (DynamicEnlargeHandler.this) {
                    activeCount = executor.getActiveCount();
                    maxPoolSize = executor.getMaximumPoolSize();
                    // A maximum at or below origin means nothing remains to undo, so the chain
                    // ends here without clearing recoveryScheduled.
                    if (maxPoolSize > originPoolSize) {
                        if (maxPoolSize <= level1PoolSize) {
                            success = true;
                            recoveryLevel = 1;
                            recoveryMaxPoolSize = originPoolSize;
                        } else if (maxPoolSize <= level2PoolSize) {
                            success = true;
                            recoveryLevel = 2;
                            recoveryMaxPoolSize = level1PoolSize;
                        } else {
                            success = true;
                            recoveryLevel = 3;
                            recoveryMaxPoolSize = level2PoolSize;
                        }
                        // The target is always one of the four tier sizes, all at least
                        // originPoolSize, so the else branch that marks failure is not reached
                        // with these values.
                        if (recoveryMaxPoolSize >= originPoolSize) {
                            // Shrinking is refused while the active thread count would not fit;
                            // with a target of 8 and 9 active threads, the run fails and retries
                            // in 5 seconds.
                            if (activeCount >= recoveryMaxPoolSize) {
                                LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + "_WatchDog -- can not recovery to " + recoveryMaxPoolSize + ", current active thread count is " + activeCount);
                                success = false;
                            } else {
                                ((TaskPoolExecutor) executor)._setMaximumPoolSize(recoveryMaxPoolSize);
                                // The level drops by exactly one, and any pending kill is called
                                // off because the pool is shrinking again.
                                enlargeLevel = recoveryLevel - 1;
                                curEnlargeLevel = enlargeLevel;
                                if (needProcessKill) {
                                    needProcessKill = false;
                                }
                                LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + "_WatchDog -- maximumPoolSize " + maxPoolSize + "->" + recoveryMaxPoolSize + ", current active count = " + activeCount + ", current enlarge level = " + enlargeLevel);
                            }
                        } else {
                            success = false;
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + "_WatchDog -- no need to recovery because current maximumPoolSize = " + maxPoolSize + ", origin maximumPoolSize = " + originPoolSize);
                        return;
                    }
                }
                if (success) {
                    if (LoggerFactory.getProcessInfo().isMainProcess()) {
                        Map<String, String> extInfos = new HashMap<>();
                        extInfos.put("enlargeLevel", String.valueOf(recoveryLevel));
                        uploadLog("enlargePoolSize_recovery", false, null, extInfos);
                    }
                    // A level above 0 reschedules this same runnable; at level 0 the flag is reset
                    // so a later enlargement can start a new chain.
                    if (curEnlargeLevel > 0) {
                        //仍未回退到原始大小，继续检测
                        scheduleWithTaskControl(this, 5, TimeUnit.SECONDS, true);
                    } else {
                        // Written outside the lock; scheduleEnlargeRecovery reads it under the
                        // lock before starting a new chain.
                        recoveryScheduled = false;
                        LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + "_WatchDog -- maximumPoolSize recovery to origin size = " + recoveryMaxPoolSize + ", current active count = " + activeCount);
                    }
                } else {
                    // Failure does not end the chain; it only escalates to a report and a kill
                    // flag once more than 5 minutes have passed since the last enlargement or
                    // report.
                    long current = SystemClock.elapsedRealtime();
                    if (current - lastEnlargeTime > TimeUnit.MINUTES.toMillis(5)) {
                        Map<String, String> extInfos = new HashMap<>();
                        extInfos.put("enlargeLevel", String.valueOf(recoveryLevel));
                        uploadLog("enlargePoolSize_can_not_recovery", true, executor, extInfos);
                        LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + "_WatchDog -- can not recovery after 5 minutes, current active count = " + activeCount + ", current enlarge level = " + enlargeLevel);
                        //触发进程退出
                        needProcessKill = true;
                        // Resetting the timestamp limits the "can not recover" report to at most
                        // once per 5 minutes while recovery keeps failing.
                        lastEnlargeTime = SystemClock.elapsedRealtime();
                    }
                    // Failed runs always reschedule, so the check continues every 5 seconds until
                    // a step succeeds.
                    scheduleWithTaskControl(this, 5, TimeUnit.SECONDS, true);
                    LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + "_WatchDog -- recovery fail, active count = " + activeCount + ", maximumPoolSize = " + maxPoolSize);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("DynamicEnlargeHandler", taskType + " -- enlarge recovery fail, not crash ", e);
            }
        }
    }


    /**
     * Builds one THREAD_POOL monitor report, optionally with a summary of the pool's queued tasks,
     * and for enlargement events may extend the cached concurrency-limit list.
     */
    private class UploadLogRunnable implements Runnable {
        String type;
        boolean needStackTrace;
        ThreadPoolExecutor executor;
        Map<String, String> extInfos;

        UploadLogRunnable(String type, boolean needStackTrace, ThreadPoolExecutor executor, Map<String, String> extInfos) {
            this.type = type;
            this.needStackTrace = needStackTrace;
            this.executor = executor;
            this.extInfos = extInfos;
        }

        @Override
        public void run() {
            Set<Runnable> waiting = null;
            // The base parameters are task type, origin size and the AB-test id string, which may
            // be null when no AB-test keys are configured.
            Map<String, String> params = new HashMap<>();
            params.put("taskType", String.valueOf(taskType));
            params.put("originPoolSize", String.valueOf(originPoolSize));
            String abTestId = buildAbTestIdsByConfig("gw_autoevent_bg_abtest_keys");
            params.put("abTestId", abTestId);
            String execTaskName = null;
            try {
                // Queued tasks are only dumped when a stack trace is requested and the executor is
                // an AnalysedThreadPoolExecutor; wrapped tasks are reported by their inner name.
                if (needStackTrace && executor != null && executor instanceof AnalysedThreadPoolExecutor) {
                    waiting = ((AnalysedThreadPoolExecutor) executor).dumpRemainTask();
                    if (waiting != null && !waiting.isEmpty()) {
                        List<String> waitingTaskList = new ArrayList<>();
                        StringBuilder stackTrace = new StringBuilder();
                        for (Runnable runnable : waiting) {
                            String taskName = runnable.getClass().getName();
                            if (runnable instanceof AnalysedRunnable) {
                                taskName = ((AnalysedRunnable) runnable).getFinalInnerName();
                            } else if (runnable instanceof BizSpecificRunnableWrapper) {
                                taskName = ((BizSpecificRunnableWrapper) runnable).getFinalInnerName();
                            }
                            waitingTaskList.add(taskName);
                            stackTrace.append(taskName).append("<");
                        }
                        // Counts queued tasks per name; for the queue A, B, A the counts are A=2
                        // and B=1, and the stackTrace value is "A<B<A<".
                        Map<String, Integer> nameCountMap = new HashMap<>();
                        for (String taskName : waitingTaskList) {
                            Integer count = nameCountMap.get(taskName);
                            if (count == null) {
                                count = 1;
                            } else {
                                count = count + 1;
                            }
                            nameCountMap.put(taskName, count);
                        }
                        // Only a strictly greater count replaces the current pick, so among tied
                        // names the first one met in HashMap iteration order wins.
                        int maxCount = 0;
                        for (Map.Entry<String, Integer> entry : nameCountMap.entrySet()) {
                            if (entry.getValue() > maxCount) {
                                maxCount = entry.getValue();
                                execTaskName = entry.getKey();
                            }
                        }
                        params.put("stackFrame", taskType + "\n" + execTaskName);
                        params.put("stackTrace", stackTrace.toString());
                    }
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("DynamicEnlargeHandler", "UploadLogRunnable fail, not crash ", t);
            }
            // Event extras are added last and overwrite any base parameter with the same key.
            if (extInfos != null && !extInfos.isEmpty()) {
                params.putAll(extInfos);
            }
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_APM", "THREAD_POOL", type, params);
            // Only enlargement reports that found a most-frequent queued task can update the
            // cache, and only for task types listed in the comma-separated auto-limit pool list.
            if ("enlargePoolSize".equals(type) && !TextUtils.isEmpty(execTaskName)) {
                Context applicationContext = LoggerFactory.getLogContext().getApplicationContext();
                //若开启了自动化并发限制，此处更新缓存的限制任务列表
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                if (null != sp) {
                    String limitThreadPoolList = sp.getString("auto_concurrency_limit_thread_pool_list", null);
                    // The list is matched as whole comma-separated entries, so a task type is
                    // found only when an entry equals its name exactly.
                    if (!TextUtils.isEmpty(limitThreadPoolList) && Arrays.asList(limitThreadPoolList.split(",")).contains(taskType.toString())) {
                        String cachedTasks = sp.getString(concurrencyLimitCacheKey, null);
                        if (!TextUtils.isEmpty(cachedTasks)) {
                            if (Arrays.asList(cachedTasks.split(",")).contains(execTaskName)) {//已经缓存，不需要再更新
                                return;
                            }
                            // New names are appended to the existing entry: a cache of "A,B" with
                            // new task "C" becomes "A,B,C"; a name already present returns early
                            // without writing.
                            execTaskName = cachedTasks + "," + execTaskName;
                        }
                        LoggerFactory.getTraceLogger().info("DynamicEnlargeHandler", taskType + " -- update concurrent limit tasks = " + execTaskName);
                        sp.edit().putString(concurrencyLimitCacheKey, execTaskName).apply();
                    }
                }
            }
        }
    }

    /**
     * Reads '#'-separated AB-test keys from the given config entry and joins the ids found for
     * them as "key:value" pairs separated by '&'.
     */
    public static String buildAbTestIdsByConfig(String configKey) {
        String result = null;
        String test = TianyanLoggingStatus.getConfigValueByKey(configKey, "");
        if (!TextUtils.isEmpty(test)) {
            // For a config value "k1#k2" both keys are looked up; entries with empty keys are
            // skipped while building the result.
            String[] strArr = test.split("#");
            if (strArr.length != 0) {
                List<String> dstKeys = Arrays.asList(strArr);
                Map<String, String> abTestIds = TianyanLoggingStatus.getAbTestIdsByKeySimply(dstKeys);
                if (abTestIds != null && abTestIds.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : abTestIds.entrySet()) {
                        String abKey = entry.getKey();
                        String abValue = entry.getValue();
                        if (!TextUtils.isEmpty(abKey)) {
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(abKey).append(":").append(abValue);
                        }
                    }
                    // Returns null when the config entry is empty or no ids are found, and an
                    // empty string if every returned key was empty; pair order follows the
                    // returned map's iteration.
                    result = sb.toString();
                }
            }
        }
        return result;
    }

    /**
     * Returns the cached concurrency-limit task names for this task type as a fixed-size list, or
     * null when nothing usable is cached.
     */
    public List<String> getConcurrentLimitTaskWithCache() {
        // Stays "none" in the error report only if reading the preference throws before the value
        // is assigned.
        String limitTasks = "none";
        List<String> limitList = null;
        Context applicationContext = LoggerFactory.getLogContext().getApplicationContext();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        if (null != sp) {
            try {
                limitTasks = sp.getString(concurrencyLimitCacheKey, null);
                if (!TextUtils.isEmpty(limitTasks)) {
                    String[] strArr = limitTasks.split(",");
                    // The length check matters because split drops trailing empty strings: a
                    // cached value of "," splits into an empty array, and null is returned.
                    if (strArr.length > 0) {
                        limitList = Arrays.asList(strArr);
                    }
                }
            } catch (Throwable e) {
                // A failing read removes the cached entry so later calls start empty, and the
                // failure is reported with the value read so far.
                if (sp.contains(concurrencyLimitCacheKey)) sp.edit().remove(concurrencyLimitCacheKey).apply();
                Map<String, String> params = new HashMap<String, String>(1);
                params.put("limitTasks", limitTasks);
                params.put("taskType", taskType.toString());
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_APM", "THREAD_POOL", "AUTO_CONCURRENT_LIMIT", params);
            }
        }
        return limitList;
    }

}
