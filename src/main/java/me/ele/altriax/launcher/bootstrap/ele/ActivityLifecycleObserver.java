/*
 * Follows activity lifecycle events for a shared delegate. Each newly created activity is passed
 * to every strategy in the delegate's list. Starts and stops adjust the delegate's shared activity
 * counter, so the listener hears when the app enters or leaves the foreground. Resume, pause,
 * save-state and destroy events are ignored.
 */
package me.ele.altriax.launcher.bootstrap.ele;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.ele.altriax.launcher.bootstrap.ele.strategy.Strategy;

class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    final OnLineMonitorRegisterDelegate delegate;
    final OnLineMonitorRegisterDelegate.ForegroundChangeListener listener;

    ActivityLifecycleObserver(OnLineMonitorRegisterDelegate delegate, OnLineMonitorRegisterDelegate.ForegroundChangeListener foregroundChangeListener) {
        this.delegate = delegate;
        this.listener = foregroundChangeListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A null or empty strategy list skips the loop. Each strategy receives the activity, its
        // class name and the saved state, which is null on a fresh create.
        if (delegate.strategies != null && delegate.strategies.size() > 0) {
            for (Strategy strategy : delegate.strategies) {
                strategy.activity(activity, activity.getClass().getName(), savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // activityCount counts started but not yet stopped activities, and the step from 0 to 1 is
        // foreground. Switching activities starts the next one before stopping the previous one,
        // so the count goes 1, 2, 1 and fires nothing.
        delegate.activityCount.getAndIncrement();
        if (delegate.activityCount.get() == 1) {
            listener.onForeground(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stopping the last started activity brings the count back to 0 and reports background
        // with false.
        delegate.activityCount.getAndDecrement();
        if (delegate.activityCount.get() == 0) {
            listener.onForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
