/*
 * Startup task typed to SubApplicationDelegate, shared with the other Havana tasks, that reports a
 * fixed name and leaves the application and options untouched.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.SubApplicationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * HavanaSubApplication
 */
public class InitHavanaSubApplicationTask extends DelegateTask<SubApplicationDelegate> {
    /**
     * Name is a string literal matching the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitHavanaSubApplicationTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
