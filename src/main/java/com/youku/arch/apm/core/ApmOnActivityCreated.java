package com.youku.arch.apm.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ApmJob that wants to know when an activity is created.
 */
public interface ApmOnActivityCreated {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);
}
