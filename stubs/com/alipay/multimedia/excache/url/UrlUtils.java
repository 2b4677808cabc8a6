// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.excache.url;

public class UrlUtils {

    /** The kind of local address to build; there is one kind here. */
    public static int obtainUrlType(boolean isFileId, boolean isEncrypt) {
        return 0;
    }
}
