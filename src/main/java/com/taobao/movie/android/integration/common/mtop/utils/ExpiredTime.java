/*
 * Three public, non-final durations in milliseconds: 24 hours is 86,400,000, 5 minutes is 300,000
 * and 3 hours is 10,800,000.
 */
package com.taobao.movie.android.integration.common.mtop.utils;

import com.android.alibaba.ip.runtime.IpChange;

public class ExpiredTime {
    public static transient volatile IpChange $ipChange;

    public static long EXPIRED_TIME_24_HOURS = 24 * 60 * 60L * 1000L;
    public static long EXPIRED_TIME_5_MINUTES = 5 * 60L * 1000L;
    public static long EXPIRED_TIME_3_HOURS = 3 * 60 * 60 * 1000L;
}
