/*
 * Serializable price option for one card type, listed in MCardMo.cardTypes, holding base, trade
 * and activity prices plus fields for joint purchase.
 */
package com.taobao.movie.android.integration.mcard.model;

import java.io.Serializable;

public class CardTypePrice implements Serializable {
    /**
     * price, tradePrice and activityPrice are boxed Integers and may be null, so check before
     * unboxing.
     */
    public Integer price;
    /**
     * 权益卡的价格
     */
    public Integer tradePrice;
    public String cardType;
    public String cardTypeCode;
    public String coupon;

    public String discountAmountDesc;
    public Integer activityPrice;
    public String activityId;

    public String useCouponTitle;
    public String linkText;
    public String validPeriodStr;
    public String supportActivityId;
    /**
     * Boxed Integer, so null is possible when no label is set.
     */
    public Integer labelType;
    /**
     * 联合购需要, 购买该卡后获得的会员卡的ID的集合
     */
    public String extCardId;
    public String url;
    /**
     * 联合购需要用到, 绑定权益卡
     */
    public ChargeCardItemVO chargeCardItem;
    /**
     * 联合购需要用到，是否使用当前城市购买该联合卡的返券
     */
    public boolean localUseUnionBuyCard;

    public String rechargeExpireTime;
}
