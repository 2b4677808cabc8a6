/*
 * Runs PriorityTask work on one shared pool whose waiting queue orders tasks by
 * PriorityTask.compareTo, so higher-priority tasks start first.
 */
package cn.ixtanix.common.util;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool for {@link PriorityTask}s: waiting tasks run by priority, highest first.
 */
public final class PriorityExecutor {

    private static final ThreadPoolExecutor executor;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // With 4 processors this gives 5 core threads and a maximum of 9; tasks that arrive while
        // the core threads are busy wait in the priority queue.
        executor = new ThreadPoolExecutor(processors + 1, processors * 2 + 1, 0L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
    }

    private PriorityExecutor() {
    }

    public static void execute(PriorityTask task) {
        executor.execute(task);
    }
}
