package com.youku.playerservice.axp;

/**
 * Stand-in: the DRM key index and key the player is configured with.
 */
public class DrmConfig {
    private final String keyIndex;
    private final String key;

    public DrmConfig(String keyIndex, String key) {
        this.keyIndex = keyIndex;
        this.key = key;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public String getKey() {
        return key;
    }
}
