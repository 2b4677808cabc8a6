/*
 * Startup task typed to GandalfDelegate, like InitGandalfAsyncTask, that supplies a fixed name and
 * leaves the init arguments untouched.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.GandalfDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * Gandalf
 */
public class InitGandalfTask extends DelegateTask<GandalfDelegate> {

    /**
     * Returns a literal equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitGandalfTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
