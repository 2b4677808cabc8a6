/*
 * Classifies media urls from the lowercased url text and its parsed path. isM3u8Type spots HLS
 * playlists, isMp4Type spots direct mp4 or ts files, and isUrlValid decides whether the cache
 * accepts a url, admitting playlists only when the listener's isCacheM3u8 is true. Each method
 * first defers to $surgeonFlag when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.videocache.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.videocache.manager.IOrangeVideoCacheListener;

public class URLCheckUtils {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isM3u8Type(String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{str})).booleanValue();
        }
        // Only urls starting with "http" qualify, and this check is case-sensitive because it runs
        // before lowercasing.
        if (!TextUtils.isEmpty(str) && str.startsWith("http")) {
            String lowerCase = str.toLowerCase();
            String path = Uri.parse(lowerCase.trim()).getPath();
            if (!TextUtils.isEmpty(path)) {
                boolean isM3u8 = lowerCase.contains("type=m3u8") || lowerCase.endsWith(".m3u8") || lowerCase.endsWith(".m3u") || path.endsWith("m3u8") || path.endsWith(".m3u");
                // A path ending in .ts or .mp4 rules out a playlist even when the query contains
                // type=m3u8.
                if (isM3u8 && !path.endsWith(".ts") && !path.endsWith(".mp4")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMp4Type(String str) {
        String path;
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{str})).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        // Unlike isM3u8Type, this method does not require an http prefix.
        if (lowerCase.endsWith(".mp4") || lowerCase.endsWith(".ts") || lowerCase.contains("type=mp4")) {
            return true;
        }
        return lowerCase.contains("api.youku.com/videos/player/file?data=") || (!TextUtils.isEmpty((path = Uri.parse(lowerCase.trim()).getPath())) && (path.endsWith(".ts") || path.endsWith(".mp4")));
    }

    /**
     * Whether the url points to media the cache handles; m3u8 urls count only when the
     * listener enables m3u8 caching.
     */
    public static boolean isUrlValid(String str, IOrangeVideoCacheListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{str, listener})).booleanValue();
        }
        if (listener == null) {
            return false;
        }
        if (TextUtils.isEmpty(str) || !str.startsWith("http")) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        // Direct mp4 and ts urls pass whatever the listener says; only the m3u8 branches depend on
        // isCacheM3u8.
        if (lowerCase.endsWith(".mp4") || lowerCase.endsWith(".ts")) {
            return true;
        }
        if (listener.isCacheM3u8() && (lowerCase.endsWith(".m3u8") || lowerCase.endsWith(".m3u"))) {
            return true;
        }
        if (lowerCase.contains("type=mp4")) {
            return true;
        }
        if (listener.isCacheM3u8() && lowerCase.contains("type=m3u8")) {
            return true;
        }
        if (lowerCase.contains("api.youku.com/videos/player/file?data=")) {
            return true;
        }
        // Path checks run last, so a file name followed by a query, such as "/v.mp4?t=1", still
        // counts.
        String path = Uri.parse(lowerCase.trim()).getPath();
        if (!TextUtils.isEmpty(path) && (path.endsWith(".ts") || path.endsWith(".mp4"))) {
            return true;
        }
        return listener.isCacheM3u8() && (path.endsWith("m3u8") || path.endsWith(".m3u"));
    }
}
