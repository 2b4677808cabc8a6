package com.alibaba.ut.biz;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Would tell the tracked web pages of an activity that it was shown or hidden. Web-page analytics
 * are not sent in this build, so every callback does nothing.
 */
public class ContainerLifeCBNotify implements Application.ActivityLifecycleCallbacks {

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
