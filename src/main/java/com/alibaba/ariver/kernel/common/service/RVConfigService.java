package com.alibaba.ariver.kernel.common.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The switches of the mini-app container, by key, as the host's config center gives them.
 */
public interface RVConfigService {

    /** Told when a watched key changes. */
    interface OnConfigChangeListener {

        void onChange(String value);
    }

    /** The value, kept for the life of the process after the first read. */
    String getConfigWithProcessCache(String key, String defaultValue);

    void clearProcessCache();

    void putConfigCache(String key, String value);

    String getConfig(String key, String defaultValue);

    String getConfig(String key, String defaultValue, OnConfigChangeListener listener);

    boolean getConfigBoolean(String key, boolean defaultValue);

    JSONObject getConfigJSONObject(String key);

    JSONArray getConfigJSONArray(String key);
}
