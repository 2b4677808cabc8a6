/*
 * Startup task typed to ApplicationDelegate that supplies a fixed name; its init hook leaves the
 * application and launch options untouched.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ApplicationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * ContextImpl files dir
 */
public class InitContextImplFilesDirTask extends DelegateTask<ApplicationDelegate> {

    /**
     * Public no-argument constructor; it sets no state.
     */
    public InitContextImplFilesDirTask() {
    }

    /**
     * Hard-coded to match the simple class name, so a class rename leaves the reported name
     * unchanged.
     */
    @Override
    public String getTaskName() {
        return "InitContextImplFilesDirTask";
    }

    @Override
    public void delegateInit(@NonNull final Application application, @NonNull HashMap<String, Object> launchOptions) {
    }
}
