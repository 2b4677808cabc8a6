/*
 * Plugin that, once executed, registers a lifecycle callback on the Application held by
 * MonitorContext. When an activity pauses and StrictModeDispatcher reports the bitmap check
 * enabled, its decor view tree is walked by UiErgodicImpl with an OverBitmapAnalyzer built from
 * the activity's class name and intent data string. Each activity class is walked at most once per
 * registered callback.
 */
package com.taobao.monitor.olympic.plugins.bitmap;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Keep;

import com.taobao.monitor.olympic.StrictModeDispatcher;
import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.BasePlugin;

import java.util.HashSet;

/**
 * 每个 Activity 首次 onPause 时遍历其视图树
 */
@Keep
public class OverBitmapPluginImpl extends BasePlugin {

    /**
     * Requires MonitorContext.setContext to have run, since the stored context is cast to
     * Application.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onExecute() {
        ((Application) MonitorContext.getInstance()
                .getContext())
                .registerActivityLifecycleCallbacks(new DecorViewReporter());
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private class DecorViewReporter implements Application.ActivityLifecycleCallbacks {

        /**
         * Keyed by class, so another instance of the same activity is skipped; pauses while the
         * check is disabled add nothing, so that class can still be walked later.
         */
        HashSet<Class<? extends Activity>> reportedActivities = new HashSet<>();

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
            // 是否启动过检测
            if (!StrictModeDispatcher.isBitmapEnabled()) {
                return;
            }

            Class<? extends Activity> activityClass = activity.getClass();
            if (!reportedActivities.contains(activityClass)) {
                // 布局不存在返回 null
                Window window = activity.getWindow();
                if (window != null) {
                    View rootView = window.getDecorView();

                    String pageName = activityClass.getName();
                    Intent intent = activity.getIntent();
                    // getDataString returns null when the intent carries no data, so pageURL can
                    // be null as well as empty.
                    String pageURL = intent == null ? "" : intent.getDataString();

                    UiErgodicImpl traverser = new UiErgodicImpl(new OverBitmapAnalyzer(pageName, pageURL));

                    traverser.ergodic(rootView);

                }
                // Recorded even when the window was null, so that activity class is never retried.
                reportedActivities.add(activityClass);
            }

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

}
