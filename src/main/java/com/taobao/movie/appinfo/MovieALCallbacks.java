/*
 * Records activities through lifecycle callbacks so other code can find the newest or topmost live
 * activity, test whether a class is open, or finish every instance of a class. Activities are
 * appended on create and removed on destroy. A started-minus-stopped count sends a local leave
 * broadcast when the last visible activity stops, and each resume sends a local resume broadcast.
 * Create, resume and destroy are also passed to the debug service.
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

public class MovieALCallbacks implements Application.ActivityLifecycleCallbacks {
    @NonNull
    private ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Started minus stopped activities; zero means none is visible.
     */
    private int startedCount = 0;

    @Nullable
    public Activity getLastActivity(){
        if (activities.size() == 0) {
            return null;
        }
        // Can be null when the newest entry has been collected, even if older entries are still
        // alive.
        return activities.get(activities.size() - 1).get();
    }

    @Nullable
    public Activity getTopActivity() {
        Activity ret = null;
        if (activities.size() == 0)
            return ret;
        // Walks from newest to oldest and stops at the first live, non-finishing activity; if none
        // qualifies, the result is whatever the oldest entry gives, which may be null or
        // finishing.
        for (int i = 1; i <= activities.size(); ++i) {
            ret = activities.get(activities.size() - i).get();
            if (ret != null && !ret.isFinishing())
                break;
        }
        return ret;
    }

    public boolean hasActivity(Class clazz){
        Activity tmpA;
        for (WeakReference<Activity> a : activities) {
            tmpA = a.get();
            // Matches by class name, so instances of a subclass do not count.
            if (tmpA != null && TextUtils.equals(tmpA.getClass().getName(), clazz.getName())) {
                return true;
            }
        }
        return false;
    }

    public void finishActivities(Class clazz) {
        if (activities.size() == 0) return;
        Activity ret = null;
        for (int i = 1; i <= activities.size(); i++) {
            ret = activities.get(activities.size() - i).get();
            if (ret != null && !ret.isFinishing()) {
                if (ret.getClass() == clazz){
                    // The entry stays in the list until onActivityDestroyed removes it.
                    ret.finish();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @NonNull Bundle bundle) {
        MovieAppInfo.getInstance().getDebugService().onActivityCreate(activity, bundle);
        activities.add(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Intent i1 = new Intent("com.alipay.mobile.framework.ACTIVITY_RESUME");
        i1.putExtra("activity_name", activity.getComponentName().getClassName());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i1);

        MovieAppInfo.getInstance().getDebugService().onActivityResume(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // With two started activities, the first stop leaves 1 and sends nothing; the second
        // reaches 0 and broadcasts.
        if(--startedCount==0)
        {
            Intent i2 = new Intent("com.alipay.mobile.framework.USERLEAVEHINT");
            i2.putExtra("activity_name", activity.getComponentName().getClassName());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(i2);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        MovieAppInfo.getInstance().getDebugService().onActivityDestroy(activity);

        for (int i = 0; i < activities.size(); i++) {
            if (activity == activities.get(i).get()){
                activities.remove(i);
                break;
            }
        }
    }
}
