package com.ali.user.mobile.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread: now when already there, else posted.
 */
public class MainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
