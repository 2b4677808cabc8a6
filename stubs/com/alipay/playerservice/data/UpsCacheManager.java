package com.alipay.playerservice.data;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the wallet video SDK's cache of looked-up videos, by video id. */
public class UpsCacheManager {
    private static final Map<String, SdkVideoInfo> CACHE = new HashMap<String, SdkVideoInfo>();

    public static synchronized SdkVideoInfo get(String vid) {
        return CACHE.get(vid);
    }

    public static synchronized void put(String vid, SdkVideoInfo info) {
        CACHE.put(vid, info);
    }
}
