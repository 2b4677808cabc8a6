/*
 * Tracks activity lifecycle for the whole application once registered, deciding when the app
 * enters foreground or background and which activity is on top. Resume stores the top activity
 * weakly, notifies listeners and raises the foreground flag. Stop checks whether every tracked
 * activity is stopped and, if so, reports background. Start, resume, pause, stop and destroy all
 * update one shared state map keyed by activity hash code. Listeners only hear events delivered
 * after they are added.
 */
package com.efs.sdk.base.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.WpkLog;

public class ActivityLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    static final class InstanceHolder {
        static ActivityLifeCycleManager instance = new ActivityLifeCycleManager();
    }

    public static ActivityLifeCycleManager getInstance() {
        return InstanceHolder.instance;
    }

    public interface AppStateListener {
        void onForegroundStateChanged(boolean foreground);

        void onTopActivityChanged(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    /**
     * 是否处于前台
     */
    private boolean foreground = false;

    /**
     * 各 Activity 的生命周期状态：0 started, 1 resumed, 2 paused, 3 stopped
     */
    private SparseArray<Integer> activityStates = new SparseArray<>();
    /**
     * Held weakly so the manager does not keep a resumed activity in memory; replaced on every
     * resume.
     */
    private WeakReference<Activity> topActivityRef;
    /**
     * Classes whose resume still notifies listeners but never sets the foreground flag.
     */
    private Class[] ignoredActivities;
    private final ArrayList<AppStateListener> listeners = new ArrayList<>();

    /**
     * A null application leaves callbacks unregistered; each call replaces the ignored list rather
     * than adding to it.
     */
    public void register(Application application, Class... ignoredActivities) {
        if (application == null) {
            return;
        }
        this.ignoredActivities = ignoredActivities;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == null) {
            return;
        }
        int state = 0;
        // Keyed by the activity's hash code; later callbacks overwrite this entry and destroy
        // removes it.
        activityStates.put(activity.hashCode(), state);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        if (topActivityRef != null) {
            // Clears the previous reference before replacing it, so the old activity is no longer
            // reachable through it.
            topActivityRef.clear();
        }
        topActivityRef = new WeakReference<>(activity);
        WpkLog.logInfo("WPK.ActivityLifeCycle", "handleTopActivity:" + activity);
        for (AppStateListener listener : listeners) {
            listener.onTopActivityChanged(activity);
        }
        int state = 1;
        activityStates.put(activity.hashCode(), state);
        // Listeners hear foreground before the flag is set, and the flag is read before this
        // activity's class is checked. For example, resuming an ignored activity from background
        // notifies true yet leaves foreground false, so the next resume notifies again.
        if (!foreground) {
            WpkLog.logInfo("WPK.ActivityLifeCycle", "handleForeground");
            for (AppStateListener listener : listeners) {
                listener.onForegroundStateChanged(true);
            }
        }
        boolean ignored = false;
        if (ignoredActivities != null) {
            for (Class i : ignoredActivities) {
                if (activity.getClass().equals(i)) {
                    ignored = true;
                    break;
                }
            }
        }
        if (!ignored) {
            foreground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == null) {
            return;
        }
        int state = 2;
        activityStates.put(activity.hashCode(), state);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == null) {
            return;
        }
        int state = 3;
        activityStates.put(activity.hashCode(), state);
        // Background is reported only when every entry is 3. For example, states {A:3, B:1} keep
        // the app in foreground; once B also stops, listeners get false, and again on any later
        // stop while all entries are 3.
        boolean backToDesktop = true;
        for (int i = 0; i < activityStates.size(); i++) {
            if (activityStates.valueAt(i) != 3) {
                backToDesktop = false;
                break;
            }
        }
        if (backToDesktop) {
            foreground = false;
            WpkLog.logInfo("WPK.ActivityLifeCycle", "handleBackground");
            for (AppStateListener listener : listeners) {
                listener.onForegroundStateChanged(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing the entry keeps a destroyed activity from holding back the background check in
        // onActivityStopped.
        activityStates.remove(activity.hashCode());
        WpkLog.logInfo("WPK.ActivityLifeCycle", "handleActivityDestroyed:" + activity);
        for (AppStateListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
