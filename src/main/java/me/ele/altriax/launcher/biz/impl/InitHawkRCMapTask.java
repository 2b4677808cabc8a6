/*
 * Startup task typed to HawkDelegate that reports a fixed name; its init hook reads neither the
 * application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.HawkDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * Hawk RC map
 */
public class InitHawkRCMapTask extends DelegateTask<HawkDelegate> {
    /**
     * Returns a literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitHawkRCMapTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
