/*
 * Runs submitted tasks on one shared background thread, one at a time in submission order, from an
 * unbounded queue. NamedThreadFactory makes the thread on demand, and the thread ends after 30
 * idle seconds; a later execute starts a fresh one.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class StatThreadPool {
    public static final int DEFAULT_TYPE = 0;
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAXIMUM_POOL_SIZE = 1;
    private static final int KEEP_ALIVE = 30;
    private static final String THREAD_NAME = "phenix-stat";
    private static final ThreadPoolExecutor sThreadPoolExecutor;

    static {
        // Unbounded queue: execute never rejects for capacity, and extra tasks wait behind the
        // running one.
        final BlockingQueue<Runnable> sSQueue = new LinkedBlockingDeque<>();
        final ThreadFactory sThreadFactory = new NamedThreadFactory(THREAD_NAME);
        sThreadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE, TimeUnit.SECONDS,
                sSQueue,
                sThreadFactory
        );
        // Lets even the single core thread time out, so no thread is kept while the pool is idle.
        sThreadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        sThreadPoolExecutor.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory { // 线程工厂
        AtomicInteger threadCount = new AtomicInteger(0);
        String namePrefix = null;

        NamedThreadFactory(String prefix) {
            namePrefix = prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // The name is the prefix plus a counter starting at 1, so each thread made after a
            // timeout gets the next number.
            Thread thread = new Thread(runnable, namePrefix + threadCount.incrementAndGet());
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }

    }
}
