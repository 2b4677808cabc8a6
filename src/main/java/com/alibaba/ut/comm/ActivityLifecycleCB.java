/*
 * Relays each activity lifecycle callback of the application to listeners kept in lists on the
 * shared instance. After one call to register, every callback walks activityListeners in the order
 * they were added; destruction then also walks destroyListeners. Callers add to and remove from
 * the public lists directly, and nothing here removes entries.
 */
package com.alibaba.ut.comm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app's activity lifecycle on to the listeners of the web-page tracking (UT4Aplus):
 * every callback to activityListeners, and activity destruction also to destroyListeners.
 */
public class ActivityLifecycleCB implements Application.ActivityLifecycleCallbacks {

    /**
     * The one instance that callers register and fill with listeners, so every caller shares the
     * same lists.
     */
    public static final ActivityLifecycleCB instance = new ActivityLifecycleCB();

    /** Told when an activity is destroyed. */
    public interface ActivityDestroyCallBack {
        void onActivityDestroyed(Activity activity);
    }

    /**
     * Iteration runs over a snapshot, so a listener that adds or removes listeners inside a
     * callback causes no exception, and the change applies from the next event.
     */
    public final List<Application.ActivityLifecycleCallbacks> activityListeners = new CopyOnWriteArrayList<>();

    /** Listeners of web containers; no container of this build sends events to them. */
    public final List<Object> containerListeners = new CopyOnWriteArrayList<>();

    public final List<ActivityDestroyCallBack> destroyListeners = new CopyOnWriteArrayList<>();

    /**
     * Only read and written inside the synchronized register, so concurrent calls cannot both
     * register.
     */
    private boolean registered;

    /** Registers with the application once; later calls do nothing. */
    public synchronized void register(Application application) {
        // A null application returns without setting the flag, so a later call with a real
        // application still registers.
        if (registered || application == null) {
            return;
        }
        // Without this flag a second registration would deliver every callback twice.
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No catch here, so a listener that throws skips the listeners after it.
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : activityListeners) {
            listener.onActivityDestroyed(activity);
        }
        // Runs only after all activityListeners, and an object in both lists is called twice.
        for (ActivityDestroyCallBack listener : destroyListeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
