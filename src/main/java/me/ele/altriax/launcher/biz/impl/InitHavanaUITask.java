/*
 * Startup task typed to SubApplicationDelegate, like the other Havana tasks, that supplies a fixed
 * name; its init hook reads no arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.SubApplicationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * HavanaUITask
 */
public class InitHavanaUITask extends DelegateTask<SubApplicationDelegate> {
    /**
     * Literal name identical to the simple class name; renaming the class does not update it.
     */
    @Override
    public String getTaskName() {
        return "InitHavanaUITask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
