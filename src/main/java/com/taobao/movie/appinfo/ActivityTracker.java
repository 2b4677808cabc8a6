/*
 * Tracks the app's activities through the lifecycle callbacks. Each created activity is appended
 * to a list of weak references and removed again on destroy, so the last entry is the newest
 * activity still alive. The query methods read that list to find the top activity, the live
 * activities or a class, or to finish activities by class. A separate count of started activities
 * sends a local broadcast when it drops to zero. Create, resume and destroy are also forwarded to
 * the debug service.
 */
package com.taobao.movie.appinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ListUtils2;

public class ActivityTracker
    implements Application.ActivityLifecycleCallbacks {

    /**
     * Entries are in creation order. A collected activity leaves an entry whose get() is null;
     * most readers skip it, but getTopActivity returns that null.
     */
    @NonNull
    private ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * Returns the newest entry's activity. The result is null when the list is empty or that entry
     * was collected, and a finishing top activity is still returned.
     */
    @Nullable
    public Activity getTopActivity() {
        if (activities.size() == 0) {
            return null;
        }
        return activities.get(activities.size() - 1).get();
    }

    /** The live activities, oldest first (entries already collected are skipped). */
    @NonNull
    public ArrayList<Activity> getActivityList() {
        ArrayList<Activity> list = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null) {
                list.add(activity);
            }
        }
        return list;
    }

    /**
     * Checks entries from the newest down for one that is alive and not finishing. Example: with
     * [A, B] and B finishing, A is returned.
     */
    @Nullable
    public Activity getFirstUnfinishedActivity() {
        if (activities.size() == 0) {
            return null;
        }
        Activity activity = null;
        // walks the stack from the top
        for (int i = 1; i <= activities.size(); i++) {
            activity = (Activity) ((WeakReference) ListUtils2.getFromEnd(activities, i)).get();
            if (activity != null && !activity.isFinishing()) {
                break;
            }
        }
        return activity;
    }

    /**
     * Compares class names, so only the exact class matches and subclasses do not. Collected
     * entries are skipped.
     */
    public boolean hasActivity(Class cls) {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity == null) {
                continue;
            }
            if (TextUtils.equals(activity.getClass().getName(), cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every live, unfinished activity whose class is exactly cls, starting from the
     * newest. finish() does not destroy the activity at once, so entries leave the list later in
     * onActivityDestroyed and the list size stays fixed during this loop.
     */
    public void finishActivities(Class cls) {
        if (activities.size() == 0) {
            return;
        }
        for (int i = 1; i <= activities.size(); i++) {
            Activity activity = (Activity) ((WeakReference) ListUtils2.getFromEnd(activities, i)).get();

            if (activity != null && !activity.isFinishing()) {
                if (activity.getClass() == cls) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Forwards to the debug service first, then records the activity as the newest entry.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @NonNull Bundle bundle) {
        MovieAppInfo.getInstance().getDebugService().onActivityCreate(activity,bundle);
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    /**
     * Removes only the first entry that refers to this same instance, compared by identity.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        MovieAppInfo.getInstance().getDebugService().onActivityDestroy(activity);
        for (int i = 0; i < activities.size(); i++) {
            if (activity == activities.get(i).get()) {
                activities.remove(i);
                break;
            }
        }
    }

    /**
     * On every resume, sends a broadcast within this process carrying the resumed activity's class
     * name under activity_name, then notifies the debug service.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Intent intent = new Intent("com.alipay.mobile.framework.ACTIVITY_RESUME");
        intent.putExtra("activity_name", activity.getComponentName().getClassName());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        MovieAppInfo.getInstance().getDebugService().onActivityResume(activity);
    }

    /**
     * Number of activities between onActivityStarted and onActivityStopped. Example: A starts (1),
     * B starts (2), A stops (1), B stops (0).
     */
    private int startedCount = 0;

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    /**
     * When the count returns to zero, no tracked activity is started. A local broadcast then
     * carries the class name of the activity that stopped last.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            Intent intent = new Intent("com.alipay.mobile.framework.USERLEAVEHINT");
            intent.putExtra("activity_name", activity.getComponentName().getClassName());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
