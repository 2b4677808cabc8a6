/*
 * Opens the source with MediaMetadataRetriever and reads the duration, width and height strings as
 * numbers, with 0 for a missing or non-numeric value. Any runtime failure yields null, and the
 * retriever is released on every path.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Reads a video's length and size from its file or url.
 */
public final class VideoInfoUtil {

    /** A video's length in milliseconds and its size in pixels. */
    public static class VideoParams {
        public long duration;
        public int width;
        public int height;
    }

    private VideoInfoUtil() {
    }

    /** The video's parameters, or null when it cannot be read. */
    public static VideoParams parseVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network urls use the overload that takes a header map, which is empty here. Anything
            // else is read as a local path.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            VideoParams params = new VideoParams();
            params.duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Width and height are parsed as long and then cast to int. For example, "1920" gives
            // 1920, but a missing key gives 0, so a result can have zero size.
            params.width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            params.height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return params;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The release is wrapped so that a failure there cannot replace the returned params or
            // the null.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    private static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
