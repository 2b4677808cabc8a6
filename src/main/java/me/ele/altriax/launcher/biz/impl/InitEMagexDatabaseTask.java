/*
 * Startup task typed to LMagexDelegate, shared with InitEMagexTask, that supplies a fixed name and
 * leaves the init arguments untouched.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.LMagexDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * magexdatabase
 */
public class InitEMagexDatabaseTask extends DelegateTask<LMagexDelegate> {
    /**
     * Literal name equal to the simple class name, distinct from InitEMagexTask's.
     */
    @Override
    public String getTaskName() {
        return "InitEMagexDatabaseTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }
}
