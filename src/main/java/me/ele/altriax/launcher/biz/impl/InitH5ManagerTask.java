/*
 * Startup task typed to H5ManagerDelegate that supplies a fixed name; its init hook uses neither
 * the application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.H5ManagerDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * H5Manager
 */
public class InitH5ManagerTask extends DelegateTask<H5ManagerDelegate> {
    /**
     * Hard-coded name matching the simple class name, unchanged by a class rename.
     */
    @Override
    public String getTaskName() {
        return "InitH5ManagerTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
