/*
 * Serializable model of a happy-coin exchange offer. Callers fill its public fields, or
 * formatExchangeHappyCoinMo copies eight of them from a CouponPayTool. Five int fields start at -1
 * rather than 0, so -1 remains wherever nothing has been assigned.
 */
package com.taobao.movie.android.app.presenter.schedule.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CouponPayTool;

import java.io.Serializable;

public class ExchangeHappyCoinMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String asac;
    public Integer baseScore;
    public int costPrice;
    public String couponRule;
    public boolean fromSchedulePage;
    public String lotteryMixId;
    public int memberLevel;
    public int merchantType;
    public int qualificationType;
    public boolean reduceTag;
    public int reductionScore;
    public int scoreDiscount;
    public String scoreDiscountDesc;
    public String showId;
    public String showName;
    public boolean singleShow;
    public String title;
    public int type;
    /**
     * memberScore and activityHappyCoin are overwritten by formatExchangeHappyCoinMo, while
     * oriHappyCoin, applyDimension and fundSource keep -1 unless set directly.
     */
    public int memberScore = -1;
    public int activityHappyCoin = -1;
    public int oriHappyCoin = -1;
    public int applyDimension = -1;
    public int fundSource = -1;

    /**
     * A null couponPayTool leaves every field unchanged, and so does a dispatched call. Otherwise
     * the source's userScore lands in memberScore and the other seven values keep their names.
     */
    public void formatExchangeHappyCoinMo(CouponPayTool couponPayTool) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, couponPayTool});
        } else if (couponPayTool == null) {
        } else {
            this.activityHappyCoin = couponPayTool.activityHappyCoin;
            this.couponRule = couponPayTool.couponRule;
            this.lotteryMixId = couponPayTool.lotteryMixId;
            this.memberScore = couponPayTool.userScore;
            this.baseScore = couponPayTool.baseScore;
            this.scoreDiscount = couponPayTool.scoreDiscount;
            this.reductionScore = couponPayTool.reductionScore;
            this.memberLevel = couponPayTool.memberLevel;
        }
    }
}
