// Stand-in for the mPaaS launcher framework's task executor (com.alipay.mobile.quinox.asynctask): named
// background tasks on a cached thread pool, and delayed tasks on one timer thread.
package com.alipay.mobile.quinox.asynctask;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncTaskExecutor {

    private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private Timer timer;

    private AsyncTaskExecutor() {
    }

    public static AsyncTaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a pool thread; the name only labels it. */
    public void execute(Runnable task, String name) {
        pool.execute(task);
    }

    /** Runs the task once after delay milliseconds; the returned TimerTask cancels it. */
    public synchronized TimerTask scheduleTimer(final Runnable task, String name, long delay) {
        if (timer == null) {
            timer = new Timer("AsyncTaskExecutor-Timer", true);
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        };
        timer.schedule(timerTask, Math.max(0L, delay));
        return timerTask;
    }
}
