/*
 * Startup task typed to ElemeAppRuntimeDelegate that reports a fixed name and does nothing with
 * the application or options map when run.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ElemeAppRuntimeDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * ElemeAppRuntime
 */
public class InitElemeAppRuntimeTask extends DelegateTask<ElemeAppRuntimeDelegate> {
    /**
     * Literal name equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitElemeAppRuntimeTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
