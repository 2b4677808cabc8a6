// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.mediaplayer.service.datasource;

/** Bytes of a media source that a caller hands over; there are none to save here. */
public class ByteHandler {

    public static boolean mediaSourceMode(ByteHandler handler) {
        return false;
    }

    public boolean needSaveFile() {
        return false;
    }

    public byte[] getBytes() {
        return null;
    }
}
