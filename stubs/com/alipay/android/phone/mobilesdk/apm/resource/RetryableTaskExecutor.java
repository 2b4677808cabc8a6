// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs tasks on one worker thread after a delay; a task that asks for it is run again. */
public class RetryableTaskExecutor {

    public interface RetryableTask {
        enum Status {
            DONE,
            FAILED,
            RETRY
        }

        Status execute();
    }

    private final long delayMillis;
    private final Handler handler;

    public RetryableTaskExecutor(long delayMillis) {
        this.delayMillis = delayMillis;
        HandlerThread thread = new HandlerThread("RetryableTaskExecutor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Drops the tasks that wait. */
    public void a() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Runs the task after the delay (and again while it answers RETRY). */
    public void a(final RetryableTask task) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.execute() == RetryableTask.Status.RETRY) {
                    handler.postDelayed(this, delayMillis);
                }
            }
        }, delayMillis);
    }
}
