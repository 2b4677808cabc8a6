/*
 * Relays activity lifecycle events to the owning delegate: each created activity goes to the
 * owner's strategies, while the owner's shared start/stop counter reports foreground when it rises
 * to one and background when it falls to zero.
 */
package me.ele.altriax.launcher.bootstrap.ele;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import me.ele.altriax.launcher.bootstrap.ele.strategy.Strategy;

class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {

    final OnLineMonitorRegisterDelegate owner;
    final OnLineMonitorRegisterDelegate.ForegroundChangeListener listener;

    ActivityLifecycleRelay(OnLineMonitorRegisterDelegate delegate, OnLineMonitorRegisterDelegate.ForegroundChangeListener listener) {
        this.owner = delegate;
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // A null or empty strategy list skips dispatch entirely.
        if (owner.strategies != null && owner.strategies.size() > 0) {
            for (Strategy strategy : owner.strategies) {
                strategy.activity(activity, activity.getClass().getName(), savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        owner.activityCount.getAndIncrement();
        // Example: the first start moves the count from 0 to 1 and reports foreground; a second
        // activity starting makes it 2 and reports nothing.
        if (owner.activityCount.get() == 1) {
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

        owner.activityCount.getAndDecrement();
        // Only the stop that brings the count back to zero reports leaving the foreground.
        if (owner.activityCount.get() == 0) {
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
