/*
 * Turns Activity lifecycle callbacks, and optionally every fragment lifecycle callback, into named
 * events on a StageLifecycle. Constructing an instance registers it with the Application taken
 * from AppContext, so AppContext must be initialized and its context must be an Application. The
 * StageLifecycle is started on creation and stopped on pause. On resume, the window callback is
 * also hooked when the StageLifecycle is a StageEyeImpl.
 */
package com.taobao.monitor.terminator.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.AppContext;
import unnamed.ConfigStore3;

public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    private final StageLifecycle stageLifecycle;

    public AppLifecycle(StageLifecycle stageLifecycle) {
        ((Application) AppContext.getInstance().getContext()).registerActivityLifecycleCallbacks(this);
        this.stageLifecycle = stageLifecycle;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // start comes first, so the onCreated event is reported after the stage for this activity
        // has begun.
        stageLifecycle.start(activity);
        stageLifecycle.notifyLifecycle(activity, "onCreated");
        // The flag is read on each activity creation, so a change affects only activities created
        // afterwards. Passing true when registering makes the callbacks cover nested child
        // fragments as well.
        if (ConfigStore3.getBoolean("needFragmentLifecycle", true)) {
            // Activities that are not FragmentActivity never report fragment events.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycle(activity), true);
            }
        }
    }

    /**
     * Fragment events are reported under the host activity held here, not under the fragment. Each
     * event name is the fragment's toString with the callback name appended directly, for example
     * "MyFragment{...}onFragmentResumed".
     */
    public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

        private Activity activity;

        public FragmentLifecycle(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentActivityCreated");
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentAttached(fm, f, context);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentAttached");
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentCreated");
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentDestroyed(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentDestroyed");
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            super.onFragmentDetached(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentDetached");
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            super.onFragmentPaused(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentPaused");
        }

        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
            super.onFragmentPreAttached(fm, f, context);
            // This is the only fragment event that puts an underscore between the fragment text
            // and the callback name.
            stageLifecycle.notifyLifecycle(activity, f.toString() + "_onFragmentPreAttached");
        }

        @Override
        public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentPreCreated(fm, f, savedInstanceState);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentPreCreated");
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentResumed");
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentSaveInstanceState");
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            super.onFragmentStarted(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentStarted");
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            super.onFragmentStopped(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentStopped");
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentViewCreated");
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            stageLifecycle.notifyLifecycle(activity, f.toString() + "onFragmentViewDestroyed");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stageLifecycle.notifyLifecycle(activity, "onDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        stageLifecycle.notifyLifecycle(activity, "onPaused");
        // The onPaused event is reported before stop, so it still belongs to the stage that is
        // ending.
        stageLifecycle.stop(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any other StageLifecycle implementation receives only the onResumed event.
        if (stageLifecycle instanceof StageEyeImpl) {
            ((StageEyeImpl) stageLifecycle).hookWindowCallback(activity);
        }
        stageLifecycle.notifyLifecycle(activity, "onResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        stageLifecycle.notifyLifecycle(activity, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        stageLifecycle.notifyLifecycle(activity, "onStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stageLifecycle.notifyLifecycle(activity, "onStopped");
    }

}
