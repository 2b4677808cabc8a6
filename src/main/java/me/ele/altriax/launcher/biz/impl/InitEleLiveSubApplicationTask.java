/*
 * Startup task typed to SubApplicationDelegate, the type shared by the Havana tasks here, that
 * reports a fixed name and leaves both init arguments unused.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.SubApplicationDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * eleliveSubApplication
 */
public class InitEleLiveSubApplicationTask extends DelegateTask<SubApplicationDelegate> {
    /**
     * Returns a literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitEleLiveSubApplicationTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
