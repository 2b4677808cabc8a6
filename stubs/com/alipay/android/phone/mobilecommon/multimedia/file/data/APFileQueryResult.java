// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.android.phone.mobilecommon.multimedia.file.data;

/** A cache lookup's answer: whether a file was found, and where. */
public class APFileQueryResult {
    public boolean success;
    public String path;
}
