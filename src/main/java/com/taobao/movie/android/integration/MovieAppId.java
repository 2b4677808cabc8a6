package com.taobao.movie.android.integration;

/**
 * The fields are not final, so any code can reassign these ids at runtime.
 */
public class MovieAppId {
    public static String HOME = "home";
    public static String TINYINSIDE = "tbmoviemini";
    public static String MIXEDH5 = "mixedh5";
    public static String H5CONTAINER = "h5container";
    public static String DEBUG = "debug";
    public static String BLANK = "blank";
    /*
     * The feature apps' ids. The app registrations (each module's MetaInfo) and the page-name map
     * (unnamed.RequestCodes) read the same fields, so only their being distinct matters.
     */
    public static String ORDER_UI = "orderui";
    public static String OSCAR_UI = "oscarui";
    public static String PRODUCT = "product";
    public static String SETTINGS = "settings";
    public static String PROFILE = "profile";
    public static String SEAT_UI = "seatui";

}
