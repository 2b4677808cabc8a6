/*
 * Limits how many submitted tasks run at once on a shared Executor. add wraps each task in a
 * watcher and queues it, and an add that finds the queue empty submits the limiter itself as a
 * Runnable. run then drains the queue, handing tasks to the executor while fewer than maxLimit are
 * running and waiting on limitCondition otherwise. Each watcher calls onTaskFinished when its task
 * ends, which lowers runningCount and wakes the waiting loop. One ReentrantLock guards the queue,
 * the counter and the condition.
 */
package com.alipay.mobile.framework.pipeline;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
public class ConcurrencyLimiter implements Runnable{
    private final int maxLimit; //concurrency max limit
    private final Executor executor;
    private final Lock lock;
    private final Condition limitCondition;
    private final Queue<Runnable> taskQueue;
    private final String name;
    /**
     * Tasks handed to the executor and not yet finished; changed only while lock is held.
     */
    private int runningCount;

    /**
     * Constructor
     * @param maxLimit concurrent limit
     * @param executor execute
     */
    public ConcurrencyLimiter(String name, Executor executor, int maxLimit) {
        this.maxLimit = maxLimit;
        this.executor = executor;
        lock = new ReentrantLock();
        limitCondition = lock.newCondition();
        taskQueue = new SynchronizedQueue(lock);
        this.name = name;
        LoggerFactory.getTraceLogger().info("ConcurrencyLimiter", "Concurrency Limiter" + "[" + name + "] init with max limit " + maxLimit);
    }

    /**
     * Queues a task, or runs it directly when coloring is needed
     */
    public void add(Runnable task){
        boolean shouldStart = false;
        lock.lock();
        try {
            // Read before the new task is offered, so it is true only when this add finds the
            // queue empty; the drain loop is then submitted after the lock is released.
            shouldStart = taskQueue.isEmpty();

            Runnable target = task;
            // With coloring the task skips the queue and the limit and runs at once. If the queue
            // was empty a drain loop is still started, and it returns when it finds nothing
            // queued.
            if (TaskControlManager.needColoring()) {
                target = new LimitedIgnoreTask(task);
                executor.execute(target);
            } else {
                taskQueue.offer(new LimitedTaskWatcher(task, this));
            }
        } catch (Throwable e) {
            //ignore exception
        } finally {
            lock.unlock();
        }
        if (shouldStart) {
            LoggerFactory.getTraceLogger().info("ConcurrencyLimiter", "Concurrency Limiter" + "[" + name + "] ready to run!");
            executor.execute(this);
        }
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info("ConcurrencyLimiter", "Concurrency Limiter" + "[" + name + "] start running!");
        while (taskQueue.peek() != null) {
            lock.lock();
            try {
                // Example with maxLimit 2 and three queued tasks: the first two passes start tasks
                // and raise runningCount to 2, and the third pass awaits. When a task finishes the
                // count drops to 1, the signal wakes this loop, and the next pass starts the third
                // task.
                if (runningCount < maxLimit) {
                    runningCount++;
                    Runnable polled = taskQueue.poll();
                    // The queue can be emptied between the unlocked peek and this poll, so the
                    // slot taken above is given back before the loop ends.
                    if (polled == null) {
                        runningCount--;
                        LoggerFactory.getTraceLogger().info("ConcurrencyLimiter", "Concurrency Limiter" + "[" + name + "] poll a null task!");
                        return; //can happen, so if it happened, we need to end the while loop
                    }
                    LoggerFactory.getTraceLogger().info("ConcurrencyLimiter", "Concurrency Limiter" + "[" + name + "]，current running tasks = " + runningCount + "，max limit = " + maxLimit + ", poll a new task to run");
                    executor.execute(polled);
                } else {
                    LoggerFactory.getTraceLogger().info("ConcurrencyLimiter",
                            "Concurrency Limiter" + "[" + name + "] current running tasks is " + runningCount + ", reach to limit, start waiting");
                    // await releases the lock while waiting, which lets onTaskFinished take it to
                    // decrement and signal.
                    limitCondition.await();
                }
            } catch (Throwable e) {
                //ignore exception
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Called when a queued task finishes
     */
    private void onTaskFinished() {
        lock.lock();

        limitCondition.signal();
        runningCount--;

        LoggerFactory.getTraceLogger().info("ConcurrencyLimiter",
                "Concurrency Limiter" + "[" + name + "] signal a task finish! current running tasks = " + runningCount + ", remain tasks = " + taskQueue.size());
        lock.unlock();
    }

    @MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
    private class SynchronizedQueue extends LinkedList<Runnable> {

        private final Lock lock;

        SynchronizedQueue(Lock lock) {
            this.lock = lock;
        }

        @Override
        public Runnable peek() {
            lock.lock();
            try {
                return super.peek();
            } finally {
                lock.unlock();
            }
        }

    }

    @MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
    private class LimitedTaskWatcher extends DelayedRunnable {
        private ConcurrencyLimiter limiter;

        LimitedTaskWatcher(Runnable target, ConcurrencyLimiter limiter) {
            super(target);
            this.limiter = limiter;
        }

        @Override
        public void run() {
            // The finally block frees the slot even when super.run throws, so a failing task
            // cannot hold runningCount at the limit.
            try {
                super.run();
            } finally {
                limiter.onTaskFinished();
            }
        }
    }

    @MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
    private class LimitedIgnoreTask extends DelayedRunnable implements ConcurrencyLimitIgnore {
        public LimitedIgnoreTask(Runnable target) {
            super(target);
        }
    }

    @MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
    public interface ConcurrencyLimitIgnore {

    }
}
