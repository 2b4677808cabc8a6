/*
 * Counts started activities to tell when the process enters and leaves the foreground, and tells
 * each registered callback at those two edges with the name of the activity that caused the
 * change. getInstance builds the single watcher and registers it with the Application; when no
 * Application is set yet, the watcher is still kept but is not registered, and no later call
 * registers it. Only onActivityStarted and onActivityStopped act, sharing one count that rises and
 * falls with starts and stops.
 */
package com.alipay.mobile.common.fgbg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its callbacks when this process moves to the foreground (its first activity starts) or to
 * the background (its last started activity stops), naming the activity. It watches the
 * application's activity lifecycle from the first getInstance call on.
 */
public class ProcessFgBgWatcher implements Application.ActivityLifecycleCallbacks {

    public interface FgBgCallback {
        void onMoveToForeground(String activityName);

        void onMoveToBackground(String activityName);
    }

    private static volatile ProcessFgBgWatcher sInstance;

    /**
     * A copy-on-write list, so a callback may register or unregister while a notification loop
     * runs over the earlier snapshot.
     */
    private final CopyOnWriteArrayList<FgBgCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Activities started and not yet stopped; 0 means the process is in the background.
     */
    private int startedCount;

    /**
     * Double-checked locking on the volatile field; the watcher is published only after the
     * registration attempt.
     */
    public static ProcessFgBgWatcher getInstance() {
        if (sInstance == null) {
            synchronized (ProcessFgBgWatcher.class) {
                if (sInstance == null) {
                    ProcessFgBgWatcher watcher = new ProcessFgBgWatcher();
                    Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
                    if (application != null) {
                        application.registerActivityLifecycleCallbacks(watcher);
                    }
                    sInstance = watcher;
                }
            }
        }
        return sInstance;
    }

    public void registerCallback(FgBgCallback callback) {
        if (callback != null) {
            // addIfAbsent keeps one callback from being told twice about the same change; null is
            // ignored.
            callbacks.addIfAbsent(callback);
        }
    }

    public void unregisterCallback(FgBgCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Example: A starts (count 1, foreground reported with A's name), B starts (2, nothing), A
        // stops (1, nothing), B stops (0, background reported with B's name).
        if (startedCount == 1) {
            for (FgBgCallback callback : callbacks) {
                callback.onMoveToForeground(activity.getClass().getName());
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below 0 when a stop arrives whose start was not
        // seen, such as an activity started before registration; that stop reports nothing.
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                for (FgBgCallback callback : callbacks) {
                    callback.onMoveToBackground(activity.getClass().getName());
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
