// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.common.config;

import com.alipay.multimedia.common.config.item.PlayerConf;

/** The kit's remote config; none arrives, so the defaults hold. */
public class ConfigCenter {

    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private final PlayerConf playerConf = new PlayerConf();

    public static ConfigCenter get() {
        return INSTANCE;
    }

    public PlayerConf getPlayerConfig() {
        return playerConf;
    }
}
