/*
 * Stands in for a ViewRootImpl's traversal runnable. It runs the original, and if that throws it
 * logs and passes the Throwable to the callback, rethrowing only when no callback was given. The
 * original runnable and the callback are fixed at construction.
 */
package com.taobao.movie.android.crashbandage.traversal;

import android.view.ViewRootImpl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DebugLog2;

/**
 * 对ViewRootImpl的mTraversalRunnable进行代理，处理异常
 */
public class ViewTraversalRunnableProxy implements Runnable{

    private static transient ISurgeon $surgeonFlag;

    @SuppressWarnings("FieldCanBeLocal")
    private ViewRootImpl mViewRootImpl;

    private final Runnable mOriginTraversalRunnable;
    private final ITraversalExceptionCallback mCallback;

    public ViewTraversalRunnableProxy(ViewRootImpl viewRootImpl, Runnable mOriginTraversalRunnable, ITraversalExceptionCallback mCallback) {
        this.mViewRootImpl = viewRootImpl;
        this.mOriginTraversalRunnable = mOriginTraversalRunnable;
        this.mCallback = mCallback;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation flag supports key 1, the whole call is dispatched there and the
        // original traversal is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        try {
            mOriginTraversalRunnable.run();
        } catch (Throwable t) {
            DebugLog2.logDebug("ViewTraversalRunnableProxy onTraversalException");

            // With no callback the Throwable propagates unchanged, so behaviour matches an
            // unwrapped traversal.
            if (mCallback == null) {
                throw t;
            }

            mCallback.onTraversalException(t);
        }
    }
}
