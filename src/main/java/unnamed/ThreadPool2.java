/*
 * Process-wide fixed-size executor that maps each ThreadTask to its Future. It owns a
 * ThreadPoolCallback that, when a task finishes, removes that task from the map without cancelling
 * it. removeTask with forceStop true also cancels the Future with interruption.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import pnf.this_.object.does.not.Exist;

public final class ThreadPool2
{
    private ExecutorService executor;
    /**
     * Set by the first getInstance call; only that call's threadNum takes effect, and later calls
     * get the same pool whatever size they pass.
     */
    private static ThreadPool2 instance = null;
    private ConcurrentHashMap<ThreadTask, Future<?>> tasks = new ConcurrentHashMap();
    private ThreadTask.TaskCallback callback = new ThreadPoolCallback(this);
    
    static void access$4100(ThreadPool2 pool, ThreadTask task, boolean forceStop)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        pool.removeTask(task, forceStop);
    }
    
    private ThreadPool2(int threadNum)
    {
        try
        {
            // If creating the pool throws, the error is logged and executor stays null.
            this.executor = Executors.newFixedThreadPool(threadNum);
        }
        catch (Throwable e)
        {
            ErrorLogger.logException(e, "TPool", "ThreadPool");
            e.printStackTrace();
        }
    }
    
    public static synchronized ThreadPool2 getInstance(int threadNum)
    {
        if (instance == null) {
            instance = new ThreadPool2(threadNum);
        }
        return instance;
    }
    
    final synchronized void removeTask(ThreadTask task, boolean forceStop)
    {
        try
        {
            Future<?> future = this.tasks.remove(task);
            // A task missing from the map gives a null Future and is ignored; with forceStop false
            // the task is only forgotten and keeps running.
            if ((forceStop) && (future != null)) {
                future.cancel(true);
            }
        }
        catch (Throwable e)
        {
            ErrorLogger.logException(e, "TPool", "removeQueue");
            e.printStackTrace();
        }
    }
}
