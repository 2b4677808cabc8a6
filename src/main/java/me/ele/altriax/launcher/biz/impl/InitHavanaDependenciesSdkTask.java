/*
 * Startup task typed to SubApplicationDelegate, one of several Havana tasks sharing that type,
 * that reports a fixed name and reads no init arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.SubApplicationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * HavanaDependenciesSdk
 */
public class InitHavanaDependenciesSdkTask extends DelegateTask<SubApplicationDelegate> {
    /**
     * Literal name equal to the simple class name, distinct from the other Havana tasks' names.
     */
    @Override
    public String getTaskName() {
        return "InitHavanaDependenciesSdkTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
