package com.taobao.movie.android.common.theme;

import com.taobao.movie.android.utils.FileUtil;

public class DiverseSkinCacheUtil {
    public static Object loadCache() {
        return FileUtil.readObject(FileUtil.getFilePath("DiverseSkinCacheUtil"), 0);
    }
}
