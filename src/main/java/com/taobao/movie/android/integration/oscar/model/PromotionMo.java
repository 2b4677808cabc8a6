/*
 * Describes one promotion activity: its tag, type codes, start time, limits and descriptions.
 * equals and hashCode use the same four fields, so equal objects hash alike. clone returns a
 * shallow copy, optionally with a new tag. compareTo orders promotions by Local_Promotion_Type,
 * then seatLimit, then later startTime first.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.Logger4;

public class PromotionMo implements Serializable, Cloneable, Comparable<PromotionMo> {
    /**
     * When InstrumentAPI.support accepts a method's key, that call is routed to surgeon$dispatch
     * instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    public String activityTag;
    public int activityExtType;
    public String activityType;
    public long id;
    public boolean isActivityVisible;
    public String oriActivityId;
    /**
     * Defaults to the moment of construction, so compareTo has a time to read even if none is
     * assigned.
     */
    public Date startTime = new Date();
    public String description;
    public String longDescription;
    public List<Long> supportDate;
    public int seatLimit;
    public int joinCount;
    public int joinLimit;
    public long activityPrice = -1;
    public int Local_Promotion_Type = -1;
    public String activityTitleForActivityTag_Local;
    public boolean canRecharge_Local = false;
    public String activityTitle;
    public boolean onlyNew = false;
    public boolean onlySupportCard;
    public boolean jumpCardDetailUrl;

    public boolean equals(Object object) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (Boolean)incrementalChange.surgeon$dispatch("1", new Object[]{this, object});
        }
        // Equality compares id, activityTag, description and longDescription. TextUtils.equals
        // treats two nulls as equal, so descriptions missing on both sides still match. Objects of
        // other types fall back to Object identity.
        if (object instanceof PromotionMo) {
            PromotionMo promotionVO = (PromotionMo)object;
            if (id != promotionVO.id || !TextUtils.equals(activityTag, promotionVO.activityTag) || !TextUtils.equals(description, promotionVO.description) || !TextUtils.equals(longDescription, promotionVO.longDescription)) {
                return false;
            }
            return true;
        }
        return super.equals(object);
    }

    public int hashCode() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (Integer)incrementalChange.surgeon$dispatch("2", new Object[]{this});
        }
        return Objects.hash(id, activityTag, description, longDescription);
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares startTime and supportDate with the
     * original. Because the class implements Cloneable, the catch is not expected to run; if it
     * did, null would be returned after logging.
     */
    public PromotionMo clone() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return (PromotionMo)incrementalChange.surgeon$dispatch("3", new Object[]{this});
        }
        PromotionMo promotionVO = null;
        try {
            promotionVO = (PromotionMo) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger4.logError(e);
        }
        return promotionVO;
    }

    /**
     * Same shallow copy with activityTag replaced; the original keeps its tag.
     */
    public PromotionMo clone(String activityTag) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            return (PromotionMo)incrementalChange.surgeon$dispatch("4", new Object[]{this, activityTag});
        }
        PromotionMo promotionMo = null;
        try {
            promotionMo = (PromotionMo) super.clone();
            promotionMo.activityTag = activityTag;
        } catch (CloneNotSupportedException e) {
            Logger4.logError(e);
        }
        return promotionMo;
    }


    @Override
    public int compareTo(PromotionMo promotionVO) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            return (Integer)incrementalChange.surgeon$dispatch("5", new Object[]{this, promotionVO});
        }
        // A lower Local_Promotion_Type sorts first, so 1 against 2 gives -1. Equal types then
        // compare seatLimit the same way.
        int i = Local_Promotion_Type;
        int i2 = promotionVO.Local_Promotion_Type;
        if (i < i2) {
            return -1;
        }
        if (i > i2) {
            return 1;
        }
        int i3 = seatLimit;
        int i4 = promotionVO.seatLimit;
        if (i3 < i4) {
            return -1;
        }
        if (i3 > i4) {
            return 1;
        }
        // Times compare in reverse: a startTime of 10 ms against 20 ms returns 1, so sorting puts
        // later promotions first.
        if (startTime.getTime() < promotionVO.startTime.getTime()) {
            return 1;
        }
        if (startTime.getTime() > promotionVO.startTime.getTime()) {
            return -1;
        }
        return 0;
    }
}
