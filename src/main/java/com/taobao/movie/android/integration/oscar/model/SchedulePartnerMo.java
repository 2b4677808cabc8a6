/*
 * Serializable per-partner offer for a schedule, holding sale limits, several integer prices and
 * an optional promotion.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.io.Serializable;

public class SchedulePartnerMo implements Serializable {
    public String id;
    public String extId;
    public String partnerCode;
    public String partnerName;
    public int soldCount;
    public int maxCanBuy;
    public int partnerMaxCanBuy;
    public PromotionMo activity;
    public int price;
    public int servicefee;
    public int tradePrice;
    public int cinemaPrice;
    public int promotionPrice;
    public int seatCount;
    public String seatStatus;

    /**
     * 获取参与活动后的价格
     */
    public int getPayPrice() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // With no activity, the price is returned unchanged. A REDUCE activity subtracts
        // activityPrice but never goes below 1: price 30 with a reduction of 30 gives 1. Any other
        // activity type replaces the price with activityPrice.
        return (int) (activity == null ? price : ("REDUCE".equals(activity.activityType) ? (price - activity.activityPrice > 0 ? price - activity.activityPrice : 1) : activity.activityPrice));
    }
}
