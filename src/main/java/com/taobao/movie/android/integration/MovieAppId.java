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

}
