package com.alipay.android.msp.framework.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the cashier's background tasks on a shared thread pool, and tasks for the UI on the main
 * thread.
 */
public class TaskHelper {

    private static final AtomicInteger sThreadCount = new AtomicInteger();

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MspTask #" + sThreadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        if (task != null) {
            sExecutor.execute(task);
        }
    }

    /** Runs the task at once when called on the main thread, otherwise posts it there. */
    public static void runOnUIThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
    }

    /** Posts the task to the main thread, to run after the given delay in milliseconds. */
    public static void runOnUIThread(Runnable task, long delayMillis) {
        if (task != null) {
            sMainHandler.postDelayed(task, delayMillis);
        }
    }
}
