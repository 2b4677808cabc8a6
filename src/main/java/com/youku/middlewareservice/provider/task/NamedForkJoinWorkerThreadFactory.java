/*
 * Worker thread factory that gives a ForkJoinPool plain workers bound to the pool it passes in.
 */
package com.youku.middlewareservice.provider.task;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinWorkerThread;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NamedForkJoinWorkerThreadFactory implements ForkJoinPool.ForkJoinWorkerThreadFactory {
    @Override
    public ForkJoinWorkerThread newThread(ForkJoinPool pool) {
        // The ForkJoinWorkerThread constructor is protected, which is why an empty anonymous
        // subclass is needed to create the thread.
        return new ForkJoinWorkerThread(pool) {
        };
    }
}
