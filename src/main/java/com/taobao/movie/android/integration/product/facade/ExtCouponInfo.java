/*
 * Same shape as BizCouponsListMo and BizCouponInfo, with counts, the action button and the coupon
 * list, here named coupons.
 */
package com.taobao.movie.android.integration.product.facade;

import com.taobao.movie.android.integration.product.model.BizCouponsListMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.util.List;

public class ExtCouponInfo {
    public int availableCount;
    public int beingExpiredCount;
    public List<BizCouponsMo> coupons;
    public BizCouponsListMo.ActionButton actionButton;
}
