/*
 * Holds one scheduled unit of work: an ordered queue of WorkClusters built through beginWith,
 * combine and WorkContinuation, plus scheduling settings that Captain's package code sets. run
 * executes the clusters in order on the calling thread and stops between clusters once cancel sets
 * the volatile flag; continuations also check that flag between workers. When run ends, even by an
 * exception, it releases any sync waiter, calls the callback and files a WorkReport with run cost
 * and queue wait time.
 */
package com.alipay.mobile.framework.captain;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.aop.AopIgnore;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class WorkManager implements AopIgnore, Runnable {

    private String bizType;
    private int emergencyLevel;
    private int priority;
    private boolean needSync;
    private long overTimeMillis;
    private ICallback callback;
    private volatile boolean started;
    private CountDownLatch syncLatch;
    private Executor executor;
    private volatile boolean canceled;
    private Configuration configuration;
    private WorkClusterQueue clusterQueue;
    private long enqueueTime;// 进队列时间
    private long costTime;
    private long waitTimeAfterEnqueue;//进队列到开始执行的时间
    private boolean beforeFirstTouch;
    // for debug
    private Map<String, Long> monitorSnapshot = new ConcurrentHashMap<>();

    WorkManager(Executor executor) {
        this.executor = executor;
        clusterQueue = new WorkClusterQueue(this);
    }

    /**
     * Starts a new chain that is not yet in the cluster queue; it joins only through combine, then
     * or enqueue on the continuation.
     */
    public WorkContinuation beginWith(@NonNull Runnable... tasks) {
        WorkContinuation continuation = new WorkContinuation(this);
        Worker worker = new Worker(this, continuation, tasks);
        continuation.offer(worker);
        return continuation;
    }

    /**
     * Each call appends one more cluster, so clusters run in the order combine and then were
     * called.
     */
    public WorkClusterQueue combine(@NonNull WorkContinuation... continuationPack) {
        WorkCluster cluster = new WorkCluster(executor);
        cluster.combine(clusterQueue, continuationPack);
        clusterQueue.offer(cluster);
        return clusterQueue;
    }

    public void setEnqueueTime(long enqueueTime) {
        // -1 means "not given" and keeps the current value; an unset enqueue time later falls back
        // to the trigger start time.
        if (enqueueTime != -1) {
            this.enqueueTime = enqueueTime;
        }
    }

    void setBizType(String bizType) {
        this.bizType = bizType;
    }

    void setStart(boolean started) {
        this.started = started;
    }

    boolean isStart() {
        return started;
    }

    void setNeedSync(boolean needSync) {
        this.needSync = needSync;
        // A fresh latch of count 1 is made on each true call; run counts it down and then clears
        // it, so each latch serves one run.
        if (needSync) {
            syncLatch = new CountDownLatch(1);
        }
    }

    void setOverTimeMillis(long overTimeMillis) {
        this.overTimeMillis = overTimeMillis;
    }

    long getOverTimeMillis() {
        return overTimeMillis;
    }

    CountDownLatch getSyncCountDownLatch() {
        return syncLatch;
    }

    String getBizType() {
        return bizType;
    }

    void setEmergencyLevel(int emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    boolean isNeedSync() {
        return needSync;
    }

    int getEmergencyLevel() {
        return emergencyLevel;
    }

    void setPriority(int priority) {
        this.priority = priority;
    }

    int getPriority() {
        return priority;
    }

    void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    Configuration getConfiguration() {
        return configuration;
    }

    void setCallback(ICallback callback) {
        this.callback = callback;
    }

    void addToMonitor(String key, long cost) {
        monitorSnapshot.put(key, cost);
    }

    /**
     * Sets the flag only; a cluster or worker already running finishes, and the rest are skipped.
     */
    void cancel() {
        this.canceled = true;
        LoggerFactory.getTraceLogger().info("CaptainX", "cancel WorkManager [" + bizType + "]");
    }

    boolean isCanceled() {
        return canceled;
    }

    Executor getExecutor() {
        return executor;
    }

    WorkClusterQueue getWorkClusterQueue() {
        return clusterQueue;
    }

    @Override
    public void run() {
        long start = SystemClock.uptimeMillis();

        try {
            Iterator<WorkCluster> iterator = clusterQueue.iterator();
            // If a cluster throws, the remaining clusters are skipped and the exception propagates
            // after the finally block.
            while (iterator.hasNext()) {
                if (canceled) {
                    break;
                }
                WorkCluster cluster = iterator.next();
                cluster.run();
            }
        } finally {
            // Releases a thread waiting on the sync latch even when work was canceled or failed.
            if (syncLatch != null && syncLatch.getCount() > 0) {
                syncLatch.countDown();
            }
            long end = SystemClock.uptimeMillis();
            // The callback runs before costTime and waitTimeAfterEnqueue are updated, so inside it
            // toString shows earlier values (zero on the first run).
            if (callback != null) {
                callback.onFinish(this);
            }
            syncLatch = null;
            // True when the trigger's first-touch flag was not yet set as this run ended.
            beforeFirstTouch = !CaptainTrigger.isFirstTouchReady();
            costTime = end - start;
            // Example: with no enqueue time, a trigger start at uptime 5000 and run start at 5300,
            // the wait is 300 ms.
            if (enqueueTime <= 0) {
                enqueueTime = CaptainTrigger.getStartTime();
            }
            waitTimeAfterEnqueue = start - enqueueTime;
            WorkReport.Report report = new WorkReport.Report(bizType, emergencyLevel, priority,
                costTime, waitTimeAfterEnqueue, canceled, beforeFirstTouch);
            Captain.addToReport(report);
            LoggerFactory.getTraceLogger().info("CaptainX", toString() + ", snapshot:" + monitorSnapshot.toString());
         }
    }

    @Override
    public String toString() {
        return "WorkManager{" +
            "bizType='" + bizType + '\'' +
            ", emergencyLevel=" + emergencyLevel +
            ", priority=" + priority +
            ", sync=" + needSync +
            ", overTime=" + overTimeMillis +
            ", canceled=" + canceled +
            ", cost=" + costTime +
            ", waitTimeAfterEnqueue=" + waitTimeAfterEnqueue +
            ", isBeforeFirstTouch=" + beforeFirstTouch +
            '}';
    }
}
