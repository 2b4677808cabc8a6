/*
 * Keeps one process-wide record of the top activity and of the activity task's lifecycle. init
 * builds the instance, which asks ActivityManager for the top activity of the running task and
 * then registers an AppStatsCallbacks object that is handed this instance, so lifecycle events
 * reach the static setters and the onActivityTask methods. Each of those methods stores a state
 * and the wall-clock time it was entered. getInstance returns null until init has been called.
 */
package com.taobao.barrier.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AppStatsCallbacks;
import unnamed.LifecycleDriver;

/**
 * 记录应用状态
 */
public class AppStats implements LifecycleDriver {

    private static volatile AppStats instance;
    private String topClassName;
    private String topShortClassName;
    private WeakReference<Activity> activityRef;
    /**
     * Starts as CREATED before any callback has fired; each time field stays -1 until its matching
     * onActivityTask method runs.
     */
    private ActivityTaskState taskState = ActivityTaskState.CREATED;
    private long startedTime = -1;
    private long createdTime = -1;
    private long stoppedTime = -1;
    private long destroyedTime = -1;
    /**
     * Built during field initialisation, which runs before the constructor body, so it already
     * exists when the constructor registers it.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new AppStatsCallbacks(this);

    public enum ActivityTaskState {
        CREATED, STARTED, STOPPED, DESTROYED
    }

    // 供生命周期回调读写私有状态
    public static String getTopClassName(AppStats stats) {
        return stats.topClassName;
    }

    public static String setTopClassName(AppStats stats, String topClassName) {
        stats.topClassName = topClassName;
        return topClassName;
    }

    public static WeakReference setActivityRef(AppStats stats, WeakReference activityRef) {
        stats.activityRef = activityRef;
        return activityRef;
    }

    public static String setTopShortClassName(AppStats stats, String topShortClassName) {
        stats.topShortClassName = topShortClassName;
        return topShortClassName;
    }

    /**
     * 初始化应用状态统计信息
     */
    public static void init(Application application) {

        // Each call builds a new instance, repeats the top-activity lookup and replaces the
        // previous instance.
        instance = new AppStats(application);
    }

    /**
     * 返回单例对象
     *
     * @return AppStats单例
     */
    public static AppStats getInstance() {
        return instance;
    }

    /**
     * 初始化状态统计信息
     */
    private AppStats(Application application) {
        try {
            ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most one task; when the list is null or empty no
            // exception occurs and both names stay null.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                ActivityManager.RunningTaskInfo task = runningTaskInfos.get(0);
                ComponentName topActivity = task.topActivity;
                topClassName = topActivity.getClassName();
                topShortClassName = topActivity.getShortClassName();
            }
        } catch (Exception e) {
            // Any exception, such as a null manager or topActivity, sets both names to the empty
            // string instead.
            String tag = BarrierManager.TAG;
            topClassName = topShortClassName = "";
        }
        // Registration follows the lookup and happens whether or not it succeeded, so lifecycle
        // tracking runs either way.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onApplicationCreate() {

    }

    @Override
    public void onActivityTaskCreate() {
        // Overwrites the previous state and time; no order of transitions is checked, so STOPPED
        // can follow CREATED directly.
        taskState = ActivityTaskState.CREATED;
        createdTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityTaskStart() {
        taskState = ActivityTaskState.STARTED;
        startedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityTaskStop() {
        taskState = ActivityTaskState.STOPPED;
        stoppedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityTaskDestroy() {
        taskState = ActivityTaskState.DESTROYED;
        destroyedTime = System.currentTimeMillis();
    }

}
