/*
 * Startup task typed to ColumbusDelegate that reports a fixed name; when run, its init hook reads
 * neither the application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ColumbusDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * columbus
 *
 */
public class InitColumbusTask extends DelegateTask<ColumbusDelegate> {

    /**
     * Public no-argument constructor with no setup of its own.
     */
    public InitColumbusTask() {
    }

    /**
     * Literal name equal to the simple class name; renaming the class does not change it.
     */
    @Override
    public String getTaskName() {
        return "InitColumbusTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
