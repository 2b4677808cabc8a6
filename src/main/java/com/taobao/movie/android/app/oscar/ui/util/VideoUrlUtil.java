package com.taobao.movie.android.app.oscar.ui.util;

import android.text.TextUtils;

/**
 * Reads the playable address out of a banner's video field.
 */
public final class VideoUrlUtil {

    private VideoUrlUtil() {
    }

    /**
     * The video's web address: an http(s) URL as it is, a scheme-less "//host/..." one with https;
     * null for an empty field or anything else, which the banners then show as a picture.
     */
    public static String parseUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return null;
        }
        String url = videoUrl.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return null;
    }
}
