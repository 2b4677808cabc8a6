package com.youku.arch.v3.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/** Runs work on another thread's handler and waits for it. */
public final class HandlerUtil {

    private HandlerUtil() {
    }

    /**
     * Runs the task on the handler's thread and returns once it has run; on that thread already it
     * runs at once. When the handler's looper has quit the task is dropped.
     */
    public static void postAndWait(Handler handler, final Runnable task) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        boolean posted = handler.post(() -> {
            try {
                task.run();
            } finally {
                latch.countDown();
            }
        });
        if (!posted) {
            return;
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
