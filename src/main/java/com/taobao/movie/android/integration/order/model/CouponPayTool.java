/*
 * Describes one coupon or pay tool offered for an order as a serializable record of public fields,
 * plus a few readers that turn its numeric codes into answers. Each reader first routes through
 * the static $surgeonFlag hook when InstrumentAPI.support accepts its key, and otherwise computes
 * from the fields. Kind checks compare payToolTypeValue with fixed codes, selection state comes
 * from recommendSelectStatus, disabledStatus and selectableStatus, and the expiry string is parsed
 * only when asked for. A null boxed field counts as "not in that state" rather than throwing.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.FCodeLabel;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class CouponPayTool implements Serializable {
    public static final String FROM_SOURCE_MEM = "memberCoin";
    private static transient ISurgeon $surgeonFlag;
    public Integer activityHappyCoin;
    public Integer applyDimension;
    public Integer baseScore;
    public String buttonDesc;
    public String content;
    public Integer costPrice;
    public String couponExpireDate;
    public String couponRule;
    public String couponType;
    public Integer disabledStatus;
    public String expireDate;
    public FCodeLabel fCodeLabel;
    public String fcode;
    public boolean festivalCoupon;
    public boolean fromHappyCoin;
    public String fromSource;
    public boolean isSelectLocal;
    public String logoUrl;
    public String lotteryMixId;
    public int memberLevel;
    public Integer oriHappyCoin;
    public Integer payToolTypeValue;
    public Long profitId;
    public int qualificationType;
    public Integer recommendSelectStatus;
    public int reductionScore;
    public String restrictDescription;
    public int scoreDiscount;
    public String scoreDiscountDesc;
    public Integer selectFlag;
    public Integer selectableStatus;
    public String showName;
    public boolean singleShow;
    public String subTitle;
    public String tagDesc;
    public int target;
    public String title;
    public int type;
    public int userScore;
    /**
     * Starts at -1 instead of the int default 0, so an object whose fundSource was never assigned
     * does not read as code 0.
     */
    public int fundSource = -1;

    public Date getExpireDate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Date) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Any exception thrown while parsing expireDate makes this return the current time, so an
        // unparseable expiry reads as "expires now" rather than failing the caller.
        try {
            return DateUtils.parseDateTime(this.expireDate);
        } catch (Exception e) {
            return new Date();
        }
    }

    public String getTargetDes() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Only target 1 and 2 have labels; 0 and any other value, for example 3 or -1, give the
        // empty string.
        int target = this.target;
        if (target == 0) {
            return "";
        }
        if (target == 1) {
            return "影城卡券";
        }
        if (target != 2) {
            return "";
        }
        return "小食券";
    }

    public boolean isCinemaCoupon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        // Code 4 means a cinema coupon; null or any other code, for example 2, gives false.
        Integer payToolTypeValue = this.payToolTypeValue;
        return payToolTypeValue != null && payToolTypeValue.intValue() == 4;
    }

    public boolean isDefaultBest() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        // Only the code 1 marks the default best choice; a null status is false.
        Integer recommendSelectStatus = this.recommendSelectStatus;
        return recommendSelectStatus != null && recommendSelectStatus.intValue() == 1;
    }

    public boolean isDisabled() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // Disabled needs both conditions: disabledStatus 1 and selectableStatus 0. With
        // disabledStatus 1 but selectableStatus null or 1, the result is false.
        Integer disabledStatus = this.disabledStatus;
        if (disabledStatus != null && disabledStatus.intValue() == 1) {
            Integer selectableStatus = this.selectableStatus;
            if (selectableStatus != null && selectableStatus.intValue() == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isPlatformCoupon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        // Code 2 marks a platform coupon, so isPlatformCoupon and isCinemaCoupon are never both
        // true for one value.
        Integer payToolTypeValue = this.payToolTypeValue;
        return payToolTypeValue != null && payToolTypeValue.intValue() == 2;
    }
}
