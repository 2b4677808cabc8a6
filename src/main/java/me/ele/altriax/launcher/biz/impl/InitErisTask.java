/*
 * Startup task typed to RiskControlDelegate that supplies a fixed name; its init hook reads
 * neither the application nor the options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.RiskControlDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * Eris
 */
public class InitErisTask extends DelegateTask<RiskControlDelegate> {

    /**
     * Returns a literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitErisTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
