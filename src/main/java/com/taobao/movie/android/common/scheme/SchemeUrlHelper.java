package com.taobao.movie.android.common.scheme;

/**
 * URLs of the app's own web pages.
 */
public class SchemeUrlHelper {

    /** The member centre page; opened from an order it shows no back button. */
    public static String getMemberCenterUrl(boolean openFromOrder) {
        return PageRouter.getMemberCenterUrl(openFromOrder);
    }
}
