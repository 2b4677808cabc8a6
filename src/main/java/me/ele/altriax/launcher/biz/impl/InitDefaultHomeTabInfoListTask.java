/*
 * Startup task typed to HomeActivityDelegate that supplies a fixed name; its init hook uses
 * neither the application nor the launch options.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.HomeActivityDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * DefaultHomeTabInfoList
 */
public class InitDefaultHomeTabInfoListTask extends DelegateTask<HomeActivityDelegate> {

    /**
     * Public no-argument constructor; it holds no setup.
     */
    public InitDefaultHomeTabInfoListTask() {
    }

    /**
     * Hard-coded name matching the simple class name, unaffected by renaming the class.
     */
    @Override
    public String getTaskName() {
        return "InitDefaultHomeTabInfoListTask";
    }

    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> launchOptions) {

    }

}
