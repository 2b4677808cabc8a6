/*
 * Base for micro applications built from activities: create, start, restart, stop and destroy pass
 * straight to the matching abstract hook, with no state checks or enforced order. It stores the
 * app id given to setAppId, and saveState and restoreState do nothing unless a subclass overrides
 * them.
 */
package com.alipay.mobile.framework.app;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * A micro application made of activities: the framework's lifecycle calls are handed to the
 * on* hooks of the subclass.
 */
public abstract class ActivityApplication implements MicroApplication {
    private String appId;
    private boolean prevent;

    protected abstract void onCreate(Bundle bundle);

    protected abstract void onStart();

    protected abstract void onRestart(Bundle bundle);

    protected abstract void onStop();

    protected abstract void onDestroy(Bundle bundle);

    /**
     * Every instance returns the same process-wide context held by the launcher agent.
     */
    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    @Override
    public void create(Bundle bundle) {
        onCreate(bundle);
    }

    @Override
    public void start() throws AppLoadException {
        // start declares AppLoadException, but onStart declares none, so this call never throws
        // it.
        onStart();
    }

    @Override
    public void restart(Bundle bundle) {
        onRestart(bundle);
    }

    @Override
    public void stop() {
        onStop();
    }

    @Override
    public void destroy(Bundle bundle) {
        onDestroy(bundle);
    }

    @Override
    public void setIsPrevent(boolean prevent) {
        this.prevent = prevent;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void setAppId(String id) {
        appId = id;
    }

    @Override
    public void saveState(SharedPreferences.Editor editor) {
    }

    @Override
    public void restoreState(SharedPreferences store) {
    }
}
