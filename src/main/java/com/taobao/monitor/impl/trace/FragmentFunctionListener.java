package com.taobao.monitor.impl.trace;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Told how long a named lifecycle function of a fragment took.
 */
public interface FragmentFunctionListener {

    void onFunction(Activity activity, Fragment fragment, String name, long cost);
}
