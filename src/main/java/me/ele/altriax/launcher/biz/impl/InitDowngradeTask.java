/*
 * Startup task typed to DowngradeDelegate that supplies a fixed name; its init hook reads neither
 * the application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.DowngradeDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * downgrade
 */
public class InitDowngradeTask extends DelegateTask<DowngradeDelegate> {
    /**
     * Name is a string literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitDowngradeTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
