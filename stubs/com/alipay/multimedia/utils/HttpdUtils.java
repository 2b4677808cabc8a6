// Stand-in for the media player kit (no package registry serves it): no music player, local proxy or media cache runs here.
package com.alipay.multimedia.utils;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

public class HttpdUtils {

    public static boolean isInMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** A path on the device (or a file: url) that exists. */
    public static boolean isLocalFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String file = path.startsWith("file://") ? path.substring(7) : path;
        return file.startsWith("/") && new java.io.File(file).exists();
    }

    /** A media file id rather than an address: no scheme and not a path. */
    public static boolean isFileId(String id) {
        return !TextUtils.isEmpty(id) && !id.contains("://") && !id.startsWith("/");
    }

    /** The download address of a file id; no media store is known here, so none. */
    public static String convertUrlByFileId(String fileId) {
        return null;
    }

    public static String extractDomain(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    /** The text after key up to end (or to the end of the text); null when key is absent. */
    public static String parseValue(String key, String text, String end) {
        int start = text.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int stop = text.indexOf(end, start);
        return stop < 0 ? text.substring(start) : text.substring(start, stop);
    }
}
