package com.alibaba.ariver.kernel.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URI;

/**
 * Url helpers of the mini-app container.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The parsed url, or null for empty or unparseable text. */
    public static Uri parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url);
        } catch (Exception e) {
            RVLogger.e("AriverKernel:UrlUtils", "parseUrl " + url, e);
            return null;
        }
    }

    /** The part after '#', or null when there is none. */
    public static String getHash(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('#');
        return index < 0 ? null : url.substring(index + 1);
    }

    /** The second url resolved against the first; the second as it is when that fails. */
    public static String mergeUrl(String base, String url) {
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            return URI.create(base).resolve(url).toString();
        } catch (Exception e) {
            return url;
        }
    }
}
