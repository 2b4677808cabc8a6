package com.taobao.movie.android.app.common.biz;

import com.android.alibaba.ip.runtime.IpChange;

/**
 * Holds only the patch hook; the coupon tip listener is CouponTipListener.
 */
public class CouponTipBiz {
   private static transient IpChange $ipChange;
}
