/*
 * Appends Alibaba Cloud OSS image-processing blur parameters to an image URL, with default radius
 * and sigma of 50.
 */
package com.taobao.movie.android.utils;

import android.text.TextUtils;

public class OSSBlurHelper {
    public static String getBlurUrl(String url) {
        return getBlurUrl(url, 50, 50);
    }

    /**
     * Example: "a.jpg" becomes "a.jpg?x-oss-process=image/blur,r_50,s_50", and a URL that already
     * has "?" gets "&" instead. An existing blur is not added twice, and an empty or null url
     * returns null.
     */
    static String getBlurUrl(String url, int r, int s) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder blurUrlBuilder = new StringBuilder(url);
        if (!url.contains("x-oss-process=image")) {
            if (url.contains("?")) {
                blurUrlBuilder.append("&");
            } else {
                blurUrlBuilder.append("?");
            }
            blurUrlBuilder.append("x-oss-process=image");
        }

        if (!url.contains("/blur,r_")) {
            blurUrlBuilder.append("/blur,r_" + r);
            blurUrlBuilder.append(",s_" + s);
        }
        return blurUrlBuilder.toString();
    }
}
