/*
 * Runs page monitoring on a sampled share of app launches. AppContext is set up first because the
 * sampling read needs its context. On a passing draw, the page whitelist and startup task
 * executors run.
 */
package com.taobao.monitor.terminator;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import java.util.Map;
import java.util.Random;

import unnamed.AppContext;
import unnamed.ApmLogger2;
import unnamed.PageWhitelistExecutor;
import unnamed.StartupTaskExecutor;

@Keep
public class ApmGodEyeLauncher {

    private static final String TAG = "ApmGodEyeLauncher";

    public void init(Application application, Map<String, Object> config) {

        // 初始化Context
        AppContext.getInstance().init(application);

        float sampling = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext()).getFloat("ApmGodEyeLauncher", 1.0F);
        // nextFloat is in [0,1), so the default rate of 1.0 always passes. A stored rate of 0.25
        // passes about one launch in four, and a rate of 0 never passes.
        if (new Random().nextFloat() < sampling) {

            new PageWhitelistExecutor().execute();

            new StartupTaskExecutor(config).execute();
            ApmLogger2.log(TAG, "init success");
        }
    }

}
