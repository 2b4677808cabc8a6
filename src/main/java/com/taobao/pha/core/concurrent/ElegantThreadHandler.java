/*
 * Runs posted tasks on a lazily created singleton pool whose sizes and timeouts come from PHASDK
 * config keys. The pool hands tasks straight to threads through a SynchronousQueue. When every
 * thread up to the maximum is busy, the rejection handler waits on the caller's thread for a
 * worker to take the task. If none does, it starts an extra thread from the same factory.
 * Rejections and uncaught thread failures are reported to MonitorController.
 */
package com.taobao.pha.core.concurrent;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.taobao.pha.core.PHASDK;
import com.taobao.pha.core.controller.MonitorController;
import com.taobao.pha.core.error.PHAErrorType;
import com.taobao.pha.core.utils.LogUtils;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于 SynchronousQueue 的 ThreadPoolExecutor 的线程创建和拒绝策略
 *
 */
public class ElegantThreadHandler implements IThreadHandler {
    private static final String TAG = "ElegantThreadHandler";

    /**
     * The JVM builds the instance, and logs, only when getInstance first touches this class, and
     * class initialization makes that happen once.
     */
    static class ElegantThreadHandlerHolder {
        static final ElegantThreadHandler instance;

        static {
            LogUtils.log(TAG, "init ElegantThreadHandlerHolder");
            instance = new ElegantThreadHandler();
        }
    }

    private final ThreadPoolExecutor threadPool;
    /**
     * Counts every thread the factory has made, including the rejection handler's extra threads;
     * it only grows, so it numbers names rather than tracking live threads.
     */
    private final AtomicInteger threadCount = new AtomicInteger(0);

    /**
     * Seconds the rejection handler blocks the submitting thread waiting for a free worker;
     * updateThreadPoolConfig replaces it from enqueue_timeout_second.
     */
    private int enqueueTimeoutSeconds = 5;

    @NonNull
    public static ElegantThreadHandler getInstance() {
        return ElegantThreadHandlerHolder.instance;
    }

    /**
     * Returns defaultValue for null or empty text and for text that does not parse; for example
     * "abc" or "3.5" log the exception and give the default.
     */
    private static int getIntConfig(String key, int defaultValue) {
        String value = PHASDK.configProvider().getConfig(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        int configValue = defaultValue;

        try {
            configValue = Integer.parseInt(value);
        } catch (Exception exception) {
            LogUtils.log(TAG, exception.toString());
        }

        return configValue;
    }

    private void logPoolConfig() {
        if (threadPool == null) {
            return;
        }

        LogUtils.log(TAG, "Thread Pool Config is " + threadPool.toString());
        LogUtils
                .log(TAG, String.format(Locale.getDefault(), "corePoolSize: %d, maxPoolNumber: %d, keepAliveSeconds: %d",
                        threadPool.getCorePoolSize(), threadPool.getMaximumPoolSize(),
                        threadPool.getKeepAliveTime(TimeUnit.SECONDS)));
    }

    public void updateThreadPoolConfig() {
        LogUtils.log(TAG, "updateThreadPoolConfig");

        logPoolConfig();

        if (threadPool != null) {
            threadPool.setCorePoolSize(getIntConfig("core_pool_size", 0));
            threadPool.setMaximumPoolSize(getIntConfig("max_pool_size", 5));
            threadPool.setKeepAliveTime(getIntConfig("keep_alive_time_seconds", 3), TimeUnit.SECONDS);
            enqueueTimeoutSeconds = getIntConfig("enqueue_timeout_second", 5);
        }
    }

    /**
     * Both post overloads return the pool's Future, which still completes when the rejection
     * handler passes the task to a worker or an extra thread.
     */
    @Override
    public Future<?> post(Runnable runnable) {
        return this.threadPool.submit(runnable);
    }

    @Override
    public <T> Future<T> post(Callable<T> task) {
        return this.threadPool.submit(task);
    }

    private ElegantThreadHandler() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Names go pha-thread-1, pha-thread-2 and onward without reuse, because pool
                // threads and extra threads share this counter.
                int count = threadCount.incrementAndGet();
                LogUtils.log(TAG, "Current thread num:" + count);
                Thread thread = new Thread(r, "pha-thread-" + count);

                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        JSONObject info = new JSONObject();
                        info.put("threadName", t.getName());
                        info.put("msg", e.toString());

                        MonitorController.reportError("threadHandler", info, PHAErrorType.CLIENT_ERROR.toString(),
                                "Thread uncaught exception");
                    }
                });

                return thread;
            }
        };

        RejectedExecutionHandler rejectedExecutionHandler = new RejectedExecutionHandler() {
            private final RejectedExecutionHandler discardPolicy = new ThreadPoolExecutor.DiscardPolicy();

            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                JSONObject info = new JSONObject();
                info.put("type", "Thread rejected execution");
                String errorType = PHAErrorType.CLIENT_ERROR.toString();
                String errorMsg;

                // This runs on the thread that called post, so post can block up to
                // enqueueTimeoutSeconds. The offer succeeds only if a pool worker turns idle and
                // takes the task in that time.
                boolean success = false;
                try {
                    // 最多尝试 enqueueTimeoutSeconds 秒将任务放入工作线程队列, 如果还是放入失败，那就新建一个线程
                    success = executor.getQueue().offer(r, enqueueTimeoutSeconds, TimeUnit.SECONDS);
                } catch (Exception e) {
                    // 等待时线程被中断
                    LogUtils.log(TAG, e.getMessage());
                }
                // No worker took the task, so it runs on a new thread outside the pool, which the
                // pool neither counts toward its maximum nor reuses.
                if (!success) {
                    try {
                        Thread thread = threadFactory.newThread(r);
                        thread.start();
                        errorMsg = "Thread enqueue task failed";
                    } catch (Exception e) {
                        MonitorController.reportError("threadHandler", info, errorType, "Thread create task failed");
                        // Thread creation failed, so the task is dropped through the standard
                        // discard policy.
                        this.discardPolicy.rejectedExecution(r, executor);
                        errorMsg = "Thread create task failed";
                    }
                } else {
                    errorMsg = "Thread rejected policy invoked";
                }
                // Every rejection is reported, with the message naming which of the three outcomes
                // happened.
                MonitorController.reportError("threadHandler", info, errorType, errorMsg);
            }
        };

        // The defaults allow at most five pooled threads, each dropped after three idle seconds.
        // For example, with five tasks running, a sixth post waits up to five seconds before an
        // extra thread takes it.
        int maxPoolCount = getIntConfig("max_pool_size", 5);
        int keepAliveTime = getIntConfig("keep_alive_time_seconds", 3);
        int corePoolCount = getIntConfig("core_pool_size", 0);

        // SynchronousQueue 不缓存任务，线程数达到上限后由拒绝策略处理
        this.threadPool = new ThreadPoolExecutor(corePoolCount,
                maxPoolCount, keepAliveTime, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory,
                rejectedExecutionHandler);

        // Lets core threads time out too; a keep-alive of zero or less makes this throw
        // IllegalArgumentException, which is only logged.
        try {
            this.threadPool.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
            LogUtils.log(TAG, e.getMessage());
        }

        logPoolConfig();
    }
}
