/*
 * Startup task typed to GandalfDelegate, shared with InitGandalfTask, that reports its own fixed
 * name and reads no init arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.GandalfDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * GandalfAsync
 */
public class InitGandalfAsyncTask extends DelegateTask<GandalfDelegate> {

    /**
     * Name literal matches the simple class name, keeping it distinct from InitGandalfTask's.
     */
    @Override
    public String getTaskName() {
        return "InitGandalfAsyncTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
