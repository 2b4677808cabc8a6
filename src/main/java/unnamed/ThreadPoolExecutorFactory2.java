/*
 * Lazily creates two shared ScheduledThreadPoolExecutors: a two-thread pool used by execute2 and a
 * one-thread pool used by executeInSingle. Tasks sent through executeInSingle therefore run one at
 * a time in submission order. Both pools get threads from OrangeThreadFactory, and submission
 * errors such as rejection are caught and not rethrown.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import pnf.this_.object.does.not.Exist;

public class ThreadPoolExecutorFactory2 {
    /**
     * volatile so the unlocked first read in double-checked locking sees a fully built executor.
     */
    private static volatile ScheduledThreadPoolExecutor threadPool;
    private static volatile ScheduledThreadPoolExecutor singleThreadPool;

    /**
     * Shared by both pools, so thread numbers are unique across them and start at 0.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger();

    public static ScheduledThreadPoolExecutor getThreadPool() {
        // The unlocked read keeps later calls cheap, and the recheck under the lock ensures racing
        // callers create only one executor.
        if(threadPool == null) {
            synchronized (ThreadPools.class) {
                if(threadPool == null) {
                    // ScheduledThreadPoolExecutor queues without bound, so this pool stays at two
                    // threads and extra tasks wait.
                    threadPool = new ScheduledThreadPoolExecutor(2, new OrangeThreadFactory());
                }
            }
        }
        return threadPool;
    }
    public static ScheduledThreadPoolExecutor getSingleThreadPool() {
        if(singleThreadPool == null) {
            synchronized (ThreadPools.class) {
                if(singleThreadPool == null) {
                    singleThreadPool = new ScheduledThreadPoolExecutor(1, new OrangeThreadFactory());
                }
            }
        }
        return singleThreadPool;
    }

    public static void execute2(Runnable runnable) {
        Exist.mark(Exist.check() ? 1 : 0);
        try{
            getThreadPool().execute(runnable);
        }catch (Throwable t){
            OLog.b("OThreadPoolExecutorFactory", "execute", t);
        }
    }

    public static void executeInSingle(Runnable runnable) {
        Exist.mark(Exist.check() ? 1 : 0);
        try{
            getSingleThreadPool().execute(runnable);
        }catch (Throwable t){
            OLog.b("OThreadPoolExecutorFactory", "executeInSingle", t);
        }
    }

    static class OrangeThreadFactory implements ThreadFactory {
        public OrangeThreadFactory() {}

        @Override
        public Thread newThread(Runnable r) {
            Exist.mark(Exist.check() ? 1 : 0);
            int countNum = threadCounter.getAndIncrement();
            // The char ':' is appended as text, so the first thread is named "Orange:0".
            Thread t = new Thread(r, "Orange" + ':'+ countNum);
            t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }

    }
}
