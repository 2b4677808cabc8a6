/*
 * Serializable bean of public string fields for a coupon notice, plus a shared, non-final static
 * SPRING_FESTIVAL value.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import java.io.Serializable;

public class CouponNotifyModel implements Serializable {
    public static String SPRING_FESTIVAL = "springFestival";
    public String buttonTxt;
    public String couponNotifyInfo;
    public String couponNotifyName;
    public String couponNotifyType;
    public String logo;
}
