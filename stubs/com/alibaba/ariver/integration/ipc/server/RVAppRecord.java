// Stand-in for the mini-app container (Ariver engine): the main process's record of a started mini-app
// (ids, params, the activity chosen for it).
package com.alibaba.ariver.integration.ipc.server;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.concurrent.atomic.AtomicLong;

public class RVAppRecord {
    private static final AtomicLong TOKENS = new AtomicLong(1);

    private final String appId;
    private final long startToken;
    private Bundle startParams;
    private Bundle sceneParams;
    private Class<? extends Activity> activityClz;
    private boolean taskRoot;
    private final long lastStartClientTimeStamp = SystemClock.elapsedRealtime();

    private RVAppRecord(String appId, Bundle startParams, Bundle sceneParams) {
        this.appId = appId;
        this.startParams = startParams;
        this.sceneParams = sceneParams;
        this.startToken = TOKENS.getAndIncrement();
    }

    public static RVAppRecord generate(String appId, Bundle startParams, Bundle sceneParams) {
        return new RVAppRecord(appId, startParams, sceneParams);
    }

    public String getAppId() { return appId; }
    public long getStartToken() { return startToken; }
    public Bundle getStartParams() { return startParams; }
    public void setStartParams(Bundle startParams) { this.startParams = startParams; }
    public Bundle getSceneParams() { return sceneParams; }
    public void setSceneParams(Bundle sceneParams) { this.sceneParams = sceneParams; }
    public Class<? extends Activity> getActivityClz() { return activityClz; }
    public void setActivityClz(Class<? extends Activity> activityClz) { this.activityClz = activityClz; }
    public boolean isTaskRoot() { return taskRoot; }
    public void setTaskRoot(boolean taskRoot) { this.taskRoot = taskRoot; }
    public long getLastStartClientTimeStamp() { return lastStartClientTimeStamp; }

    /** No client process reports ready here. */
    public boolean isReceivedRemoteReady() { return false; }

    public ActivityManager.RunningTaskInfo getRunningTaskInfo() { return null; }

    /** No app info is fetched here. */
    public AppModel getAppModel() { return null; }
}
