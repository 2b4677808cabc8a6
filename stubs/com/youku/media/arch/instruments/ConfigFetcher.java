// Stand-in for the video SDK's remote-config reader (com.youku.media.arch.instruments): no remote config here, so every key answers its default.
package com.youku.media.arch.instruments;

public class ConfigFetcher {
    private static final ConfigFetcher INSTANCE = new ConfigFetcher();

    public static ConfigFetcher getInstance() {
        return INSTANCE;
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        return defaultValue;
    }
}
