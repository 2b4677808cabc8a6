package com.taobao.orange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote config client. There is no config server here: values come from the local store that
 * this class holds, and the caller's default when the store has none. No updates arrive.
 */
public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();

    /** namespace -> (key -> value) */
    private final Map<String, Map<String, String>> store = new HashMap<>();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    /** Short name of {@link #getInstance()}. */
    public static OrangeConfig a() {
        return INSTANCE;
    }

    public String getConfig(String group, String key, String defaultValue) {
        synchronized (store) {
            Map<String, String> configs = store.get(group);
            String value = configs == null ? null : configs.get(key);
            return value == null ? defaultValue : value;
        }
    }

    /** Short name of {@link #getConfig(String, String, String)}. */
    public String a(String group, String key, String defaultValue) {
        return getConfig(group, key, defaultValue);
    }

    /** The namespace's configs, or null when the store holds none. */
    public Map<String, String> getConfigs(String group) {
        synchronized (store) {
            Map<String, String> configs = store.get(group);
            return configs == null ? null : Collections.unmodifiableMap(new HashMap<>(configs));
        }
    }

    /** Asks the server for new configs at once; there is no server here, so nothing changes. */
    public void forceCheckUpdate() {
    }

    /** No server pushes updates here, so a listener is never called. */
    public void registerListener(String[] namespaces, OConfigListener listener, boolean append) {
    }

    /** No server pushes updates here, so a listener is never called. */
    public void registerListener(String[] namespaces, OrangeConfigListenerV1 listener) {
    }
}
