// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.utils;

import com.alipay.multimedia.common.logging.MLog;

public class MusicUtils {

    public static MLog getPlayLogger(String tag) {
        return MLog.getLogger(tag);
    }

    /** No protected music is played here. */
    public static boolean isEncrptedMusic(String spmId) {
        return false;
    }
}
