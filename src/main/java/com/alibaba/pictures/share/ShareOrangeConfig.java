package com.alibaba.pictures.share;

/**
 * The channel configuration the host app hands in through {@link ShareManager.IOrangeConfig}.
 * The channel list is one string of channel codes, one hex digit each.
 */
public final class ShareOrangeConfig {

    private final ShareManager.IOrangeConfig config;

    ShareOrangeConfig(ShareManager.IOrangeConfig config) {
        this.config = config;
    }

    public String getShareChannelConfig() {
        return config.getShareChannelConfig();
    }
}
