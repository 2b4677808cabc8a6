/*
 * Serializable model of one membership card, carrying its identity, pricing, purchase and recharge
 * state, activities, nearby cinemas, purchasable card types and benefits. Two separate code sets
 * are kept: STATUS_* values belong in status and CARD_STATUS_* values in openFlag, as the field
 * comments say. The model has only public fields and constants and no behavior.
 */
package com.taobao.movie.android.integration.mcard.model;

import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MCardMo implements Serializable {
    /**
     * Raw card states, declared out of numeric order: -1 opening and -2 recharging are in
     * progress, -4 and -5 are failures, -3 and -6 are shadow states, 0 is expired, 1 is opened and
     * 2 is recharged.
     */
    public static final int STATUS_RECHARGING = -2;
    public static final int STATUS_SHADOW = -3;
    public static final int STATUS_OPEN_FAIL = -4;
    public static final int STATUS_RECHARGE_FAIL = -5;
    public static final int STATUS_RECHARGE_SHADOW = -6;
    public static final int STATUS_EXPIRE = 0;
    public static final int STATUS_OPENING = -1;
    public static final int STATUS_OPEN_SUCCESS = 1;
    public static final int STATUS_RECHARGE_SUCCESS = 2;

    /**
     * Display states 1 through 5 for openFlag. They overlap numerically with the STATUS codes (1
     * means open success in status but no card in openFlag), so never compare across the two
     * fields.
     */
    public static final int CARD_STATUS_NO_CARD = 1;
    public static final int CARD_STATUS_OPENING = 2;
    public static final int CARD_STATUS_OPEN_SUCCESS = 3;
    public static final int CARD_STATUS_EXPIRE = 4;
    public static final int CARD_STATUS_RECHARGING = 5;


    public String cardName;
    public long sellerId;
    public String mcardId;
    public String validPeriod;
    public String validPeriodDesc;
    public String unpayMCardOrderId;
    public String description;
    public String buyDesc;
    /**
     * Starts at -1 rather than the int default 0, so an instance whose canSale is never assigned
     * reads -1.
     */
    public int canSale = -1;
    public String userPhone;
    public int rechargeFlag;
    public int realPrice;
    public int initPrice;
    //会员卡状态，STATUS开头表示
    public int status;
    //展示的状态，CARD_STATUS开头的表示
    public int openFlag;
    public int rechargePrice;
    public List<CardActivity> cardActivities;
    public List<CardActivity> cardActivitiesUsed;
    /**
     * Uses the order.model ChargeCardItemVO, fully qualified, not the mcard.model class of the
     * same name that CardTypePrice holds.
     */
    public com.taobao.movie.android.integration.order.model.ChargeCardItemVO chargeCardItem;
    public String type;
    public String promotionId;
    public String extMcardId;
    public String actionTitle;
    public String useDesc;
    public String cardOrderDesc;
    public String notice;
    public String tbOrderId;
    public String tips;
    public Date openTime;
    public String couponDesc;
    public String couponIcon;
    public List<CinemaMo> currCityCinema;
    /**
     * totalCinemaCount and currCityCinemaCount are separate counts, not derived from
     * currCityCinema's size.
     */
    public int totalCinemaCount;
    public int currCityCinemaCount;
    public String mCardProtocolUrl;
    public String icon;
    public String recommendTitle;
    public String partnerCode;
    /**
     * Purchasable card-type price options; a null list and an empty list both mean none are
     * available.
     */
    public ArrayList<CardTypePrice> cardTypes;
    // 是否可以续费，对于联合会员卡
    public boolean canContinue;
    public boolean cycleNoLimit;
    //全国影院不限
    public boolean totalNoLimit;
    //开卡限制描述
    public String openLimitDesc;
    //权益卡背景图
    public String bgicon;
    //权益卡说明书链接
    public String directionForUseUrl;
    public List<CardBenefitMo> cardBenefits;
}
