/*
 * Feeds destroyed activities into MemLeakedMode for tracking, and asks it to check for leaks
 * whenever the count of started activities drops to zero, meaning every activity has stopped.
 * onExecute registers a single lifecycle counter on the context from MonitorContext, so that
 * context must be an Application instance or the cast fails.
 */
package com.taobao.monitor.olympic.plugins.memleak;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.BasePlugin;

@Keep
public class ActivityLeakedPluginImpl extends BasePlugin {
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    protected void onExecute() {
        ((Application) MonitorContext.getInstance().getContext())
                .registerActivityLifecycleCallbacks(new ActivityLifecycleCounter());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private class ActivityLifecycleCounter implements Application.ActivityLifecycleCallbacks {
        /**
         * Started-minus-stopped count; it is read and written only by the lifecycle callbacks
         * below.
         */
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // Clamped at zero because a stop can arrive for an activity whose start happened
            // before this callback was registered; without the clamp the count goes negative and a
            // later stop no longer lands on zero.
            if (startedCount < 0) {
                startedCount = 0;
            }
            if (startedCount == 0) {
                MemLeakedMode.checkLeaks();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            MemLeakedMode.trackObject(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // empty.
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // empty.
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // empty.
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // empty.
        }
    }
}
