/*
 * Plain wrapper of a coupon list with available and expiring counts and an action button; its
 * fields mirror BizCouponsListMo, and it is not Serializable.
 */
package com.taobao.movie.android.integration.product.facade;

import com.taobao.movie.android.integration.product.model.BizCouponsListMo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.util.List;

/**
 * 券列表包装类
 */
public class BizCouponInfo {
    public List<BizCouponsMo> couponList;
    public int availableCount;
    public int beingExpiredCount;
    public BizCouponsListMo.ActionButton actionButton;
}
