/*
 * Activity lifecycle callbacks that pass each newly created activity to the owning register
 * delegate's strategies. They also keep a started-minus-stopped count in that delegate's shared
 * counter, which drives the foreground listener. The listener hears true when a start raises the
 * count to 1 and false when a stop brings it back to 0. Resume, pause, save-state and destroy
 * events are ignored.
 */
package me.ele.altriax.launcher.bootstrap.ele;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;

import me.ele.altriax.launcher.bootstrap.ele.strategy.Strategy;

class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final OnLineMonitorRegisterDelegate registerDelegate;
    final OnLineMonitorRegisterDelegate.ForegroundChangeListener listener;

    ForegroundLifecycleCallbacks(OnLineMonitorRegisterDelegate registerDelegate, OnLineMonitorRegisterDelegate.ForegroundChangeListener listener) {
        this.registerDelegate = registerDelegate;
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A null or empty list is skipped; otherwise each strategy, in list order, receives the
        // activity, its class name and the saved state.
        if (registerDelegate.strategies != null && registerDelegate.strategies.size() > 0) {
            Iterator iterator = registerDelegate.strategies.iterator();
            while (iterator.hasNext()) {
                Strategy strategy = (Strategy) iterator.next();
                strategy.activity(activity, activity.getClass().getName(), savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: with nothing started, the first start moves the count from 0 to 1 and the
        // listener gets true; a second start makes it 2 and stays silent.
        registerDelegate.activityCount.getAndIncrement();
        if (registerDelegate.activityCount.get() == 1) {
            listener.onForeground(true);
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: with two activities started, one stop leaves 1 and makes no call; the last stop
        // reaches 0 and the listener gets false.
        registerDelegate.activityCount.getAndDecrement();
        if (registerDelegate.activityCount.get() == 0) {
            listener.onForeground(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
