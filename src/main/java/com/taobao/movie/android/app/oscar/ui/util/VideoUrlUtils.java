package com.taobao.movie.android.app.oscar.ui.util;

/**
 * The video address of a home banner, as {@link VideoUrlUtil#parseUrl(String)} reads it.
 */
public final class VideoUrlUtils {

    private VideoUrlUtils() {
    }

    public static String parseVideoUrl(String videoUrl) {
        return VideoUrlUtil.parseUrl(videoUrl);
    }
}
