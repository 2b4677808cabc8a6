/*
 * Wraps tasks so that the back trace of the thread that wraps them travels to the thread that runs
 * them. Each wrapper runs in a fixed order: deployTraceData on the running thread, then the
 * target, then undeployTraceData with the previous trace in a finally block. The remaining methods
 * pass straight through to the manager, except isEnabled.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alipay.android.phone.fulllinktracker.api.backtrace.IFLBackTraceApi;
import com.alipay.android.phone.fulllinktracker.api.data.FLBackTrace;
import com.alipay.android.phone.fulllinktracker.internal.backtrace.BackTraceManager;

import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * Back-trace facade over a BackTraceManager: a wrapped task carries the trace of the thread that
 * wrapped it and runs with it deployed, then puts the old trace back.
 */
public class FLBackTraceApiImpl implements IFLBackTraceApi {

    private final BackTraceManager mManager;

    public FLBackTraceApiImpl(BackTraceManager manager) {
        mManager = manager;
    }

    @Override
    public Runnable wrapperRunnable(final Runnable target) {
        // A null target yields null rather than a wrapper, and no back trace is created for it.
        if (target == null) {
            return null;
        }
        // The trace is captured here, on the wrapping thread. Every run of the returned wrapper
        // deploys this same trace, not one created at run time.
        final FLBackTrace backTrace = mManager.autoCreateBackTrace();
        return new Runnable() {
            @Override
            public void run() {
                // deployTraceData returns the trace the running thread held before. Restoring it
                // in finally keeps a reused thread from carrying this task's trace after the task
                // ends or throws.
                FLBackTrace old = mManager.deployTraceData(backTrace);
                try {
                    target.run();
                } finally {
                    mManager.undeployTraceData(old);
                }
            }
        };
    }

    @Override
    public <V> Callable<V> wrapperCallable(final Callable<V> target) {
        if (target == null) {
            return null;
        }
        final FLBackTrace backTrace = mManager.autoCreateBackTrace();
        return new Callable<V>() {
            @Override
            public V call() throws Exception {
                FLBackTrace old = mManager.deployTraceData(backTrace);
                try {
                    // An exception from the target propagates to the caller, but only after the
                    // previous trace is restored.
                    return target.call();
                } finally {
                    mManager.undeployTraceData(old);
                }
            }
        };
    }

    @Override
    public TimerTask wrapperTimerTask(final TimerTask target) {
        if (target == null) {
            return null;
        }
        final FLBackTrace backTrace = mManager.autoCreateBackTrace();
        return new TimerTask() {
            @Override
            public void run() {
                FLBackTrace old = mManager.deployTraceData(backTrace);
                try {
                    target.run();
                } finally {
                    mManager.undeployTraceData(old);
                }
            }

            // Cancelling the wrapper also cancels the target. The value returned is the wrapper's
            // own cancel result, not the target's.
            @Override
            public boolean cancel() {
                target.cancel();
                return super.cancel();
            }
        };
    }

    @Override
    public Message wrapperMessage(Message target) {
        return mManager.wrapperMessage(target);
    }

    @Override
    public FLBackTrace unwrapperFromMessage(Message message) {
        return mManager.unwrapperFromMessage(message);
    }

    @Override
    public FLBackTrace deployTraceData(@Nullable FLBackTrace backTrace) {
        return mManager.deployTraceData(backTrace);
    }

    @Override
    public void undeployTraceData(FLBackTrace backTrace) {
        mManager.undeployTraceData(backTrace);
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled regardless of the manager's state.
        return true;
    }

    @Override
    public FLBackTrace findBackTrace() {
        return mManager.findBackTrace();
    }

    @Override
    public FLBackTrace autoCreateBackTrace() {
        return mManager.autoCreateBackTrace();
    }

    @Override
    public FLBackTrace createBackTrace(@NonNull String originPageId, @NonNull String originUserInfo) {
        return mManager.createBackTrace(originPageId, originUserInfo);
    }

    @Override
    public FLBackTrace createBackTrace(@NonNull String entrance, @NonNull String pageId,
                                       StackTraceElement caller, @Nullable FLBackTrace parent) {
        // The manager receives pageId before entrance, the reverse of this method's parameter
        // order.
        return mManager.createBackTrace(pageId, entrance, caller, parent);
    }
}
