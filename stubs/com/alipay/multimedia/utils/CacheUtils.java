// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.utils;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;

import java.io.File;

/** The media cache: there is none, so nothing is found and nothing is saved (null path). */
public class CacheUtils {

    public interface ISaveBytes {
        void onSaveFinished(String path);
    }

    public static boolean availableFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static APFileQueryResult queryCacheResult(String cacheKey, String fileId) {
        return null;
    }

    public static String saveFile(byte[] bytes, String url, String spmId) {
        return null;
    }
}
