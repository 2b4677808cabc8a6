/*
 * Tags a media URL with a ykVideoShowType query parameter whose code marks the clip's slot, and
 * reads that code back. getVideoShowType extracts it with Uri, and isPreType and isMidType compare
 * the result with the constant codes.
 */
package com.youku.playerservice.axp.playinfo;

import android.net.Uri;
import android.text.TextUtils;

public enum VideoShowType {

    PRE_AD("2"),
    PRE_VIP("3"),
    Mid_Ad("4"),
    PRE_VIDEO("8");

    private String value;

    VideoShowType(String value) {
        this.value = value;
    }

    public String append(String url) {
        if (TextUtils.isEmpty(url)
                || !(url.toLowerCase().contains("http://")
                || url.toLowerCase().contains("https://"))) {
            return url;
        }
        boolean hasParam = url.contains("?");
        return url + (hasParam ? "&ykVideoShowType=" : "?ykVideoShowType=") + value;
    }

    public static boolean isPreType(String videoShowType) {
        // Codes "2", "3" and "8" count as pre types; null matches nothing.
        return PRE_AD.value.equals(videoShowType) || PRE_VIP.value.equals(videoShowType) || PRE_VIDEO.value.equals(videoShowType);
    }

    public static boolean isMidType(String videoShowType) {
        return Mid_Ad.value.equals(videoShowType);
    }

    public static String getVideoShowType(String mat) {
        Uri uri = Uri.parse(mat);
        return uri.getQueryParameter("ykVideoShowType");
    }
}
