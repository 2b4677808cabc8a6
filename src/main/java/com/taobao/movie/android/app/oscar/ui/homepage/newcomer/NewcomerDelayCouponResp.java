/*
 * Holds a boolean result and an expiry time string, kept by @Keep.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.support.annotation.Keep;

import com.android.alibaba.ip.runtime.IpChange;

@Keep
public class NewcomerDelayCouponResp {
    public static transient volatile IpChange $ipChange;
    public String gmtExpire;
    public boolean result;
}
