/*
 * Holds the namespace and experiment names that AgooUtil passes to ABTest to pick a notification
 * style.
 */
package com.taobao.movie.android.common.abtest;

/**
 * Abtest helper
 */
public class AbtestHelperForPush extends AbtestBaseHelper{

    public static String namespace = "tbmovie4androidtest";

    public static String pushExperiment = "tbmovieAndroidPushTest";
}
