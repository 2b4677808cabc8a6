package com.youku.arch.apm.core;

import android.app.Activity;

/**
 * An ApmJob that wants to know when an activity is started.
 */
public interface ApmOnActivityStarted {

    void onActivityStarted(Activity activity);
}
