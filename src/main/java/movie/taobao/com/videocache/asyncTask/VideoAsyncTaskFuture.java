/*
 * Extends FutureTask so that it keeps a reference to the owning VideoAsyncTask, which getTask
 * returns. Subclasses must supply cancelTask, which VideoAsyncTask implements by cancelling
 * itself.
 */
package movie.taobao.com.videocache.asyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * VideoAsyncTaskFuture
 * 对FutureTask简单的封装，增加引用task的指针
 */
public abstract class VideoAsyncTaskFuture<V> extends FutureTask<V> {

	private VideoAsyncTask<?, ?, ?> mTask = null;

	public VideoAsyncTaskFuture(Runnable runnable, V result, VideoAsyncTask<?, ?, ?> task) {
		super(runnable, result);
		this.mTask = task;
	}

	public VideoAsyncTaskFuture(Callable<V> callable, VideoAsyncTask<?, ?, ?> task) {
		super(callable);
		this.mTask = task;
	}

	protected abstract void cancelTask();

	public VideoAsyncTask<?, ?, ?> getTask() {
		return mTask;
	}

}
