/*
 * Serializable data holder for one selectable card in a channel list, carrying its link, counts,
 * background and tab images plus optional nested content, coupon and performance records. Both
 * SelectableItem overrides first offer the call to the static surgeon hook. Otherwise they return
 * fixed defaults: no city list and no highlighted background.
 */
package com.alibaba.pictures.bricks.component.channel.bean;

import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.SelectableItem;

/**
 * @Description: 品牌场馆bean
 **/
public class ChannelBrandVenueBean extends SelectableItem implements Serializable {
    /**
     * Static, so one hook is shared by every instance, and it is never written out with the
     * serialized object.
     */
    private static transient ISurgeon $surgeonFlag;
    public String actionUrl;
    public Content content;
    public CouponInfo couponInfo;
    public long fans;
    public String id;
    public String mainPic;//背景图
    public int performanceCount;
    public PerformanceInfo performanceInfo;
    public String tabName;
    public String tabPic;
    public int type;//卡片类型

    public static class Content implements Serializable {
        public String contentId;
        public String contentImage;
        public String contentName;
        public int isVideo;
    }

    public static class CouponInfo implements Serializable {

        public String couponBg;
        public String couponId;
        public String couponTypeName;
        public String couponUrl;
        public String decreaseMoneyTag;
    }

    public static class PerformanceInfo implements Serializable {
        public String itemId; //演出id
        public String name;  //演出名
        public String priceLow; //最低票价
        public String verticalPic;   //演出竖图
    }

    /**
     * Returns null unless the hook handles key "1", in which case its result is cast to an
     * ArrayList.
     */
    @Override
    @Nullable
    public ArrayList<WishCityStation> getCityList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ArrayList) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }

    /**
     * Defaults to false; a hooked result under key "2" is unboxed, so it must be a non-null
     * Boolean.
     */
    @Override
    public boolean isShowHighLightBg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
