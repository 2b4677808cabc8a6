// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.network;

public class NetDownloader {

    /** Whether the source answers range requests; no probe is sent, so no. */
    public static boolean checkRange(String url, String spmId) {
        return false;
    }
}
