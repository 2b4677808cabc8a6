package com.taobao.movie.android.integration.seat.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.TagVO;

import java.io.Serializable;
import java.util.List;

/**
 * Prices for one seat area as ints, with the area's string key, name and number. It also holds
 * card, activity and buy-one flags, tags, a city-pass discount, and an optional festival tag and
 * price. getActualPrice returns the festival price when asked for and present, and otherwise the
 * promotion price.
 */
public class SeatPriceVo implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    public String area;

    public String areaName;

    public int areaNo;

    public int oriPrice;

    public int promotionPrice;
    /**
     * cardFlag
     */
    public String cardFlag;

    public String activityTag;

    public String bogoFlag;

    public String activityFlag;
    /**
     * 标签信息
     */
    public List<TagVO> tagList;
    /**
     * 城市通优惠
     */
    public int cityPassDiscount;

    public String festivalTag;

    /**
     * Boxed so that null means no festival price, and getActualPrice then falls back to
     * promotionPrice.
     */
    public Integer festivalPrice;

    public int getActualPrice(boolean isFestival) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, isFestival});
        }
        // Example: isFestival true with festivalPrice null returns promotionPrice. isFestival
        // false returns promotionPrice even when a festival price is set.
        if (isFestival && festivalPrice != null) {
            return festivalPrice;
        }
        return promotionPrice;
    }
}
