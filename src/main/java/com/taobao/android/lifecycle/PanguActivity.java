/*
 * Declares an activity base class that adds nothing to BaseCompatActivity except a nested callback
 * interface with one hook for each lifecycle stage of a single Activity.
 */
package com.taobao.android.lifecycle;

import android.app.Activity;

import com.taobao.android.compat.BaseCompatActivity;

public class PanguActivity extends BaseCompatActivity {

    /**
     * 单个Activity对象的生命周期回调
     */
    public interface IndividualActivityLifecycleCallback{
        public void onCreated(Activity activity);
        public void onStarted(Activity activity);
        public void onResumed(Activity activity);
        public void onPaused(Activity activity);
        public void onStopped(Activity activity);
        public void onDestroyed(Activity activity);
    }
}
