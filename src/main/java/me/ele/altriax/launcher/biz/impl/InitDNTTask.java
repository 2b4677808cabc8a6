/*
 * Startup task typed to DNTDelegate that reports a fixed name and does nothing with the
 * application or launch options when initialized.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.DNTDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * DNT
 */
public class InitDNTTask extends DelegateTask<DNTDelegate> {
    /**
     * Name is a string literal matching the class's simple name.
     */
    @Override
    public String getTaskName() {
        return "InitDNTTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
