/*
 * Runs submitted tasks on one static thread pool that is created when the class is loaded. The id
 * argument is not used.
 */
package com.youku.oneadsdkbase.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultThreadPool implements IThreadPoolProxy {

    /**
     * Because the LinkedBlockingQueue is unbounded, the pool does not grow past its 3 core
     * threads; extra tasks wait in the queue instead of starting threads up to the maximum of 5.
     */
    private final static Executor executor;

    static {
        //核心线程池大小  最大线程池大小 超时时间 队列
        executor = new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    @Override
    public void execute(String id, Runnable runnable) {
        ((ThreadPoolExecutor) executor).execute(runnable);
    }
}
