/*
 * Provides one process-wide pool of eight worker threads for video cache work, reached through
 * getInstance. The class is both an Executor that forwards submit and execute to that pool, and
 * the pool's own ThreadFactory, which names each thread "videocache-" followed by an id built from
 * mCount.
 */
package com.taobao.movie.android.videocache.manager;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.IdAppender;
import unnamed.StringBuilderUtil2;

public class VideoThreadPoolManager implements Executor, ThreadFactory {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Counter handed to IdAppender.appendNextId each time the pool asks for a new thread; it
     * starts at 1.
     */
    private final AtomicInteger mCount = new AtomicInteger(1);
    /**
     * The pool receives this object as its factory, so every worker thread comes from newThread. A
     * fixed pool creates its threads as tasks arrive, up to eight.
     */
    ExecutorService mFixThreadPool = Executors.newFixedThreadPool(8, this);

    private static final class ThreadPoolManagerHolder {
        private static final VideoThreadPoolManager instance = new VideoThreadPoolManager();

        static VideoThreadPoolManager get() {
            return instance;
        }
    }

    public static final VideoThreadPoolManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoThreadPoolManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return ThreadPoolManagerHolder.get();
    }

    /**
     * The Future returned by the pool is discarded, so an exception thrown by the runnable stays
     * captured in that Future and is not reported.
     */
    public void submit(Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, runnable});
            return;
        }
        this.mFixThreadPool.submit(runnable);
    }

    @Override
    public void execute(Runnable command) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, command});
            return;
        }
        // Unlike submit, an exception thrown by a command run here reaches the worker thread's
        // uncaught-exception handler.
        this.mFixThreadPool.execute(command);
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Thread) surgeon.surgeon$dispatch("4", new Object[]{this, r});
        }
        // Each call takes the next id from mCount, so thread names differ from one another.
        String threadName = IdAppender.appendNextId(this.mCount, StringBuilderUtil2.newBuilder("videocache-"));
        return new Thread(r, threadName);
    }
}
