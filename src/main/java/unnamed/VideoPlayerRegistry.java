package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The playing videos by their video URL, so that a pushed message (DWPowerMsgService) finds the
 * player it is for. getHandle gives null for a URL that no player registered.
 */
public final class VideoPlayerRegistry {

    private static final Map<String, VideoPlayerHandle> HANDLES = new ConcurrentHashMap<>();

    private VideoPlayerRegistry() {
    }

    public static void register(String videoUrl, VideoPlayerHandle handle) {
        HANDLES.put(videoUrl, handle);
    }

    public static void unregister(String videoUrl) {
        HANDLES.remove(videoUrl);
    }

    public static VideoPlayerHandle getHandle(String videoUrl) {
        return HANDLES.get(videoUrl);
    }
}
