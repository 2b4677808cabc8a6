/*
 * Runs PriorityTask instances on one process-wide thread pool, created when the class loads and
 * sized from the processor count. execute hands each task to that pool, whose unbounded
 * PriorityBlockingQueue holds tasks while the core threads are busy. ThreadPoolExecutorPlus adds
 * hooks before and after each run. Each entry point defers to surgeon$dispatch when
 * InstrumentAPI.support accepts its $surgeonFlag for the given id.
 */
package com.alibaba.pictures.bricks.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import cn.ixtanix.common.util.PriorityTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor {
    private static transient ISurgeon $surgeonFlag;
    private static ThreadPoolExecutor executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors this gives 5 core and 9 maximum threads. Because the queue is
        // unbounded, ThreadPoolExecutor queues tasks once 5 threads exist and never starts more.
        // Tasks arriving while fewer than 5 threads exist start a thread directly, without passing
        // through the priority order.
        executor = new ThreadPoolExecutorPlus(availableProcessors + 1, availableProcessors * 2 + 1, 0L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>());
    }

    public PriorityExecutor() {
    }

    public static void execute(PriorityTask task) {
        if(InstrumentAPI.support(PriorityExecutor.$surgeonFlag, "1")) {
            PriorityExecutor.$surgeonFlag.surgeon$dispatch("1", new Object[]{task});
        } else {
            executor.execute(task);
        }
    }

    public static class ThreadPoolExecutorPlus extends ThreadPoolExecutor {
        private static transient ISurgeon $surgeonFlag;

        public ThreadPoolExecutorPlus(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {
            if(InstrumentAPI.support(PriorityExecutor.ThreadPoolExecutorPlus.$surgeonFlag, "1")) {
                PriorityExecutor.ThreadPoolExecutorPlus.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, t, r});
            } else {
                super.beforeExecute(t, r);
                if(r instanceof PriorityTask) {
                    ((PriorityTask) r).toString();
                }

            }
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            if(InstrumentAPI.support(PriorityExecutor.ThreadPoolExecutorPlus.$surgeonFlag, "2")) {
                PriorityExecutor.ThreadPoolExecutorPlus.$surgeonFlag.surgeon$dispatch("2", new Object[]{
                        this, r, t});
            } else {
                super.afterExecute(r, t);
                if(r instanceof PriorityTask) {
                    ((PriorityTask) r).toString();
                }

            }
        }
    }
}
