/*
 * Builds thread pools for network work and keeps three shared ones (default, priority and spdy),
 * each created lazily on first request. Access goes through static synchronized methods, so
 * creation and replacement share one class-wide lock. The priority pool wraps submitted tasks so
 * its PriorityBlockingQueue can order them by the wrapped task's own ordering. Every pool gets
 * threads from TBThreadFactory, which names them from one shared counter and sets the configured
 * priority.
 */
package anetwork.channel.http;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolExecutorFactory {
	
	/**
	 * Thread priority passed to each pool's TBThreadFactory; 5 equals Thread.NORM_PRIORITY.
	 */
	private static int prop = 5;
	private static int CORE_POOL_SIZE = 3; 
	
	private static int SPDY_CORE_POOL_SIZE = 2;
	private static int MAX_POOL_SIZE = 10; 	
	private static int KEEP_ALIVE_TIME = 60;
	/**
	 * Shared by every TBThreadFactory, so thread names stay distinct across all pools, e.g.
	 * ANet:0, ANet:1, ANet:2.
	 */
	private static final AtomicInteger integer = new AtomicInteger();
	private static ThreadPoolExecutor threadPoolExecutor;
	private static ThreadPoolExecutor priorityThreadPoolExecuotr;
	private static ThreadPoolExecutor spdyThreadPoolExecutor; 
	private static final int QUEENCOUNT = 1000;
	
	public static ThreadPoolExecutor createExecutor(int p, int corePoolSize, int maxPoolSize, int keepAliveTime, int unLimitNum) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		BlockingQueue<Runnable> queue = null;
		// A positive unLimitNum caps the queue. ThreadPoolExecutor starts threads beyond
		// corePoolSize only when the queue rejects a task, so with the unbounded queue from a zero
		// argument the pool stays at corePoolSize.
		if (unLimitNum > 0 ) {
			queue = new LinkedBlockingQueue<Runnable>(unLimitNum);
		} else {
			queue = new LinkedBlockingQueue<Runnable>();
		}
		ThreadFactory threadFactory = new TBThreadFactory(p);
		return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, queue, threadFactory);
	}

	public static ThreadPoolExecutor createPriorityExecutor(int p, int corePoolSize, int maxPoolSize, int keepAliveTime, int unLimitNum) {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			BlockingQueue<Runnable> queue = null;
			if (unLimitNum > 0) {
				// For PriorityBlockingQueue the argument is only an initial capacity, so this
				// queue still grows without limit.
				queue = new PriorityBlockingQueue<Runnable>(unLimitNum);
			} else {
				queue = new PriorityBlockingQueue<Runnable>();
			}
			ThreadFactory threadFactory = new TBThreadFactory(p);
			// Only submit() and invokeAll/invokeAny go through newTaskFor. execute() puts the
			// Runnable into the priority queue unchanged.
			return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, queue, threadFactory) {
				@Override
				protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
					H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
					return new ComparableFutureTask<T>(runnable, value);
				}

				@Override
				protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
					H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
					return new ComparableFutureTask<T>(callable);
				}

				@SuppressWarnings("unchecked")
				class ComparableFutureTask<V> extends FutureTask<V> implements Comparable {

					private Object object;

					public ComparableFutureTask(Callable<V> callable) {
						super(callable);
						object = callable;
					}

					public ComparableFutureTask(Runnable runnable, V result) {
						super(runnable, result);
						object = runnable;
					}

					@Override
					public int compareTo(Object o) {
						H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
						return compareTo((ComparableFutureTask<V>) o);
					}

					/**
					 * Defers to the wrapped Runnable or Callable when both share a class that is
					 * Comparable. Otherwise returns 0, so those tasks have equal priority. A null
					 * argument returns -1, placing this task first. The queue hands out the
					 * smallest element first.
					 */
					public int compareTo(ComparableFutureTask<V> o) {
						H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
						if (this == o) {
							return 0;
						} else if (null == o) {
							return -1;
						} else if (object == null || o.object == null) {
							return 0;
						} else if (object.getClass().equals(o.object.getClass()) && object instanceof Comparable) {
							return ((Comparable) object).compareTo(o.object);
						} else {
							return 0;
						}
					}
				}

			};
		} 
	
	/**
	 * Replaces the pool that getDefaultThreadPoolExecutor returns. Passing null makes the next get
	 * call build a new pool.
	 */
	public synchronized static void setDefaultThreadPoolExecutor(ThreadPoolExecutor threadPool) {
		threadPoolExecutor = threadPool;
	}
	
	public synchronized static void setSpdyThreadPoolExecutor(ThreadPoolExecutor spdyThreadPool) {
		spdyThreadPoolExecutor = spdyThreadPool;
	}
	
	/**
	 * Lazy creation under the class lock means concurrent first callers get the same instance. The
	 * pool has 3 core threads, 10 max and a 60-second keep-alive.
	 */
	public synchronized static ThreadPoolExecutor getDefaultThreadPoolExecutor() {
		if (null == threadPoolExecutor) {
			threadPoolExecutor = ThreadPoolExecutorFactory.createExecutor(prop, CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, 0);
		}
		return threadPoolExecutor;
	}
	public synchronized static ThreadPoolExecutor getPriorityThreadPoolExecutor() {
		if (null == priorityThreadPoolExecuotr) {
			priorityThreadPoolExecuotr = ThreadPoolExecutorFactory.createPriorityExecutor(prop, CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, 0);
		}
		return priorityThreadPoolExecuotr;
	}
	public synchronized static ThreadPoolExecutor getSpdyThreadPoolExecutor() {
		if (null == spdyThreadPoolExecutor) {
			// Same settings as the default pool except for 2 core threads.
			spdyThreadPoolExecutor = ThreadPoolExecutorFactory.createExecutor(prop, SPDY_CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, 0);
		}
		return spdyThreadPoolExecutor;
	}
	
	static class TBThreadFactory implements ThreadFactory {
		private int priority;
		public TBThreadFactory(int _priority) {
			priority = _priority;
	    }
		@Override
		public Thread newThread(Runnable runnable) {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			// getAndIncrement is atomic, so threads created at the same moment by different pools
			// never share a name.
			int threadId = integer.getAndIncrement();
			Thread t = new Thread(runnable, "ANet:" + threadId);
	        t.setPriority(priority);
			return t;
		}
	}
	 
}
