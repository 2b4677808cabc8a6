/*
 * Holds the process-wide Application context, a lazily started background handler thread, and an
 * Executor that posts onto that thread. setContext must be called with the Application before
 * registerLifecycleCallbacks or anything else relies on getContext. Once registered, the tracker
 * counts started activities and turns the 0→1 and 1→0 transitions into BFSubject foreground and
 * background dispatches.
 */
package com.taobao.monitor.olympic.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import unnamed.DebugMode;

public class MonitorContext {

    private Context context;

    /**
     * Created on the first getHandler call; the check is repeated under the lock so concurrent
     * first callers start at most one HandlerThread.
     */
    private Handler handler;

    private final Object lock = new Object();

    private final HandlerExecutor executor = new HandlerExecutor();

    private MonitorContext() {

    }

    private static class MonitorContextHolder {
        static final MonitorContext INSTANCE = new MonitorContext();
    }

    public static MonitorContext getInstance() {
        return MonitorContextHolder.INSTANCE;
    }

    /**
     * Every submitted command runs in posting order on the shared handler thread, which is started
     * if needed.
     */
    private class HandlerExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            getHandler().post(command);
        }
    }

    public Context getContext() {
        return context;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Handler getHandler() {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread("Olympic");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return handler;
    }

    /**
     * Casts without checking, so setContext must have run first, or the call fails on a null
     * context. Each call adds another tracker, and each tracker dispatches on its own.
     */
    public void registerLifecycleCallbacks() {
        ((Application) context).registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    public void setContext(Context context) {
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("Context must be 'Application' type");
        }

        this.context = context;
    }

    private class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Activities between onActivityStarted and onActivityStopped; lifecycle callbacks arrive
         * on the main thread, which the BFSubject dispatches require.
         */
        private int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount == 0) {
                BFSubject.getInstance().dispatchForeground();
            }
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

            startedCount--;
            if (startedCount == 0) {
                BFSubject.getInstance().dispatchBackground();
            }
            // An unmatched stop takes 0 to -1 without a background dispatch, then is clamped to 0
            // so the next start still counts as a foreground switch; debug builds throw instead.
            if (startedCount < 0) {
                startedCount = 0;
                if (DebugMode.isDebug()) {
                    throw new IllegalStateException();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
