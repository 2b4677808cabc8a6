/*
 * Holds one membership card entry for an order page, mostly as public fields read directly. Four
 * methods run the same dispatch check before falling back to plain logic. When not dispatched,
 * hasCanUse and isShowDownBlock both derive from upDownFlag and always return opposite values.
 * isUnionCard combines itemStatus and showUnionBuyCardFlag.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.oscar.model.ActivityTagVO;

import java.io.Serializable;

public class MCardItemVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String actionButtonTitle;
    public String actionDesc;
    public ActivityTagVO activityTag;
    public Integer cardDiscountAmount;
    public String cardName;
    public String cardTotalDiscount;
    public String description;
    public String icon;
    public Integer itemStatus;
    public MCardMo mCard;
    public String originPriceTitle;
    public String profitDesc;
    public Integer showUnionBuyCardFlag;
    public String unionBuyCardBrand;
    public String unionBuyCardTitle;
    public boolean upDownFlag;
    public Integer useMCardFlag;
    public String useTip;

    public MCardMo getMCard() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (MCardMo) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.mCard;
    }

    public boolean hasCanUse() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        // Negation of upDownFlag, whose default is false, so a fresh item returns true here.
        return !this.upDownFlag;
    }

    public boolean isShowDownBlock() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        // Reads the same flag as hasCanUse, without the negation.
        return this.upDownFlag;
    }

    /**
     * True only when itemStatus is 1 or 3 and showUnionBuyCardFlag is 0 or 1. For example, status
     * 3 with flag 1 gives true, and status 2 gives false. A null in either field gives false
     * before any unboxing.
     */
    public boolean isUnionCard() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        Integer status = this.itemStatus;
        if (status == null || (status.intValue() != 1 && this.itemStatus.intValue() != 3)) {
            return false;
        }
        Integer unionFlag = this.showUnionBuyCardFlag;
        if (unionFlag == null || (unionFlag.intValue() != 0 && this.showUnionBuyCardFlag.intValue() != 1)) {
            return false;
        }
        return true;
    }
}
