/*
 * Startup task typed to MistDelegate, like InitDiaplayNodeClInitTask, that reports its own fixed
 * name and leaves the init arguments untouched.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.MistDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * display flex node
 */
public class InitDisplayFlexNodeClInitTask extends DelegateTask<MistDelegate> {
    /**
     * Literal name matching the simple class name, which keeps it distinct from the other
     * MistDelegate task.
     */
    @Override
    public String getTaskName() {
        return "InitDisplayFlexNodeClInitTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
