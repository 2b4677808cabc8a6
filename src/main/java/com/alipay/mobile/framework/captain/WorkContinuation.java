/*
 * Holds an ordered chain of Workers for one WorkManager, which then(Runnable...) extends one
 * Worker at a time. run executes the chain on the calling thread and checks the manager's cancel
 * flag before each worker. then(WorkContinuation...) and enqueue wrap chains in WorkClusters
 * appended to the manager's shared cluster queue, so later calls run after earlier ones.
 */
package com.alipay.mobile.framework.captain;

import android.support.annotation.NonNull;

import com.alipay.mobile.framework.pipeline.analysis.AnalysedRunnable;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class WorkContinuation implements AnalysedRunnable.AnalysedIgnore, Runnable {

    private CountDownLatch completionLatch;
    private Queue<Worker> workerQueue = new LinkedList<>();
    private WorkManager workManager;

    WorkContinuation(WorkManager workManager) {
        this.workManager = workManager;
    }

    void offer(Worker worker) {
        workerQueue.offer(worker);
    }

    void setCountDownLatch(CountDownLatch completionLatch) {
        this.completionLatch = completionLatch;
    }

    public WorkContinuation then(@NonNull Runnable... tasks) {
        Worker worker = new Worker(workManager, this, tasks);
        offer(worker);
        return this;
    }

    /**
     * Puts this chain in one cluster and the given continuations in a second cluster queued after
     * it. Both go into the manager's one shared queue, which is returned for further chaining.
     */
    public WorkClusterQueue then(@NonNull WorkContinuation... continuations) {
        WorkClusterQueue queue = workManager.getWorkClusterQueue();
        Executor executor = workManager.getExecutor();

        WorkCluster cluster = new WorkCluster(executor);
        cluster.combine(queue, this);
        queue.offer(cluster);

        WorkCluster clusterNext = new WorkCluster(workManager.getExecutor());
        clusterNext.combine(queue, continuations);
        queue.offer(clusterNext);

        return queue;
    }

    public void enqueue() {
        WorkClusterQueue queue = workManager.getWorkClusterQueue();
        WorkCluster cluster = new WorkCluster(workManager.getExecutor());
        cluster.combine(queue, this);
        queue.offer(cluster);
        // Hands the whole manager to Captain, not just this chain.
        Captain.enqueue(workManager);
    }

    /**
     * setCountDownLatch must be called before run, because the finally block counts the latch down
     * even when a worker throws or the manager is canceled.
     */
    @Override
    public void run() {
        try {
            for (Worker worker : workerQueue) {
                if (workManager.isCanceled()) {
                    break;
                }
                worker.doWork();
            }
        } finally {
            completionLatch.countDown();
        }
    }
}
