// Stand-in for the video playback service's anti-theft logging (com.youku.upsplayer.util): analytics are accepted and dropped.
package com.youku.upsplayer.util;

import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.upsplayer.module.AntiTheftChainUtLogType;

public final class AntiTheftChainUtUtil {
    public static void utlog(AntiTheftChainClientType clientType, AntiTheftChainUtLogType logType, Object info) {
    }
}
