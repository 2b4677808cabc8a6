/*
 * Startup task typed to DeadpoolDelegate that supplies a fixed name; its init hook reads neither
 * the application nor the options map.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.DeadpoolDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * deadpool
 */
public class InitDeadpoolClInitTask extends DelegateTask<DeadpoolDelegate> {

    /**
     * Public no-argument constructor with no setup of its own.
     */
    public InitDeadpoolClInitTask() {
    }

    /**
     * Literal name equal to the simple class name; it does not follow a rename.
     */
    @Override
    public String getTaskName() {
        return "InitDeadpoolClInitTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
