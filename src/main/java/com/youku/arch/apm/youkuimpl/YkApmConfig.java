/*
 * Holds APM configuration strings in a concurrent map. The map is seeded from SharedPreferences by
 * loadLocalData and refreshed by Orange pushes through onConfigUpdate. loadLocalData must run
 * first: it fills the map with the mmdog, skate and Judge keys, and onConfigUpdate only rewrites
 * keys already present, so before loading a push changes nothing. On a push, each value for the
 * updated namespace is copied into both the map and that namespace's preferences file.
 * getStringConf reads the map and falls back to the caller's default when a value is missing or
 * empty.
 */
package com.youku.arch.apm.youkuimpl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.youku.arch.apm.core.APM;
import com.youku.arch.apm.core.ApmConfig;
import com.youku.arch.apm.skate.SkateConfig;
import com.youku.arch.judge.JudgeConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApmDebug;
import unnamed.ErrorLogger3;

/**
 * Single-constant enum, so instance is the only config object and is the listener that
 * registerOrangeListener registers.
 */
public enum YkApmConfig implements OrangeConfigListenerV1, ApmConfig {
    instance;

    private final String ORANGE_NAME_SPACE = "ykApm";
    private final String ORANGE_NAME_SPACE_JUDGE = "Judge";

    /**
     * ConcurrentHashMap rejects null values, which is why every load and update path below turns
     * null into "".
     */
    private final Map<String, String> configs = new ConcurrentHashMap<>();

    @Override
    public String getStringConf(String l, String b) {
        // debug builds use fixed values for these keys
        if (ApmDebug.isDebug()) {
            // In debug builds these two keys return fixed values before the map is read, so pushed
            // or stored values for them are ignored.
            if ("checkDelay".equals(l)) {
                return "3000";
            } else if ("permitHit".equals(l)) {
                return "100";
            }
        }

        String v = configs.get(l);
        // Empty strings count as unset: if permitHit is stored as "" and b is "50", outside debug
        // the result is "50".
        if (!TextUtils.isEmpty(v)) {
            return v;
        }
        return b;
    }

    public void loadLocalData(Context context) {
        // Uses the preferences file named after the ykApm namespace, the same file onConfigUpdate
        // writes for that namespace, so pushed values are read back on the next load.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(ORANGE_NAME_SPACE, Context.MODE_PRIVATE);
        String mmdog_checkpoints = sharedPreferences.getString("mmdog_checkpoints", "");
        if (mmdog_checkpoints == null) {
            configs.put("mmdog_checkpoints", "");
        } else {
            configs.put("mmdog_checkpoints", mmdog_checkpoints);
        }

        String mmdog_enabled = sharedPreferences.getString("mmdog_enabled", "");
        if (mmdog_enabled == null) {
            configs.put("mmdog_enabled", "");
        } else {
            configs.put("mmdog_enabled", mmdog_enabled);
        }

        String mmdog_page_black_list = sharedPreferences.getString("mmdog_page_black_list", "");
        if (mmdog_page_black_list == null) {
            configs.put("mmdog_page_black_list", "");
        } else {
            configs.put("mmdog_page_black_list", mmdog_page_black_list);
        }

        for (String key : SkateConfig.getSkateKeys()) {
            String configItem = sharedPreferences.getString(key, "");
            if (configItem == null) {
                configs.put(key, "");
            } else {
                configs.put(key, configItem);
            }
        }

        // Judge keys live in a separate file named after the Judge namespace, matching where
        // onConfigUpdate stores Judge pushes.
        SharedPreferences judgeSp = context.getApplicationContext().getSharedPreferences(ORANGE_NAME_SPACE_JUDGE, Context.MODE_PRIVATE);
        for (String key : JudgeConfig.keyArray()) {
            String configItem = judgeSp.getString(key, "");
            if (configItem == null) {
                configs.put(key, "");
            } else {
                configs.put(key, configItem);
            }
        }
    }

    @Override
    public void onConfigUpdate(String nameSpace, boolean isFromCache) {
        Map<String, String> config = OrangeConfig.getInstance().getConfigs(nameSpace);
        // With no config for the namespace, neither the map nor storage is touched.
        if (config == null) {
            return;
        }
        ErrorLogger3.logError("onConfigUpdate: ", nameSpace, ORANGE_NAME_SPACE);
        SharedPreferences preferences = APM.instance.getApplication().getSharedPreferences(nameSpace, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();

        // Every known key of the updated namespace is rewritten. Keys absent from the pushed config
        // become "", so readers fall back to defaults.
        for (String k : configs.keySet()) {
            // Keeps only keys of the pushed namespace: Judge keys for "Judge", all others for
            // "ykApm". For nameSpace "Judge" and k "mmdog_enabled", isJudgeKey gives false and the
            // equals check gives true; they differ, so the key is skipped.
            if (isJudgeKey(k) != ORANGE_NAME_SPACE_JUDGE.equals(nameSpace)) {
                continue;
            }
            String newInfo = config.get(k);
            if (newInfo == null) {
                newInfo = "";
            }
            configs.put(k, newInfo);
            edit.putString(k, newInfo);
        }
        // apply writes to disk in the background, but the map was already updated above, so
        // getStringConf sees new values at once.
        edit.apply();

        JudgeConfig.updateConfigs();
        SkateConfig.refresh();

    }

    /**
     * Linear scan over JudgeConfig.keyArray, run once for every map key on each push.
     */
    private boolean isJudgeKey(String k) {
        for (String key : JudgeConfig.keyArray()) {
            if (key.equals(k)) {
                return true;
            }
        }
        return false;
    }

    public void registerOrangeListener() {
        // One listener covers both namespaces; onConfigUpdate tells them apart by nameSpace.
        OrangeConfig.getInstance().registerListener(new String[]{ORANGE_NAME_SPACE, ORANGE_NAME_SPACE_JUDGE}, instance);
    }

}
