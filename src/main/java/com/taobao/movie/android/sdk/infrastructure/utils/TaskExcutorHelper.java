/*
 * Holds a lazily created, process-wide thread pool, plus helpers that run work on the main thread
 * or when the current looper goes idle. getInstance returns one instance held by a nested holder
 * class. execute2 goes through getExecutor, which builds the pool on first use under the instance
 * lock from the static sizes, queue and thread factory. Each method first asks
 * AndroidInstantRuntime whether a replacement is registered for its key, and if so forwards the
 * call to $ipChange instead of running its own body.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExcutorHelper {
    private static transient IpChange $ipChange;

    /**
     * Core size is the processor count minus one, clamped to 2..4: 8 processors gives min(7,4)=4,
     * while 2 processors gives min(1,4)=1 and then max(2,1)=2.
     */
    private final static int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    /**
     * With 8 processors this allows 17 threads; threads above the core size start only once the
     * queue is full, and they end after 30 idle seconds.
     */
    private final static int maximumPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    private final static ThreadFactory threadFactory = new ThreadFactory() {
        private static transient IpChange $ipChange;

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            if (AndroidInstantRuntime.support($ipChange, "1301477067")) {
                return (Thread) $ipChange.ipc$dispatch("1301477067", new Object[]{this, r});
            }
            // The counter starts at 1, so threads are named "MovieTask #1", "MovieTask #2", and so
            // on for the life of the factory.
            return new Thread(r, "MovieTask #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Bounded at 512 entries, and static, so it is the queue of whatever executor getExecutor
     * builds.
     */
    private static final BlockingQueue<Runnable> workQueue =
            new LinkedBlockingQueue<Runnable>(128  * 4);

    private TaskExcutorHelper() {

    }

    private ThreadPoolExecutor executor;

    public static TaskExcutorHelper getInstance() {
        if (AndroidInstantRuntime.support($ipChange, "1903911619")) {
            return (TaskExcutorHelper) $ipChange.ipc$dispatch("1903911619", new Object[0]);
        }
        return InstanceHolder.instance;
    }

    public static void addIdleHandler2(MessageQueue.IdleHandler handler) {
        if (AndroidInstantRuntime.support($ipChange, "1199027500")) {
            $ipChange.ipc$dispatch("1199027500", new Object[]{handler});
            return;
        }
        // Looper.myQueue() belongs to the calling thread, so the handler runs when that thread's
        // queue goes idle; the caller must be on a thread that has a Looper.
        Looper.myQueue().addIdleHandler(handler);
    }

    public synchronized ThreadPoolExecutor getExecutor() {
        if (AndroidInstantRuntime.support($ipChange, "1995135571")) {
            return (ThreadPoolExecutor) $ipChange.ipc$dispatch("1995135571", new Object[]{this});
        }
        // The method is synchronized, so concurrent first calls still create only one pool.
        if (executor == null) {
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                    30L, TimeUnit.SECONDS,
                    workQueue, threadFactory);
            // Once the queue is full and the maximum thread count is reached, a new task runs on
            // the thread that submitted it instead of being rejected.
            executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        }
        return executor;
    }

    public void execute2(Runnable runnable) {
        if (AndroidInstantRuntime.support($ipChange, "-1413809254")) {
            $ipChange.ipc$dispatch("-1413809254", new Object[]{this, runnable});
            return;
        }
        getExecutor().execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        if (AndroidInstantRuntime.support($ipChange, "979054507")) {
            $ipChange.ipc$dispatch("979054507", new Object[]{this, runnable});
            return;
        }
        // On the main thread the runnable runs before this method returns; from any other thread
        // it is posted to the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    /**
     * The holder class is initialised only when getInstance first reads it, so the instance is
     * built once, on first use, with class initialisation guarding concurrent callers.
     */
    private static class InstanceHolder {
        public static TaskExcutorHelper instance = new TaskExcutorHelper();
    }

}
