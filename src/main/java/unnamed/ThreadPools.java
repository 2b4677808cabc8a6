/*
 * Lazily creates two shared scheduled executors, one with a single core thread and one with four,
 * each built once under the class lock.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    /**
     * volatile lets the double-checked null test below see a fully built executor from other
     * threads.
     */
    private static volatile ScheduledThreadPoolExecutor serialExecutor;

    private static volatile ScheduledThreadPoolExecutor concurrentExecutor;

    /**
     * One counter feeds both pools, so thread numbers start at 0 and are not repeated between
     * them.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger();

    /**
     * 单线程线程池
     */
    public static ScheduledThreadPoolExecutor getSerialExecutor() {
        if (serialExecutor == null) {
            synchronized (ThreadPools.class) {
                if (serialExecutor == null) {
                    serialExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory());
                }
            }
        }
        return serialExecutor;
    }

    /**
     * 固定大小线程池
     */
    public static ScheduledThreadPoolExecutor getConcurrentExecutor() {
        if (concurrentExecutor == null) {
            synchronized (ThreadPools.class) {
                if (concurrentExecutor == null) {
                    concurrentExecutor = new ScheduledThreadPoolExecutor(4, new NamedThreadFactory());
                }
            }
        }
        return concurrentExecutor;
    }

    static class NamedThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            int number = threadCounter.getAndIncrement();

            Thread thread = new Thread(runnable, "AWCN:" + number);
            // Each thread gets priority 5 and a name ending in its counter value.
            thread.setPriority(5);
            return thread;
        }
    }

}
