/*
 * Serializable model of one exchangeable coupon, holding display texts, prices, happy-coin
 * amounts, button state, expiry, an optional fCodeLabel and show details. Several int fields start
 * at -1 instead of 0, so a value never assigned can be told apart from a real zero. getTargetDes
 * turns target into a display label.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.FCodeLabel;

import java.io.Serializable;

public class ExchangableCouponMo implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    //待抽
    public static final int HAPPY_COIN_CAN_DRAW = 4;
    //可兑换
    public static final int HAPPY_COIN_CAN_EXCHANGED = 1;
    //已兑换
    public static final int HAPPY_COIN_EXCHANGED = 2;
    //余额不足
    public static final int HAPPY_COIN_NOT_ENOUGH = 3;
    //已抽中
    public static final int HAPPY_COIN_HAS_DRAWED = 5;
    //已抽空
    public static final int HAPPY_COIN_ROBBED = 6;

    /**
     * type and qualificationType start at -1, so an unset value differs from 0.
     */
    public int type = -1;
    public int qualificationType = -1;
    public String title;
    public String description;
    public int costPrice;
    public String subTitle;
    public String url;
    public int target;
    public long gmtExpire;
    public boolean festivalCoupon;
    public String logoUrl;
    public String couponRule;
    public String fromSource;
    public String code;
    public String asac;
    public String backGroundPic;
    public Integer baseScore;
    public Long profitId;
    public String lotteryMixId;
    public boolean isFromFoodActivity;
    public int buttonStatus;
    public String buttonDesc;
    /**
     * The regular and popup happy-coin amounts all default to -1.
     */
    public int oriHappyCoin = -1;
    public int activityHappyCoin = -1;
    public int oriHappyCoinInPop = -1;
    public int activityHappyCoinInPop = -1;
    public boolean fromExistCoupon = false;
    public String tagDesc;
    public String tagDescInPop;
    public int applyDimension = -1;
    public String productId;
    public int scoreDiscount;
    public String scoreDiscountDesc;
    public int reductionScore;
    public int memberLevel;

    /**
     * fundSource also starts at -1, unlike the other ints in this group.
     */
    public int fundSource = -1;

    /**
     * Maps target 1 to the cinema card-coupon label and 2 to the snack-coupon label. Target 0 and
     * every other value give an empty string, so the 0 branch and the final else return the same
     * result.
     */
    public String getTargetDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (target == 0) {
            return "";
        } else if (target == 1) {
            return "影城卡券";
        } else if (target == 2) {
            return "小食券";
        } else {
            return "";
        }
    }

    // fcode标签数据
    public FCodeLabel fCodeLabel;
    public String showName;
    public String showPosterUrl;
    public boolean singleShow;
}
