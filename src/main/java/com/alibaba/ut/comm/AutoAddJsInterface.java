package com.alibaba.ut.comm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Would add the page-tracking JS interface to the web views of each page. Web-page analytics are
 * not sent in this build (the app's web fragments add their own UT4Aplus bridge), so every
 * callback does nothing.
 */
public class AutoAddJsInterface implements Application.ActivityLifecycleCallbacks {

    public static final AutoAddJsInterface instance = new AutoAddJsInterface();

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
