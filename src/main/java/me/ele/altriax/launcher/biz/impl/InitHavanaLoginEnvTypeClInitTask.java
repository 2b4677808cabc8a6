/*
 * Startup task typed to SubApplicationDelegate, like the other Havana tasks, that supplies its own
 * fixed name; its init hook reads neither argument.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.SubApplicationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * HavanaLoginEnvType
 */
public class InitHavanaLoginEnvTypeClInitTask extends DelegateTask<SubApplicationDelegate> {
    /**
     * Returns a literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitHavanaLoginEnvTypeClInitTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
