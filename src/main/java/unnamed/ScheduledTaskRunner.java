/*
 * Runs delayed, repeating and immediate jobs on one static pool of six threads shared by all
 * callers. Each schedule method takes the caller's previous future, cancels it if it is still
 * pending, and returns the new one for the caller to store. This keeps one live job per slot that
 * the caller holds.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ScheduledTaskRunner {
    private static ScheduledTaskRunner instance = null;

    private static final int THREADS = 6;
    private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(THREADS, new MonitorThreadFactory());

    public static ScheduledTaskRunner getInstance() {
        return instance;
    }

    
    public static final ScheduledFuture scheduleOnce(ScheduledFuture future, Runnable job, long delay) {
        if (future != null && !future.isDone()) {
            // cancel(true) interrupts a one-shot job that is already running.
            future.cancel(true);
        }
        
        return scheduler.schedule(job, delay, TimeUnit.MILLISECONDS);
    }

    
    public static final ScheduledFuture scheduleRepeating(ScheduledFuture future, Runnable job, long period) {
        if (future != null && !future.isDone()) {
            // cancel(false) lets a run already in progress finish and stops later runs.
            future.cancel(false);
        }
        // The first run always waits 1000 ms, whatever the period is.
        return scheduler.scheduleAtFixedRate(job, 1000, period, TimeUnit.MILLISECONDS);
    }

    
    public static void submitTask(Runnable job) {
        try {
            // Rejection errors are swallowed and the returned future is dropped, so failures
            // inside the job are never seen here.
            scheduler.submit(job);
        } catch (Throwable t) {
        }
    }

    
    private static final AtomicInteger threadCounter = new AtomicInteger();

    static class MonitorThreadFactory implements ThreadFactory {
        public Thread newThread(Runnable r) {
            // The counter starts at 0 and rises once for each thread the pool creates.
            int t = threadCounter.getAndIncrement();
            return new Thread(r, StringUtils3.appendInt("AppMonitor:", t));
        }
    }
}
