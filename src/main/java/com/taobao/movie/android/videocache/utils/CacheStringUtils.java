/*
 * Rewrites an HLS playlist so each segment line points at the local cache address instead of its
 * origin. It also stores the original text and the first segment line in an M3U8NewCacheData. Each
 * method first checks whether InstrumentAPI supports its key, and if so returns whatever
 * $surgeonFlag dispatches.
 */
package com.taobao.movie.android.videocache.utils;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.videocache.ProxyCacheUtils;
import com.taobao.movie.android.videocache.m3u8.M3U8NewCacheData;
import com.taobao.movie.android.videocache.manager.VideoCacheManager;

import java.util.StringTokenizer;

public class CacheStringUtils {
    private static transient ISurgeon $surgeonFlag;

    public static String getPrefix(String str) {
        return InstrumentAPI.support($surgeonFlag, "1") ? (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{str}) : TextUtils.isEmpty(str) ? "" : str.substring(0, str.lastIndexOf("/"));
    }

    /**
     * Rewrites every segment line of the playlist to go through the local proxy and
     * remembers the first segment line.
     */
    public static M3U8NewCacheData handleM3u8StringWithPrefix(String str, String playlistUrl) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (M3U8NewCacheData) $surgeonFlag.surgeon$dispatch("2", new Object[]{str, playlistUrl});
        }
        M3U8NewCacheData cacheData = new M3U8NewCacheData();
        cacheData.originalM3u8 = str;
        // Null, empty or whitespace-only input returns at once, with resultM3u8 and firstTsData
        // left unset.
        if (isNullOrEmptyStr(str)) {
            return cacheData;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The separator string is a set of delimiter characters, so empty lines are never returned
        // as tokens; whitespace-only lines are dropped by the check below.
        StringTokenizer stringTokenizer = new StringTokenizer(str, System.getProperty("line.separator"));
        boolean firstTsFound = false;
        while (stringTokenizer.hasMoreElements()) {
            String nextToken = stringTokenizer.nextToken();
            if (isNullOrEmptyStr(nextToken)) {
                continue;
            } else if (nextToken.startsWith("#")) {
                stringBuffer.append(nextToken);
                stringBuffer.append(System.getProperty("line.separator"));
            } else {
                if (nextToken.startsWith("http")) {
                    // An absolute segment url becomes the local address, then "/", then the
                    // encoded url, so the segment is requested from the local address instead of
                    // the origin.
                    stringBuffer.append(VideoCacheManager.getInstance().getLocalAddress());
                    stringBuffer.append("/");
                    stringBuffer.append(ProxyCacheUtils.encode(nextToken));
                    stringBuffer.append(System.getProperty("line.separator"));
                    if (!firstTsFound) {
                        cacheData.firstTsData = nextToken;
                        firstTsFound = true;
                    }
                } else {
                    // relative segment: resolve against the playlist's directory
                    String tsRewriteUriString = playlistUrl.substring(0, playlistUrl.lastIndexOf("/")) + "/" + nextToken;
                    stringBuffer.append(VideoCacheManager.getInstance().getLocalAddress());
                    stringBuffer.append("/");
                    stringBuffer.append(ProxyCacheUtils.encode(tsRewriteUriString));
                    stringBuffer.append(System.getProperty("line.separator"));
                    if (!firstTsFound) {
                        cacheData.firstTsData = nextToken;
                        firstTsFound = true;
                    }
                }
            }
        }
        // Every kept line, tag or segment, is followed by the separator, so the result also ends
        // with one.
        cacheData.resultM3u8 = stringBuffer.toString();
        return cacheData;
    }

    public static boolean isNullOrEmptyStr(String str) {
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{str})).booleanValue() : TextUtils.isEmpty(str) || str.trim().length() <= 0;
    }
}
