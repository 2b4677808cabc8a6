/*
 * Startup task typed to NetServiceDelegate, also used by InitDeviceInfoForUserAgentTask, that
 * supplies a fixed name; its init hook reads neither argument.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.NetServiceDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * ENetCore
 */
public class InitENetCoreTask extends DelegateTask<NetServiceDelegate> {
    /**
     * Literal name identical to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitENetCoreTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {
    }
}
