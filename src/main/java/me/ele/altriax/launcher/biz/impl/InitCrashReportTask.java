/*
 * Startup task typed to CrashReportDelegate that supplies a fixed name; running its init hook
 * reads neither argument.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.CrashReportDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * crashreport
 */
public class InitCrashReportTask extends DelegateTask<CrashReportDelegate> {
    /**
     * Returns a literal equal to the simple class name, so it stays fixed if the class is renamed.
     */
    @Override
    public String getTaskName() {
        return "InitCrashReportTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {
    }
}
