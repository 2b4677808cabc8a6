/*
 * Startup task typed to ElemeAdapterDelegate that supplies a fixed name; its init hook reads
 * neither the application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.ElemeAdapterDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * adapter
 */
public class InitElemeAdapterTask extends DelegateTask<ElemeAdapterDelegate> {
    /**
     * Hard-coded name matching the simple class name; renaming the class leaves it unchanged.
     */
    @Override
    public String getTaskName() {
        return "InitElemeAdapterTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
