/*
 * Base for map servers that resolve queued items in the background with two workers. A
 * CacheRunnable takes items with the true flag and resolves them through loadFromCache. A
 * DownloadRunnable takes items with the false flag and resolves them through fetchRemote. Both
 * write results back with replaceItems. startThreads builds a ThreadPool sized by getPageSize
 * around both runnables, and each worker adds its own thread to workerThreads and loops while the
 * volatile running flag holds. stop and destroy clear the flag, interrupt those threads and stop
 * the pool; resume rebuilds the pool only after a stop.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps2d.AMapException;

import java.util.ArrayList;
import java.util.Vector;

import pnf.this_.object.does.not.Exist;

abstract class AsyncTaskBase<T, V> 
extends MapServer
{
    /**
     * Loop condition shared by both workers; volatile so a change made by stop or a worker is seen
     * by the other threads.
     */
    volatile boolean running = true;
    /**
     * Filled by the workers as they start; null before startThreads and after stopThreads.
     */
    Vector<Thread> workerThreads = null;
    /**
     * Set by subclasses; while it is null both workers skip take.
     */
    protected ItemQueue<T> cache;
    private ThreadPool worker;
    private Runnable downloadRunnable;
    private Runnable cacheRunnable;

    static Vector access$4100(AsyncTaskBase task)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        return task.workerThreads;
    }

    static boolean access$4700(AsyncTaskBase task, boolean running)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        task.running = running;
        return running;
    }

    static boolean access$5500(AsyncTaskBase task)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        return task.running;
    }

    public AsyncTaskBase(ServerHost obj, Context context)
    {
        super(obj,context);
    	downloadRunnable = new DownloadRunnable(this);
    	cacheRunnable = new CacheRunnable(this);
    }
    
    protected void startThreads() {
        Exist.touch(Exist.check() ? 1 : 0);
        if (this.workerThreads == null) {
        	this.workerThreads = new Vector();
        }
        this.worker = new ThreadPool(getPageSize(), this.cacheRunnable, this.downloadRunnable);
        this.worker.start();
    }
    
    protected abstract ArrayList<T> loadFromCache(ArrayList<T> args)
            throws AMapException;
    
    protected abstract ArrayList<T> fetchRemote(ArrayList<T> args)
            throws AMapException;
    
    protected abstract int getPageSize();
    
    protected abstract int getPageNum();
    
    @Override
    public void destroy() {
        Exist.touch(Exist.check() ? 1 : 0);
        if (this.cache != null) {
            this.cache.disable();
        }
        stopThreads();
        if (this.cache != null) {
            this.cache.clear();
        }
        this.cache = null;
        this.cacheRunnable = null;
        this.downloadRunnable = null;
        this.host = null;
        this.context = null;
    }
    
    @Override
    public void stop() {
        Exist.touch(Exist.check() ? 1 : 0);
        super.stop();
        stopThreads();
    }


    @Override
    public void resume() {
        Exist.touch(Exist.check() ? 1 : 0);
        // A running instance returns at once. The pool is rebuilt only when stopThreads has nulled
        // it.
        if (this.running) {
            return;
        }
        this.running = true;
        if (this.workerThreads == null) {
        	this.workerThreads = new Vector();
        }
        if (this.worker == null) {
            this.worker = new ThreadPool(getPageSize(), this.cacheRunnable, this.downloadRunnable);
            this.worker.start();
        }
    }
    
    public void stopThreads() {
        Exist.touch(Exist.check() ? 1 : 0);
        this.running = false;
        if (this.workerThreads != null) {
            // count is fixed before the loop because each pass removes index 0; a null entry is
            // not removed and is read again on the next pass.
            int count = this.workerThreads.size();
            for (int i = 0; i < count; i++) {
                Thread t = this.workerThreads.get(0);
                if (t != null) {
                    t.interrupt();
                    this.workerThreads.remove(0);
                }
            }
            this.workerThreads = null;
        }
        if (this.worker != null) {
            this.worker.stop();
            this.worker = null;
        }
    }
}
