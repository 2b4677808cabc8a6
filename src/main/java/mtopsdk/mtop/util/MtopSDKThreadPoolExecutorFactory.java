/*
 * Lazily creates two fixed-size pools of daemon threads: four threads for requests and two for
 * background work. Each pool is built on first use with double-checked locking on a volatile
 * field, so it is made only once. Both pools use unbounded queues, so extra tasks wait in the
 * queue and are not rejected.
 */
package mtopsdk.mtop.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The thread pools of the mtop sdk: one for requests, one for background work. */
public class MtopSDKThreadPoolExecutorFactory {
    private static volatile ThreadPoolExecutor requestThreadPool;
    private static volatile ThreadPoolExecutor defaultThreadPool;

    private static ThreadFactory factory(final String name) {
        return new ThreadFactory() {
            // Each factory has its own counter, so threads are named e.g. "mtopsdk request 1",
            // "mtopsdk request 2".
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + count.incrementAndGet());
                // Daemon threads do not keep the JVM running when only pool work is left.
                t.setDaemon(true);
                return t;
            }
        };
    }

    public static ThreadPoolExecutor getRequestThreadPoolExecutor() {
        if (requestThreadPool == null) {
            synchronized (MtopSDKThreadPoolExecutorFactory.class) {
                if (requestThreadPool == null) {
                    // Core size equals max size, so the pool stays at four threads. Core threads
                    // do not time out by default, so the 60-second keep-alive affects none of
                    // them.
                    requestThreadPool = new ThreadPoolExecutor(4, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory("mtopsdk request "));
                }
            }
        }
        return requestThreadPool;
    }

    public static ThreadPoolExecutor getDefaulThreadPoolExecutor() {
        if (defaultThreadPool == null) {
            synchronized (MtopSDKThreadPoolExecutorFactory.class) {
                if (defaultThreadPool == null) {
                    defaultThreadPool = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory("mtopsdk default "));
                }
            }
        }
        return defaultThreadPool;
    }

    public static void submit(Runnable runnable) {
        // Goes to the default pool, not the request pool. The returned Future is dropped, so an
        // exception thrown by the runnable stays in it and is not rethrown here.
        getDefaulThreadPoolExecutor().submit(runnable);
    }
}
