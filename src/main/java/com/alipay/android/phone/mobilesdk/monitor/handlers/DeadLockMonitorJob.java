/*
 * Watches the monitor's thread pools for stalls. Each timer tick posts a watch task into every
 * registered executor and arms a five-second delayed check on the timer handler thread. If the
 * watch starts running before the check fires, it cancels the check; otherwise the check reports a
 * deadlock, logging all thread stacks below API 29, at most once per job. A task-control listener
 * tracks whether a scheduled task is running; while one is, new watches are inert and reports are
 * suppressed. Per-pool counters of timed-out and started watches are published as a starvation
 * summary when stop is called.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.monitor.api.MonitorContext;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Deadlock Job based on {@link APMTimer}
 */
public class DeadLockMonitorJob extends APMTimerJob {

    /**
     * Constant values
     */
    private static final long DEADLOCK_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Has reported found deadlock
     */
    private boolean hasReported;

    /**
     * Is job stopped
     */
    private boolean stopped;

    /**
     * Map containing counters for triggered jobs
     */
    private Map<String, Pair<AtomicInteger, AtomicInteger>> jobCounters = new ConcurrentHashMap<>();

    /**
     * Is any scheduled task running
     */
    volatile boolean taskRunning;

    /**
     * Constructor.
     */
    public DeadLockMonitorJob() {
        // The listener sets taskRunning for the span of each scheduled task, which lets doJob and
        // reportDeadLock tell a long-running task apart from a stuck pool.
        MonitorFactory.getMonitorContext().setTaskControlListener(new MonitorContext.ITaskControlListener() {
            @Override
            public final void onStart(Object key) {
                // Inside these callbacks this is the listener object, so the lock taken is the
                // listener's, not the job's; the field is volatile, so the job still sees the
                // update.
                synchronized (this) {
                    taskRunning = true;
                }
            }

            @Override
            public final void onEnd(Object key) {
                synchronized (this) {
                    taskRunning = false;
                }
            }

        });
    }

    @Override
    protected void doJob() {
        try {
            /**
             * Check if job has been stopped
             */
            synchronized (this) {
                // Once stop has run, ticks post no more watches.
                if (stopped) {
                    return;
                }
            }

            /**
             * Get all available schedule type thread pool executor
             */
            Map<Object, Executor> threadPoolExecutorMap = MonitorFactory.getMonitorContext().getMonitorThreadPoolExecutors();
            // With no pools registered, this tick does nothing.
            if (threadPoolExecutorMap == null || threadPoolExecutorMap.isEmpty()) {
                return;
            }

            for (Map.Entry<Object, Executor> entry : threadPoolExecutorMap.entrySet()) {
                if (null == entry) {
                    continue;
                }
                Object key = entry.getKey();
                Executor executor = entry.getValue();
                if (null == key || null == executor) {
                    continue;
                }

                /**
                 * KEY SECTION: Add schedule task every time counter JOB gets fired
                 */
                synchronized (this) {
                    // taskRunning is captured at posting time, and the watch's constructor arms
                    // the delayed check right away. The five seconds therefore count from posting,
                    // so queue delay in a busy pool counts toward the timeout.
                    executor.execute(new DeadLockWatchTask(key, taskRunning, SystemClock.uptimeMillis()));
                }

            }

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("DeadLockMonitor", e);
        }
    }

