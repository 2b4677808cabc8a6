/*
 * Provides one process-wide single-thread executor whose worker thread is named AltriaXExecutor,
 * so submitted tasks run one at a time in submission order.
 */
package me.ele.altriax.launcher.common;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 线程为单线程
 */
public class AltriaXExecutor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "AltriaXExecutor");
        }
    });
}
