/*
 * Process-wide singleton that holds the Application context, a lazily started background thread
 * named "Olympic", and an Executor that posts work onto that thread. setContext must run before
 * getContext, registerLifecycleCallbacks or any other code that reads the context. It accepts only
 * an Application, which is what lets registerLifecycleCallbacks cast it. The lifecycle tracker
 * counts started activities and tells BFSubject when the app moves between foreground and
 * background.
 */
package com.taobao.monitor.olympic.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.taobao.monitor.olympic.utils.DebugUtils;

import java.util.concurrent.Executor;

public class Global {
    private final Object lock = new Object();
    private Context context;
    private Handler handler;
    private final Executor executor = new HandlerExecutor();

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static Global getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Gets executor.
     *
     * @return the executor
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * Get handler handler.
     *
     * @return the handler
     */
    public Handler getHandler() {
        // The thread and its Handler are created on the first call only; later calls return the
        // same Handler.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    // HandlerThread.getLooper blocks until the started thread has prepared its
                    // Looper, so the Handler is always bound to the new thread.
                    HandlerThread handlerThread = new HandlerThread("Olympic");
                    // 线程启动不一定是阻塞的
                    handlerThread.start();
                    // looper一定是优先于handler存在的
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return handler;
    }

    /**
     * Register lifecycle callbacks.
     */
    public void registerLifecycleCallbacks() {
        // Relies on setContext having stored an Application; before setContext the context is null
        // and this call throws a NullPointerException.
        Application application = (Application) context;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(Context context) {
        if (context instanceof Application) {
            this.context = context;
        } else {
            throw new IllegalArgumentException("Context must be 'Application' type");
        }
    }

    private Global() {
    }

    /**
     * Runs each command on the "Olympic" thread and creates that thread on first use.
     */
    private class HandlerExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            getHandler().post(command);
        }
    }

    private class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Number of activities started but not yet stopped.
         */
        private int activityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only a change from 0 to 1 counts as entering the foreground. When activity A opens
            // B, B starts before A stops, so the count goes 1→2→1 and no event fires.
            if (activityCount == 0) {
                BFSubject.getInstance().dispatchForeground();
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            --activityCount;
            if (activityCount == 0) {
                BFSubject.getInstance().dispatchBackground();
            }
            // A stop without a matching start would leave the count negative. It is reset to 0,
            // and it throws when DebugUtils.isDebug() is true so the imbalance shows up.
            if (activityCount < 0) {
                activityCount = 0;
                if (DebugUtils.isDebug()) {
                    // 用于测试是否出现生命周期监听异常
                    throw new IllegalStateException();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and Java class initialization
     * creates INSTANCE exactly once.
     */
    private static class InstanceHolder {
        static final Global INSTANCE = new Global();
    }
}
