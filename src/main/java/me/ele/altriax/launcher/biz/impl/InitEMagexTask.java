/*
 * Startup task typed to LMagexDelegate, like InitEMagexDatabaseTask, that reports its own fixed
 * name and reads no init arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.LMagexDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * magex
 */
public class InitEMagexTask extends DelegateTask<LMagexDelegate> {
    /**
     * Name is a literal matching the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitEMagexTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
