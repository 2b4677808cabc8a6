/*
 * Saves one object to a cache file named "smartvideocache" and reads it back. Both methods resolve
 * that same file through FileUtil, so readCache looks up whatever writeCache last stored there.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import com.taobao.movie.android.utils.FileUtil;

import java.io.File;

public class SmartVideoCacheUtil {

    public static void writeCache(Object movies) {
        File cacheFile = FileUtil.getCacheFile("smartvideocache");
        FileUtil.writeObjectAsync(movies, cacheFile);
    }

    public static Object readCache() {
        File cacheFile = FileUtil.getCacheFile("smartvideocache");
        return FileUtil.readObjectFromFile(cacheFile, 7);
    }
}
