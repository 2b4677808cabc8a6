/*
 * Turns an image URL into a sized variant: the requested pixel size is rounded up to a fixed
 * bucket, any "_1."/"_2."/"_3." marker is stripped, one host name is swapped, and a size postfix
 * is appended.
 */
package com.selvanix.sdk.utils;

import android.text.TextUtils;

public class ImageUtil {

    private static final int[] IMAGE_SIZES = {80, 120, 220, 330, 400, 640, 720};

    private static final int ORIGIN_SIZE = Integer.MAX_VALUE;

    private static final String POSTFIX_TEMP = "@!c-S-S";

    private static String genPostfix(int size) {
        if (size == ORIGIN_SIZE) {
            return "";
        } else {
            return POSTFIX_TEMP.replace("S", String.valueOf(size));
        }
    }

    /**
     * Picks the smallest bucket not below size. For example, 300 gives 330 and the postfix
     * "@!c-330-330". A size of -1, or anything above 720, keeps the original with no postfix. A
     * null or empty url returns null.
     */
    public static String transferImgUrl(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int targetSize = ORIGIN_SIZE;
        if (size != -1) {
            for (int i = 0; i < IMAGE_SIZES.length; i++) {
                if (size <= IMAGE_SIZES[i]) {
                    targetSize = IMAGE_SIZES[i];
                    break;
                }
            }
        }
        return transferImgUrl(url, genPostfix(targetSize));
    }

    private static String transferImgUrl(String url, String postfix) {
        url = url.replaceAll("_[123]\\.", ".");
        url = url.replace("img.media.example", "pic.media.example");
        return url + postfix;
    }
}
