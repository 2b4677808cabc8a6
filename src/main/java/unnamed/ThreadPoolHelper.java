/*
 * Supplies background thread pools and an executor for the main thread. createThreadPool builds a
 * new pool sized from the CPU count, whose idle threads, core ones included, exit after one
 * second. getMainExecutor returns one shared executor, created with the class, that posts tasks to
 * the main looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;

final class ThreadPoolHelper {
    private final static ThreadPoolHelper instance = new ThreadPoolHelper();
    private final static int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Both sizes follow the processor count; for 4 processors corePoolSize is 5 and
     * maximumPoolSize is 9.
     */
    final static int corePoolSize = cpuCount + 1;
    final static int maximumPoolSize = cpuCount * 2  + 1;
    private final Executor mainExecutor;

    private ThreadPoolHelper() {
        mainExecutor = new MainThreadExecutor2();
    }

    public static ExecutorService createThreadPool(){
        Exist.mark(Exist.check() ? 1 : 0);
        // Each call returns a separate pool with an unbounded LinkedBlockingQueue and a keep-alive
        // of one second.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1,
                                                                 TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        setCoreThreadTimeout(poolExecutor,true);
        return poolExecutor;
    }

    @SuppressLint("NewApi")
    public static void setCoreThreadTimeout(ThreadPoolExecutor poolExecutor,
            boolean allowCoreThreadTimeOut) {
        Exist.mark(Exist.check() ? 1 : 0);
        // 设置允许核心线程超时
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            poolExecutor.allowCoreThreadTimeOut(allowCoreThreadTimeOut);
        }
    }

    public static Executor getMainExecutor() {
        Exist.mark(Exist.check() ? 1 : 0);
        return instance.mainExecutor;
    }

    static class MainThreadExecutor2 implements Executor {
        private MainThreadExecutor2() {
        }

        @Override
        public void execute(Runnable command) {
            Exist.mark(Exist.check() ? 1 : 0);
            // execute returns at once, and the task runs later on the main thread, even when
            // execute itself is called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
