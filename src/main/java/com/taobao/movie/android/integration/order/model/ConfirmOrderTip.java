/*
 * Serializable tip and toast texts for order confirmation: endorse refund, festival price, union
 * card and coupon package.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ConfirmOrderTip implements Serializable {
    //改签提示信息
    public String endorseRefundTip;
    public String festivalPriceTip;
    public String unionCardBuyTip;
    public String couponPackageTipsToast;
    public String unionBuyCouponPackageToast;
}
