/*
 * Startup task typed to MistDelegate, shared with InitDisplayFlexNodeClInitTask, that supplies a
 * fixed name; its init hook reads neither argument.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.MistDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * display
 */
public class InitDiaplayNodeClInitTask extends DelegateTask<MistDelegate> {
    /**
     * Returns the class's simple name spelled exactly as the class is declared.
     */
    @Override
    public String getTaskName() {
        return "InitDiaplayNodeClInitTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {
    }
}
