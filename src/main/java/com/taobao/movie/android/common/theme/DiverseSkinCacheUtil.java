/*
 * Reads the cached skin object from the DiverseSkinCacheUtil cache file; DiverseFavorShinManager
 * casts the result to a list of skin models.
 */
package com.taobao.movie.android.common.theme;

import com.taobao.movie.android.utils.FileUtil;

public class DiverseSkinCacheUtil {
    public static Object loadCache() {
        return FileUtil.readObjectFromFile(FileUtil.getCacheFile("DiverseSkinCacheUtil"), 0);
    }
}
