// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Activity callbacks that do nothing unless overridden. */
public abstract class ActivityLifeCycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
