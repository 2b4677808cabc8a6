package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs background work on a small shared pool of daemon threads: at once, or after a delay and
 * then again at a fixed delay after each run.
 */
public final class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "TaskScheduler-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs the task in the background as soon as a thread is free. */
    public static void schedule(Runnable task) {
        INSTANCE.executor.execute(task);
    }

    public static void execute(Runnable task) {
        schedule(task);
    }

    public static void post(Runnable task) {
        schedule(task);
    }

    /**
     * Runs the task after delayInMs; with delayAfterLastExecution above 0 it runs again that long
     * after each run ends, until the returned future is cancelled.
     */
    public ScheduledFuture<?> schedule(Runnable task, long delayInMs, long delayAfterLastExecution) {
        if (delayAfterLastExecution > 0) {
            return executor.scheduleWithFixedDelay(task, delayInMs, delayAfterLastExecution, TimeUnit.MILLISECONDS);
        }
        return executor.schedule(task, delayInMs, TimeUnit.MILLISECONDS);
    }
}
