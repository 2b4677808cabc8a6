/*
 * Groups five two-value enums that name option kinds: network, play type, scene, play-info source
 * and stream format.
 */
package com.youku.playerservice.axp.axpinterface;

/**
 * Stand-in: the player engine's option kinds.
 */
public interface PlayDefinition {
    enum NetworkType {
        HTTP,
        HTTPS
    }

    enum PlayType {
        VOD,
        LIVE
    }

    enum PlayScene {
        LONG_VIDEO,
        SHORT_VIDEO
    }

    enum PlayInfoType {
        UPS,
        URL
    }

    /**
     * BitStream.getPlayFormat returns one of these two.
     */
    enum PlayFormat {
        HLS,
        CMAF
    }
}
