/*
 * Startup task typed to FoundationDelegate that supplies a fixed name; its init hook reads neither
 * the application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.FoundationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * Foundation
 */
public class InitFoundationTask extends DelegateTask<FoundationDelegate> {
    /**
     * Literal name equal to the simple class name; a rename does not change it.
     */
    @Override
    public String getTaskName() {
        return "InitFoundationTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
