package com.alipay.mobile.artvccore.biz.config.item;

/**
 * The config value that matched this device for one key: the matched content (its first
 * character is the level), the key's default, and when it was parsed. DeviceConfigUtils caches
 * it per key and parses again once it is marked stale.
 */
public class DeviceConfig {
    public final String key;
    public String content;
    public String level;
    public String defaultVal;
    public long updateTime;
    private volatile boolean needUpdate;

    public DeviceConfig(String key) {
        this.key = key;
    }

    /** Records the parse time; the entry is fresh again. */
    public void updateTime() {
        updateTime = System.currentTimeMillis();
        needUpdate = false;
    }

    public boolean needUpdate() {
        return needUpdate;
    }

    /** Marks the entry stale: the next lookup parses the config again. */
    public void setNeedUpdate() {
        needUpdate = true;
    }

    @Override
    public String toString() {
        return "DeviceConfig{key=" + key + ", content=" + content + ", level=" + level
                + ", defaultVal=" + defaultVal + ", updateTime=" + updateTime + "}";
    }
}
