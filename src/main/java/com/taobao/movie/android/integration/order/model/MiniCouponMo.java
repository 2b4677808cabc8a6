/*
 * Holds one small coupon's display data as public fields. The two constants give 1 and 0 as state
 * values, and gmtExpire is a long.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class MiniCouponMo implements Serializable {
    public static final int STATE_HAS_GET = 1;
    public static final int STATE_HAS_NOT_GET = 0;
    public String backGroundPic;
    public int buttonStatus;
    public Integer costPrice;
    public long gmtExpire;
    public String logoUrl;
    public String lotteryMixId;
    public String subTitle;
    public String title;
}
