/*
 * Serializable model of one screening in a schedule list, covering times, prices, hall, sale
 * state, tags, sections and activity banners. Identity rests on scheduleId alone. equals and
 * hashCode therefore let lists, sets and maps treat two objects with the same scheduleId as one
 * screening, whatever their other fields hold.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.ItemDetailMo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SchedulePageScheduleViewMo implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;

    public static final String name = "ScheduleViewMo";

    /**
     * The only field used by equals and hashCode. Changing it while the object is in a hash-based
     * set or is a map key makes that entry unfindable.
     */
    public String scheduleId;

    public String openTime;
    public String closeTime;
    public int tradePrice;
    public int cinemaPrice;
    public String hallType;
    public boolean hasArea;
    public String hallName;
    public int sellFlag;
    /**
     * Boxed and nullable, unlike tradePrice and cinemaPrice.
     */
    public Integer memberTradePrice;
    public String lotteryMixIds;
    /**
     * 该字段弃用，改用sellTip
     */
    @Deprecated
    public String sellPopUpTip;
    public String sellDate;
    public List<ItemDetailMo> itemDetails;
    public SchedulePageTagViewMo scheduleTag;
    public boolean stopSell;

    public String showDetailUrl;
    public String showVersion;
    public HashMap<String, String> sections;

    public String festivalPriceTag;
    public String priceTag;
    public String cardCouponDiscountTag;

    public Long scheduleCloseTime;
    public String sellTip;
    public boolean zeroSchedule;

    public List<ScheduleActivityBannerMo> scheduleActivityBanners;

    /**
     * 按scheduleId判断是否为同一场次
     */
    @Override
    public boolean equals(Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, o});
        }
        if(this == o) {
            return true;
        } else {
            if(!(o instanceof SchedulePageScheduleViewMo)) {
                return false;
            } else {
                return TextUtils.equals(this.scheduleId, ((SchedulePageScheduleViewMo) o).scheduleId);
            }
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return Objects.hash(scheduleId);
    }

}
