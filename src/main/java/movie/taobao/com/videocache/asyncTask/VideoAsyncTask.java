/*
 * Runs a subclass's doInBackground on an Executor and delivers the result to the main thread
 * through one shared static Handler. executeOnExecutor moves the status from PENDING to RUNNING,
 * stores the params on the worker and hands the future to the executor. Both the worker's call()
 * and the future's done() call postResult, and the resultPosted flag lets only the first of them
 * send a message. On the main thread, finish picks onCancelled or onPostExecute, then sets
 * FINISHED, so a task can be executed only once.
 */
package movie.taobao.com.videocache.asyncTask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * VideoAsyncTask
 * 简版的异步任务，结果通过主线程的Handler回调
 */
public abstract class VideoAsyncTask<Params, Progress, Result> {

	/**
	 * Built on the main looper, so handleMessage, and therefore finish and onProgressUpdate,
	 * always run on the main thread.
	 */
	private static final MainHandler mainHandler;				//主线程的Handler

	private static final VideoAsyncTaskExecutor defaultExecutor;  //默认的Executor
	private final WorkerCallable<Params, Result> worker;
	final VideoAsyncTaskFuture<Result> future;
	/**
	 * Written by executeOnExecutor on the calling thread and by finish on the main thread;
	 * volatile makes each write visible to the other thread.
	 */
	private volatile VideoAsyncTaskStatus status = VideoAsyncTaskStatus.PENDING;		//异步任务的状态
	private int priority = 1;																					//任务执行的优先级
	private int count = 0;
	private String tag = null;																						//自定义的tag
	private VideoAsyncTaskParallel parallel = null;
	private boolean executed = false; 																		//是否已经被执行过了
	private boolean ready = false; 																			//是否已经准备好可以执行了
	
	/**
	 * Worker call() and done() both post the result. In a normal run, call() wins the flag and
	 * sends the message, and done() then gets null back without sending.
	 */
	private final AtomicBoolean resultPosted = new AtomicBoolean(false);
	private final AtomicBoolean cancelRequested = new AtomicBoolean(false);

	private static class MainHandler extends Handler {
		
		public MainHandler(Looper looper) {
			super(looper);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// what 1 carries one result in data[0]; what 2 carries the whole progress array.
			TaskMessage result = (TaskMessage) msg.obj;
			switch (msg.what) {
				case 1:
					result.task.finish(result.data[0]);
					break;
				case 2:
					result.task.onProgressUpdate(result.data);
					break;
			}
		}
	}

	public enum VideoAsyncTaskStatus {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that {@link VideoAsyncTask#onPostExecute} has finished. 
		 */
		FINISHED,
	}

	public int getPriority() {
		return priority;
	}

	public int getCount() {
		return count;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * 设置Tag，必须是线程没有启动前才能设置
	 */
	public synchronized String setTag(String tag) {
		// Once execute has left PENDING, the tag can no longer change; the previous tag is
		// returned.
		if (status != VideoAsyncTaskStatus.PENDING) {
			throw new IllegalStateException("the task is already running");
		}
		String t = this.tag;
		this.tag = tag;
		return t;
	}

	public VideoAsyncTaskParallel getParallel() {
		return parallel;
	}

	public boolean isExecuted() {
		return executed;
	}

	synchronized void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * 判读当前任务是否可以执行了
	 */
	public boolean isReady() {
		return ready;
	}

	private Result postResult(Result result) {
		// compareAndSet lets only one thread send what 1, even when call() and done() race.
		if (resultPosted.compareAndSet(false, true)) {
			mainHandler.obtainMessage(1, new TaskMessage<Result>(this, result)).sendToTarget();
		} else {
			return null;
		}
		return result;
	}

	protected void onPostExecute(Result result) {
		
	} 

	protected void onProgressUpdate(Progress... values) {
		
	}

	protected void onCancelled(Result result) {
		onCancelled();
	}

	protected void onCancelled() {
		
	}

	/**
	 * 任务是否被取消了
	 */
	public final boolean isCancelled() {
		return future.isCancelled();
	}
	
	/**
	 * 取消任务
	 */
	public void cancel() {
		cancel(true);
	}

	/**
	 * 取消任务
	 */
	public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
		// Only while executed is false is the task also removed from the default executor.
		if (!executed) {
			defaultExecutor.remove(this);
		}

		// On a successful cancel, done() runs, get() throws CancellationException, and null is
		// posted unless a result was already posted.
		boolean result = future.cancel(mayInterruptIfRunning);
		cancelRequested.compareAndSet(false, true);
		return result;
	}

	/**
	 * 执行任务，使用默认的Executor
	 */
	public final VideoAsyncTask<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(defaultExecutor, params);
	}

	/**
	 * 执行任务，
	 * @param exec		可以选择使用任何一个Executor
	 */
	public final synchronized VideoAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// RUNNING and FINISHED both throw, so a second execute fails.
		if ((status != VideoAsyncTaskStatus.PENDING)) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
						+ "(a task can be executed only once)");
			}
		}
		status = VideoAsyncTaskStatus.RUNNING;
		// Params are stored before the future is queued, so call() can read them.
		worker.params = params;
		exec.execute(future);
		return this;
	}

	private void finish(Result result) {
		// The future's state at delivery time decides the callback, so a cancelled task reports
		// through onCancelled(result) instead of onPostExecute.
		if (isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}
		status = VideoAsyncTaskStatus.FINISHED;
	}

	private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
		Params[] params;
	}

	public static void executeTask(TaskRequest exec, String msg) {
		defaultExecutor.executeTask(exec, msg);
	}

	static {
		defaultExecutor = VideoAsyncTaskExecutor.getInstance();
		mainHandler = new MainHandler(Looper.getMainLooper());
	}

	protected abstract Result doInBackground(Params... params);

	public VideoAsyncTask() {
		worker = new WorkerCallable<Params, Result>() {
			public Result call() throws Exception {
				// If postResult was already used, it returns null, so the future's value becomes
				// null.
				return (Result) postResult(doInBackground(params));
			}
		};

		future = new VideoAsyncTaskFuture<Result>(worker, this) {
			@Override
			protected void done() {
				try {
					Result result = get();
					postResult(result);
				} catch (InterruptedException e) {
				} catch (ExecutionException e) {
					// A failure thrown from doInBackground delivers a null result.
					postResult(null);
				} catch (CancellationException e) {
					postResult(null);
				} catch (Throwable t) {
					// Any other throwable is wrapped and rethrown from done().
					RuntimeException runtimeException = new RuntimeException("An error occured while executing doInBackground()", t);
					throw runtimeException;
				}
			}

			@Override
			protected void cancelTask() {
				// Maps the future's cancelTask to cancel(true) on the owning task.
				VideoAsyncTask.this.cancel();
			}
		};
	}

	private static class TaskMessage<Data> {
		final VideoAsyncTask task;
		final Data[] data;

		TaskMessage(VideoAsyncTask task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}
}
