/*
 * Startup task typed to ECacheDelegate that reports a fixed name; its init hook reads neither the
 * application nor the options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ECacheDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * ECache
 */
public class InitECacheTask extends DelegateTask<ECacheDelegate> {
    /**
     * Hard-coded name matching the simple class name; a rename does not update it.
     */
    @Override
    public String getTaskName() {
        return "InitECacheTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
