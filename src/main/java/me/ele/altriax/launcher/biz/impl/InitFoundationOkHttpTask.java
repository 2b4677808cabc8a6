/*
 * Startup task typed to GrandDelegate, shared with InitGrandClInitTask, that reports a fixed name
 * and leaves both init arguments unused.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.GrandDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * OkHttp
 */
public class InitFoundationOkHttpTask extends DelegateTask<GrandDelegate> {
    /**
     * Hard-coded name matching the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitFoundationOkHttpTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
