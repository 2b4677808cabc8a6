package com.youku.arch.apm.core;

import android.app.Activity;

/**
 * An ApmJob that wants to know when an activity is paused.
 */
public interface ApmOnActivityPaused {

    void onActivityPaused(Activity activity);
}
