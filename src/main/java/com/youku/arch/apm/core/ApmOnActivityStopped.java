package com.youku.arch.apm.core;

import android.app.Activity;

/**
 * An ApmJob that wants to know when an activity is stopped.
 */
public interface ApmOnActivityStopped {

    void onActivityStopped(Activity activity);
}
