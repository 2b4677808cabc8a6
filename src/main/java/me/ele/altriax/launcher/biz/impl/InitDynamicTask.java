/*
 * Startup task typed to DynamicDelegate, like InitDynamicFileCacheClInitTask, that supplies its
 * own fixed name and leaves both init arguments unused.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.DynamicDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * dynamic
 */
public class InitDynamicTask extends DelegateTask<DynamicDelegate> {
    /**
     * Returns a literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitDynamicTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
