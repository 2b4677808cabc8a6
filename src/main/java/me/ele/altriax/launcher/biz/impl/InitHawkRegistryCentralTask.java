/*
 * Startup task typed to MLauncheDelegate rather than HawkDelegate, that supplies a fixed name and
 * leaves both init arguments unused.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.MLauncheDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * Central
 */
public class InitHawkRegistryCentralTask extends DelegateTask<MLauncheDelegate> {
    /**
     * Hard-coded name matching the simple class name, distinct from InitHawkRCMapTask's.
     */
    @Override
    public String getTaskName() {
        return "InitHawkRegistryCentralTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
