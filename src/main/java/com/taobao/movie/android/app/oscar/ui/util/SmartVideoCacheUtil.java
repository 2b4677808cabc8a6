package com.taobao.movie.android.app.oscar.ui.util;

import com.taobao.movie.appinfo.util.FileUtil;

public class SmartVideoCacheUtil {

    /**
     * Both methods must use the same "smartvideocache" name so readCache finds what writeCache
     * stored.
     */
    public static void writeCache(Object movies) {
        String cacheFile = FileUtil.getCachePath("smartvideocache");
        FileUtil.writeObject(movies, cacheFile);
    }

    public static Object readCache() {
        String cacheFile = FileUtil.getCachePath("smartvideocache");
        return FileUtil.readObject(cacheFile, 7);
    }
}
