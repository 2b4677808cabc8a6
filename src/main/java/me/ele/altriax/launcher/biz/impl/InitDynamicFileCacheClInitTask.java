/*
 * Startup task typed to DynamicDelegate, shared with InitDynamicTask, that reports a fixed name
 * and reads no init arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.DynamicDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * DynamicFileCache
 */
public class InitDynamicFileCacheClInitTask extends DelegateTask<DynamicDelegate> {
    /**
     * Literal name identical to the simple class name, distinct from InitDynamicTask's.
     */
    @Override
    public String getTaskName() {
        return "InitDynamicFileCacheClInitTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
