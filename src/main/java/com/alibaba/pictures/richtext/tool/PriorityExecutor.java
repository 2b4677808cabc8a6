/*
 * Runs PriorityTask jobs on one static, process-wide thread pool whose queue orders waiting tasks
 * by the tasks' natural ordering rather than by arrival. execute hands each task to the pool
 * unless the static hook claims the call.
 */
package com.alibaba.pictures.richtext.tool;

import cn.ixtanix.common.util.PriorityTask;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor {
    /**
     * Created once when the class loads and never shut down here.
     */
    private static final ThreadPoolExecutor executor;
    private static transient ISurgeon $surgeonFlag;

    public static class ThreadPoolExecutorPlus extends ThreadPoolExecutor {
        private static transient ISurgeon $surgeonFlag;

        public ThreadPoolExecutorPlus(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
        }

        /**
         * Each hook defers to ThreadPoolExecutor's own method, whose default body is empty, unless
         * the surgeon hook takes the call.
         */
        @Override
        protected void afterExecute(Runnable runnable, Throwable throwable) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, runnable, throwable});
                return;
            }
            super.afterExecute(runnable, throwable);
            boolean isPriorityTask = runnable instanceof PriorityTask;
        }

        @Override
        protected void beforeExecute(Thread thread, Runnable runnable) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, thread, runnable});
                return;
            }
            super.beforeExecute(thread, runnable);
            if (runnable instanceof PriorityTask) {
                runnable.toString();
            }
        }
    }

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // The core size is processors + 1, e.g. 9 threads on 8 processors. A PriorityBlockingQueue
        // is unbounded, so once the core threads are busy, tasks wait in the queue and the pool
        // does not grow toward the maximum of 17.
        executor = new ThreadPoolExecutorPlus(availableProcessors + 1, (availableProcessors * 2) + 1, 0L, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
    }

    public static void execute(PriorityTask priorityTask) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{priorityTask});
        } else {
            executor.execute(priorityTask);
        }
    }
}
