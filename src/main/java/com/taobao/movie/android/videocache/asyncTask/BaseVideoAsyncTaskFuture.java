package com.taobao.movie.android.videocache.asyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The FutureTask the executor queues; it keeps a reference to its task.
 */
public abstract class BaseVideoAsyncTaskFuture<V> extends FutureTask<V> {

    private final BaseVideoAsyncTask<?, ?, ?> mTask;

    public BaseVideoAsyncTaskFuture(Callable<V> callable, BaseVideoAsyncTask<?, ?, ?> task) {
        super(callable);
        this.mTask = task;
    }

    /**
     * Cancels the owning task; the executor calls this on removal and when timed-out tasks overflow.
     */
    protected abstract void cancelTask();

    public BaseVideoAsyncTask<?, ?, ?> getTask() {
        return mTask;
    }
}
