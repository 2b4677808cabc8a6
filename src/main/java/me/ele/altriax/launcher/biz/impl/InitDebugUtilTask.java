/*
 * Startup task typed to DebugUtilDelegate that reports a fixed name and leaves both init arguments
 * untouched when run.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.DebugUtilDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * DebugUtil
 */
public class InitDebugUtilTask extends DelegateTask<DebugUtilDelegate> {
    /**
     * Returns a literal copy of the simple class name, so the reported name is independent of the
     * class name at runtime.
     */
    @Override
    public String getTaskName() {
        return "InitDebugUtilTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
