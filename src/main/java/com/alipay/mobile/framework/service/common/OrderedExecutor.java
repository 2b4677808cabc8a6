package com.alipay.mobile.framework.service.common;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs tasks on a backing executor; tasks submitted under the same key run one after another, in
 * submission order.
 */
public class OrderedExecutor {
    private final Executor executor;
    private final Map<String, ArrayDeque<Runnable>> queues = new HashMap<>();

    public OrderedExecutor(Executor executor) {
        this.executor = executor;
    }

    public void submit(String key, Runnable runnable) {
        synchronized (queues) {
            ArrayDeque<Runnable> queue = queues.get(key);
            if (queue != null) {
                queue.add(runnable);
                return;
            }
            queues.put(key, new ArrayDeque<Runnable>());
        }
        executor.execute(new Task(key, runnable));
    }

    private void next(String key) {
        Runnable next;
        synchronized (queues) {
            ArrayDeque<Runnable> queue = queues.get(key);
            next = queue == null ? null : queue.poll();
            if (next == null) {
                queues.remove(key);
                return;
            }
        }
        executor.execute(new Task(key, next));
    }

    private final class Task implements Runnable {
        private final String key;
        private final Runnable runnable;

        Task(String key, Runnable runnable) {
            this.key = key;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } finally {
                next(key);
            }
        }

        @Override
        public String toString() {
            return "OrderedExecutor$Task(" + key + ")";
        }
    }
}
