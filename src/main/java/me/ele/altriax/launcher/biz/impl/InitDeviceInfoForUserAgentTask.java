/*
 * Startup task typed to NetServiceDelegate, the delegate type InitENetCoreTask also uses, that
 * reports a fixed name and reads no init arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.NetServiceDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * deviceinfo
 */
public class InitDeviceInfoForUserAgentTask extends DelegateTask<NetServiceDelegate> {
    /**
     * Literal name equal to the simple class name.
     */
    @Override
    public String getTaskName() {
        return "InitDeviceInfoForUserAgentTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
