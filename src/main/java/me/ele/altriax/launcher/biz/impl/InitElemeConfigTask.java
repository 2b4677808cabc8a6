/*
 * Startup task typed to ElemeConfigDelegate that supplies a fixed name; its init hook leaves the
 * application and launch options untouched.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ElemeConfigDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * elemeconfig
 */
public class InitElemeConfigTask extends DelegateTask<ElemeConfigDelegate> {
    /**
     * Name is a string literal matching the simple class name, unaffected by a rename.
     */
    @Override
    public String getTaskName() {
        return "InitElemeConfigTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
