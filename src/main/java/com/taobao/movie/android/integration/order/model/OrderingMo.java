/*
 * Serializable bag of ordering parameters: coupon package, sale coupons, presale codes, cinema
 * card, city pass, charge card, union card and endorse fee values. It holds no logic, so every
 * field is read and written directly by callers.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class OrderingMo implements Serializable {
    public Long couponPackageId;
    public String couponPackagePrice;
    public String couponPackageOriPrice;
    public String saleActivity;//营销信息
    public String saleCoupons;
    public int unionBuyCouponPackageFlag;
    public String salePreSaleCodes;
    /**
     * Boxed Integer fields stay null until assigned, so "not sent" can be told apart from 0. The
     * primitive flags unionBuyCouponPackageFlag and useFreeEndorseFlag default to 0 instead.
     */
    public Integer useMcardFlag;
    public McardOrderingParam mcardOrderingParam;
    public String salesIds;
    public Integer totalPrice;
    public String cardSales;
    public String onlineSales;
    public String bogoCoupon;
    public String coupons;
    public String ticketType;
    public String presaleCodes;
    public String activityIds;
    public String cityPassId;
    public Integer cardSeatNum;
    public String cityPassSeatIds;
    public Integer onlineSalesPrice;
    public Integer happyCoinAmount;//里程可抵金额
    public Integer useActivityFlag;
    public Integer useChargeCardAmount;
    public Integer useChargeCardFlag;//是否使用储值卡
    public Integer unionBuyCardFlag;
    public String unionCardParamStr;
    public String saleUnionCardParamStr;

    public Integer endorseServiceFee;
    public Integer endorseDiffAmount;
    public int useFreeEndorseFlag;
}
