package com.youku.playerservice.axp.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: the stream names the player knows, with their quality. The engine's table is not part
 * of this build, so only names registered here are known; unknown streams are dropped by callers.
 */
public final class MediaMap {
    private static final Map<String, MediaInfo> MEDIA = new HashMap<>();

    private MediaMap() {
    }

    public static MediaInfo getMedia(String stream) {
        synchronized (MEDIA) {
            return MEDIA.get(stream);
        }
    }

    public static void register(String stream, Quality quality) {
        synchronized (MEDIA) {
            MEDIA.put(stream, new MediaInfo(stream, quality));
        }
    }
}
