// Stand-in for the video SDK's remote-config service (com.youku.arch.beast): no remote config is fetched, so every lookup answers the caller's default.
package com.youku.arch.beast.apas.remote;

public final class ApasServiceManager {

    private static final ApasServiceManager INSTANCE = new ApasServiceManager();

    private ApasServiceManager() {
    }

    public static ApasServiceManager getInstance() {
        return INSTANCE;
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        return defaultValue;
    }
}
