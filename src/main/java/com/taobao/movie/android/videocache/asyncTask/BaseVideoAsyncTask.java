package com.taobao.movie.android.videocache.asyncTask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A small async task run by VideoAsyncTaskExecutor: doInBackground runs on the pool, and
 * onPostExecute or onCancelled on the main thread. The key and group tag let the executor find
 * and remove tasks.
 */
public abstract class BaseVideoAsyncTask<Params, Progress, Result> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TaskMessage<?> message = (TaskMessage<?>) msg.obj;
            message.finish();
        }
    };

    private final WorkerCallable<Params, Result> worker;
    private final BaseVideoAsyncTaskFuture<Result> future;
    private final AtomicBoolean resultPosted = new AtomicBoolean(false);
    private volatile boolean executed = false;
    private volatile boolean timeout = false;
    /**
     * 1 (low) to 4 (highest); the executor sets the thread priority from it.
     */
    private int priority = 1;
    private String key = null;
    private int tag = new VideoUniqueId().getId();
    private VideoAsyncTaskParallel parallel = null;
    private boolean selfExecute = false;

    public BaseVideoAsyncTask() {
        worker = new WorkerCallable<Params, Result>() {
            @Override
            public Result call() throws Exception {
                return postResult(doInBackground(params));
            }
        };
        future = new BaseVideoAsyncTaskFuture<Result>(worker, this) {
            @Override
            protected void done() {
                try {
                    postResult(get());
                } catch (InterruptedException e) {
                } catch (ExecutionException | CancellationException e) {
                    // A failed or cancelled run still posts, so the main-thread callback fires.
                    postResult(null);
                }
            }

            @Override
            protected void cancelTask() {
                BaseVideoAsyncTask.this.cancel();
            }
        };
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public int getPriority() {
        return priority;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTag() {
        return tag;
    }

    public VideoAsyncTaskParallel getParallel() {
        return parallel;
    }

    /**
     * A self-executing task runs on its own thread instead of the executor's queue.
     */
    public boolean isSelfExecute() {
        return selfExecute;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    public void cancel() {
        cancel(true);
    }

    public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // A task that has not started is also taken out of the waiting queue.
        if (executed) {
            VideoAsyncTaskExecutor.getInstance().removeWaitingTask(this);
        }
        return future.cancel(mayInterruptIfRunning);
    }

    public final synchronized BaseVideoAsyncTask<Params, Progress, Result> execute(Params... params) {
        if (executed) {
            throw new IllegalStateException("Cannot execute task: a task can be executed only once");
        }
        executed = true;
        worker.params = params;
        VideoAsyncTaskExecutor.getInstance().execute(future);
        return this;
    }

    /**
     * Cancels and removes the tasks of the group.
     */
    public static void removeAllTask(VideoUniqueId id) {
        VideoAsyncTaskExecutor.getInstance().removeAllTask(id);
    }

    /**
     * Cancels and removes the tasks of the group that have this key.
     */
    public static void removeAllTask(VideoUniqueId id, String key) {
        VideoAsyncTaskExecutor.getInstance().removeAllTask(id, key);
    }

    /**
     * Posts at most once: call() and done() both reach here.
     */
    private Result postResult(Result result) {
        if (resultPosted.compareAndSet(false, true)) {
            mainHandler.obtainMessage(1, new TaskMessage<Result>(this, result)).sendToTarget();
        }
        return result;
    }

    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
    }

    private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] params;
    }

    private static class TaskMessage<Result> {
        final BaseVideoAsyncTask<?, ?, Result> task;
        final Result result;

        TaskMessage(BaseVideoAsyncTask<?, ?, Result> task, Result result) {
            this.task = task;
            this.result = result;
        }

        void finish() {
            task.finish(result);
        }
    }
}
