/*
 * Keeps string settings in a map that native player code reads through the private getConfig
 * callback. init and deinit are native. The @Keep marks stop code shrinkers from removing or
 * renaming these members so native code can still find them.
 */
package com.youku.alixplayer;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

public class ConfigCenter extends IConfigCenter {
    private Map<String, String> extConfigMap = new HashMap<>();

    public ConfigCenter() {
        super();
    }

    public void setExtConfigMap(Map<String, String> extConfigMap) {
        // A null or empty map is ignored and the current map stays. A non-empty map replaces the
        // reference, so later putConfig calls write into the caller's map object.
        if(extConfigMap == null || extConfigMap.isEmpty()) {
            return;
        }
        this.extConfigMap = extConfigMap;
    }

    public void putConfig(String key, String value) {
        extConfigMap.put(key, value);
    }

    /**
     * native回调，取业务配置
     */
    @Keep
    private String getConfig(String moduleName, String contextKey, String defaultValue) {
        // moduleName plays no part; the lookup uses contextKey alone. A key mapped to null returns
        // null, not defaultValue.
        if(extConfigMap != null && extConfigMap.containsKey(contextKey)) {
            return extConfigMap.get(contextKey);
        }
        return defaultValue;
    }

    @Override
    @Keep
    protected native long init();
    @Keep
    private native void deinit();
}
