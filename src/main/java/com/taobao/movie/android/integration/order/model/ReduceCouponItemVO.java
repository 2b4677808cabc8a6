/*
 * Bundles a reduction item with separate coupon groups (cinema, general, seat-show, invalid and
 * coupon package). It also holds a status, text, expiry, usage tip, the total discount and a tag.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ReduceCouponItemVO implements Serializable {
    public Integer itemStatus;
    public String title;
    public String description;

    public ReduceItemVO reduceItem;
    public CouponItemVO cinemaCouponItem;
    public CouponItemVO generalCouponItem;
    public CouponItemVO seatShowCouponItem;
    public CouponItemVO invalidCouponItem;
    public CouponItemVO couponPackageItem;

    public String expireDate;

    public String useTip;

    //优惠券总共优惠的价格
    public int totalDiscount;

    public TagVo itemTag;
}
