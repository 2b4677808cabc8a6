/*
 * A thread pool proxy that ignores the task name and runs every task on one shared static
 * executor.
 */
package unnamed;

import com.youku.oneadsdkbase.thread.IThreadPoolProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultThreadPoolProxy implements IThreadPoolProxy {
    /**
     * The pool has 3 core threads and a maximum of 5. Because the LinkedBlockingQueue is
     * unbounded, tasks beyond 3 wait in the queue and extra threads are never started.
     */
    private static final Executor executor = new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());

    public void execute(String str, Runnable runnable) {
        executor.execute(runnable);
    }
}
