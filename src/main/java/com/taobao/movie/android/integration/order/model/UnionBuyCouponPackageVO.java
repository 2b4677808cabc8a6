/*
 * A coupon package's title and its list of CouponPackageDetail entries.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class UnionBuyCouponPackageVO implements Serializable{
    public String title; //String 标题
    public List<CouponPackageDetail> couponPackageDetail;//【对象】 礼包详情
}
