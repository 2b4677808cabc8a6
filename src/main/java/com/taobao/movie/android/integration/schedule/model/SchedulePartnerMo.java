/*
 * Serializable model of one partner's offer, held in ScheduleMo.partners, with prices, seat counts
 * and promotion lists as public fields. getFirstActivity is its only method and reads only the
 * activities list.
 */
package com.taobao.movie.android.integration.schedule.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;

import java.io.Serializable;
import java.util.ArrayList;

public class SchedulePartnerMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public ArrayList<PromotionMo> activities;
    public ArrayList<PromotionMo> cinemaDiscountActivities;
    public int cinemaPrice;
    public ArrayList<PromotionMo> discountActivities;
    public String extId;
    public String id;
    public int maxCanBuy;
    public String partnerCode;
    public int partnerMaxCanBuy;
    public String partnerName;
    public int price;
    public int promotionPrice;
    public ArrayList<PromotionMo> saleActivities;
    public int seatCount;
    public String seatStatus;
    public int servicefee;
    public int soldCount;
    public int tradePrice;
    /**
     * These three start at -1 instead of 0, so a field left unset can be told apart from an
     * explicit 0.
     */
    public int memberPrice = -1;
    public int memberTradePrice = -1;
    public boolean hasActivity = false;
    public long displayPrice = -1;

    public PromotionMo getFirstActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (PromotionMo) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        ArrayList<PromotionMo> activityList = this.activities;
        // A null list and an empty list both give null, so callers must null-check; size() is
        // never negative, so this test only matches 0.
        if (activityList == null || activityList.size() <= 0) {
            return null;
        }
        return this.activities.get(0);
    }
}
