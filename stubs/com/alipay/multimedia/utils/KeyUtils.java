// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.utils;

public class KeyUtils {

    /** The cache key of a file: its id, else its url. */
    public static String getCacheKey(String fileId, String url) {
        return fileId != null ? fileId : url;
    }
}