    /**
     * Stop a job.
     */
    public final void stop() {
        synchronized (this) {
            stopped = true;
            // Setting stopped under the job lock means any later doJob or reportDeadLock sees it
            // and returns early.
            APMTimer.getInstance().unregister(this);
            MonitorFactory.getMonitorContext().removeTaskControlListener();
        }

        // Copies only the map; the AtomicInteger pairs are still shared, so counts may change
        // while the message is built.
        Map<String, Pair<AtomicInteger, AtomicInteger>> counters = new HashMap<>(jobCounters);
        String config = TianyanLoggingStatus.getConfigValueByKey("monitor_report_thread_pool_starvation", "");
        // Reports only when the config is exactly "yes" and at least one pool was watched; the
        // non-empty check also keeps deleteCharAt from running on an empty builder.
        boolean needReport = "yes".equals(config) && !counters.isEmpty();
        if (needReport) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Pair<AtomicInteger, AtomicInteger>> e : counters.entrySet()) {
                String type = e.getKey();
                Pair<AtomicInteger, AtomicInteger> p = e.getValue();

                // first counts timed-out watches and second counts started watches. For example,
                // URGENT with (2,10) and IO with (0,3) produce "URGENT<2<10>IO<0<3>" before the
                // final character is trimmed.
                sb.append(type).append('<').append(p.first).append('<').append(p.second).append('>');
            }
            // Drops the trailing '>', so the example above becomes "URGENT<2<10>IO<0<3".
            sb.deleteCharAt(sb.length() - 1);
            String message = sb.toString();
            ClientMonitorAgent.putLinkedExtParam("StarvationMonitor", message);
            LoggerFactory.getTraceLogger().info("DeadLockMonitor", message);
        }
    }

    /**
     * Report deadlock
     *
     * @param key Schedule type
     */
    private void reportDeadLock(Object key) {
        try {
            synchronized (this) {
                // The first report wins, and later timeouts on any pool are ignored for the life
                // of the job.
                if (hasReported) {
                    return;
                }
                if (stopped) {
                    return;
                }
                // A task still running can legitimately hold a pool past five seconds, so no
                // report is made.
                if (taskRunning) {
                    return;
                }

                // Set under the lock, so two checks firing at once cannot both pass the guard; the
                // listener is removed next, and taskRunning stops updating after a report.
                hasReported = true;

                /**
                 * Remove registered task control listener when deadlock found
                 */
                MonitorFactory.getMonitorContext().removeTaskControlListener();
            }

            /**
             * Thread stacks are only collected below API 29
             */
            if (Build.VERSION.SDK_INT >= 29) {
                return;
            }

            String[] threadStackTrace = MonitorUtils.obtainThreadsStackTrace();
            // Only element 0, the all-threads trace, is used.
            String allThreadStackTrace = threadStackTrace[0];
            if (!TextUtils.isEmpty(allThreadStackTrace)) {
                LoggerFactory.getTraceLogger().warn("DeadLockMonitor", "Processes(" + LoggerFactory.getProcessInfo().getProcessName()
                        + "), scheduleType(" + key.toString() + ") All Threads Traces: ###" + allThreadStackTrace);

                String config = TianyanLoggingStatus.getConfigValueByKey("monitor_report_thread_pool_dead_lock", "");
                // This switch requires "true", whereas the starvation report in stop requires
                // "yes".
                boolean canReport = "true".equals(config);
                if (canReport) {
                    Map<String, String> params = new HashMap<>();
                    params.put("stackFrame", allThreadStackTrace);
                    LoggerFactory.getMonitorLogger().mtBizReport("BIZ_APM", "DEAD_LOCK", key.toString(), params);
                }
            } else {
                LoggerFactory.getTraceLogger().error("DeadLockMonitor", "dead lock error, but MonitorUtils.obtainThreadsStackTrace() returns null");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("DeadLockMonitor", e);
        }
    }

    /**
     * Deadlock details watcher
     */
    private final class DeadLockWatchTask implements Runnable {

        /**
         * Delayed check task
         */
        private DelayedCheck delayedCheck;

        /**
         * Task creation time
         */
        private long startTime;

        /**
         * Task id
         */
        private Object identity;

        /**
         * Task end time
         */
        private long endTime;

        /**
         * Whether or not to stop watching, scheduled task might run for a while
         */
        private boolean skipped;

        /**
         * Constructor.
         *
         * @param identity        Identify id
         * @param taskRunning     Check whether or not any scheduled task is running
         * @param startTimeMillis Task registration time
         */
        public DeadLockWatchTask(Object identity, boolean taskRunning, long startTimeMillis) {
            super();
            // When a task was running at posting time, the watch is inert: no counter update, no
            // delayed check, and run does nothing.
            if (taskRunning) {
                skipped = true;
            } else {
                this.identity = identity;
                this.startTime = startTimeMillis;
                delayedCheck = new DelayedCheck(identity);
                // A new pair starts at (0,1), counting this watch as started; later watches on the
                // same pool only increment second.
                Pair<AtomicInteger, AtomicInteger> counter = jobCounters.get(identity.toString());
                if (null == counter) {
                    counter = new Pair<>(new AtomicInteger(0), new AtomicInteger(1));
                    jobCounters.put(identity.toString(), counter);
                } else {
                    counter.second.incrementAndGet();
                }
                // Armed when doJob builds the task on the timer thread, before the executor has
                // run it.
                HandlerThreadFactory.getTimerThreadHandler().postDelayed(delayedCheck, DEADLOCK_TIMEOUT_MS);
            }
        }

        @Override
        public final void run() {
            try {
                if (!skipped) {
                    // The check already fired and reported, subject to the guards in
                    // reportDeadLock, so only the timeout is counted here.
                    if (delayedCheck.hasFired()) {
                        // delayed check already fired, count the task as timed out
                        jobCounters.get(identity.toString()).first.incrementAndGet();
                    } else {
                        // not fired, check whether or not has timed out
                        delayedCheck.cancel();
                        // The check was first marked cancelled and is now also dropped from the
                        // handler queue, so a late firing does nothing.
                        endTime = SystemClock.uptimeMillis();
                        HandlerThreadFactory.getTimerThreadHandler().removeCallbacks(delayedCheck);
                        // Elapsed time is also tested directly. For example, a start at 1000 ms
                        // and an end at 6200 ms give 5200 ≥ 5000, so the watch is counted and
                        // reported even though the check never fired.
                        if (endTime - startTime >= DEADLOCK_TIMEOUT_MS) {
                            jobCounters.get(identity.toString()).first.incrementAndGet();
                            reportDeadLock(identity);
                        }
                    }
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("DeadLockMonitor", e);
            }
        }

        /**
         * Delayed check task
         */
        private final class DelayedCheck implements Runnable {

            /**
             * Whether or not delayed check is cancelled
             */
            private volatile boolean cancelled;

            /**
             * Whether or not delayed check has fired
             */
            private volatile boolean fired;

            /**
             * Delayed check task id
             */
            private Object key;

            /**
             * Constructor.
             *
             * @param key Identify key
             */
            public DelayedCheck(Object key) {
                super();
                this.key = key;
            }

            /**
             * Cancel delayed check task
             */
            public final void cancel() {
                // The flag is volatile because cancel runs on a pool thread while run reads it on
                // the handler thread.
                cancelled = true;
            }

            /**
             * Fired is true, not fired is false
             *
             * @return Whether or not fired
             */
            public final boolean hasFired() {
                return fired;
            }

            @Override
            public final void run() {
                // Runs on the timer handler thread after five seconds, only if the watch has not
                // started by then; fired is volatile, so the pool thread sees it later.
                if (!cancelled) {
                    fired = true;
                    reportDeadLock(key);
                }
            }
        }
    }
}
