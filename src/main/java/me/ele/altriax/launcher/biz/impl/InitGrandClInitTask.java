/*
 * Startup task typed to GrandDelegate, like InitFoundationOkHttpTask, that reports its own fixed
 * name; its init hook reads neither argument.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.GrandDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * grand
 */
public class InitGrandClInitTask extends DelegateTask<GrandDelegate> {
    /**
     * Literal name identical to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitGrandClInitTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
