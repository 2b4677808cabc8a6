// Stand-in for the video playback service's anti-theft log kinds (com.youku.upsplayer.module).
package com.youku.upsplayer.module;

public enum AntiTheftChainUtLogType {
    CKEYERROR,
    VODSTART
}
