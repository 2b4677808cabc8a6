/*
 * ApmAsyncExecutor that runs commands on one background HandlerThread named YkApmThread, created
 * in the constructor. execute posts at once and executeDelay posts after a delay. Both go through
 * the same Handler, so tasks run one at a time on that thread.
 */
package com.youku.arch.apm.core;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.HandlerThreadFactory;

/**
 *  默认提供的异步执行器
 *  use HandlerThread and Handler
 */
public class DefaultExecutor implements ApmAsyncExecutor {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Bound to the worker thread's looper for the executor's whole life; every command runs on
     * that single thread.
     */
    private final Handler handler;

    public DefaultExecutor() {
        // HandlerThread.getLooper waits until the thread has prepared its looper, so the
        // constructor can block briefly; it relies on the factory returning a started thread.
        HandlerThread ht = HandlerThreadFactory.newHandlerThread("YkApmThread");
        handler = new Handler(ht.getLooper());
    }

    @Override
    public void execute(@NonNull Runnable command) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, command});
            return;
        }
        handler.post(command);
    }

    @Override
    public void executeDelay(Runnable command, long delay) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, command, delay});
            return;
        }
        // The delay is in milliseconds, as Handler.postDelayed expects, and is counted from this
        // call.
        handler.postDelayed(command, delay);
    }

}
