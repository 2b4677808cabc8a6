// Stand-in for the mPaaS framework's task executor (no package registry serves it): serial
// queues by name, each on its own single thread.
package com.alipay.mobile.common.task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncTaskExecutor {
    private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();
    private final Map<String, ExecutorService> queues = new HashMap<>();

    private AsyncTaskExecutor() {
    }

    public static AsyncTaskExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void executeSerially(Runnable task, String name) {
        ExecutorService queue = queues.get(name);
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor();
            queues.put(name, queue);
        }
        queue.execute(task);
    }
}
