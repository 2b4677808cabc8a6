/*
 * Serializable record of a reward to draw, held in public fields with no logic: whether it can be
 * drawn, cost price and tip, cost unit, description, expiry, product id, reward type, subtitle,
 * tracking info, and extra coupon data in extMap.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.io.Serializable;

public class DrawRewardVo implements Serializable {
    public boolean canDraw;
    public int codeType;
    public String costPrice;
    public String costPriceTip;
    public String costUnit;
    public String drawDesc;
    public String expireTime;
    public BizCouponsMo extMap;
    public String productId;
    public String rewardType;
    public String subTitle;
    public String trackInfo;
}
