package com.taobao.soloader;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

public class SoLoader {
    public static volatile boolean initialized;

    public interface LoadSoCallBack {
        void onFailed(SoLoadHelper.LoadError failCode);

        void onSucceed();
    }

    /**
     * Runs once per process: the volatile flag stops repeat calls. A null app leaves the flag
     * unset, so a later call can retry.
     */
    public static void init(Application app) {
        if (initialized) {
            return;
        }
        if (app == null) {
            SoLog.error("soLoader init failed cause app is null");
            return;
        }
        initialized = true;
        // Initialization runs on the loader's thread pool, so init returns before loading
        // finishes.
        SoThreadPool.execute(new SoLoader$1(app), "soLoader init");
    }

    /**
     * Hands the JSON config to the ConfigManager singleton to update it.
     */
    public static void applyConfig(JSONObject config) {
        ConfigManager.getInstance().updateConfig(config);
    }
}
