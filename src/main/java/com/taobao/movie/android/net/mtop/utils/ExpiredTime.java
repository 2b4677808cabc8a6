/*
 * Expiry durations in milliseconds: three hours, one day and five minutes.
 */
package com.taobao.movie.android.net.mtop.utils;

public class ExpiredTime {
    public static long EXPIRED_TIME_3_HOURS = 3600 * 1000 * 3;

    public static long EXPIRED_TIME_24_HOURS = 3600 * 1000 * 24;

    public static long EXPIRED_TIME_5_MINUTES = 5000 * 60;
}
