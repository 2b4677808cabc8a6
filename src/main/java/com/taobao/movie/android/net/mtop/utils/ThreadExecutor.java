/*
 * Provides one shared, lazily built background thread pool and a main-thread Handler. execute and
 * submit both go through getExecutorService, which rebuilds the pool if it was never made or has
 * been shut down. runOnMainThread runs the task inline when already on the main looper and
 * otherwise posts it. The pool and handler are static fields guarded by the class lock.
 */
package com.taobao.movie.android.net.mtop.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.IdAppender;
import unnamed.StringBuilderUtil2;

public class ThreadExecutor {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Sets the amount of time an idle thread will wait for a task before
     * terminating. The sets the {@link ThreadPoolExecutor#setKeepAliveTime(long, TimeUnit)}
     * time limit.
     */
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * One fewer than the number of processors, kept between 2 and 4.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Twice the number of processors the device has, plus one.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private static transient ISurgeon $surgeonFlag;
        // Counter starting at 1, passed with the prefix to IdAppender.appendNextId to build each
        // new thread's name; it is atomic because the pool may create threads concurrently.
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Thread) surgeon.surgeon$dispatch("1", new Object[]{this, r});
            }
            StringBuilder builder = StringBuilderUtil2.createBuilder("Background Thread # ");
            return new Thread(r, IdAppender.appendNextId(mCount, builder));
        }
    };
    private static ThreadPoolExecutor executor;
    private static Handler handler;

    public static void execute(Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{runnable});
            return;
        }
        getExecutorService().execute(runnable);
    }

    /**
     * Only create the executor service lazily so there is less wasted resources
     * for runnables never used.
     */
    private synchronized static ExecutorService getExecutorService() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ExecutorService) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        if (executor == null || executor.isShutdown()) {
            // With 8 processors this gives 4 core and 17 maximum threads, and with 2 it gives 2
            // and 5. Threads beyond the core count start only once the 512-slot queue is full.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(512), THREAD_FACTORY);
            // When the queue is full and all maximum threads are busy, the task runs on the
            // calling thread instead of being rejected, so execute and submit can block their
            // caller.
            executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        }
        return executor;
    }

    private static Handler getMainHandler() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Handler) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        // Uses the same class lock as the synchronized getExecutorService, so the handler is
        // created only once.
        synchronized (ThreadExecutor.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{runnable});
            return;
        }
        // Running inline on the main thread keeps ordering with the caller; from any other thread
        // the task is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * @param runnable 在线程池未满时立即执行,否则处于等待状态直到线程池有空闲线程可以用
     */
    public static Future<?> submit(Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Future) surgeon.surgeon$dispatch("1", new Object[]{runnable});
        }
        // Unlike execute, an exception thrown by the task is captured in the returned Future
        // instead of reaching the pool thread.
        return getExecutorService().submit(runnable);
    }
}
