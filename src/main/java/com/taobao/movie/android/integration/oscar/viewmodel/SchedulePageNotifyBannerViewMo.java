/*
 * Serializable view model for a notify banner on the schedule page, carrying display texts, type
 * codes, card and coupon data and an optional CouponPopupItemVO. Banner2NotifyBanner converts a
 * BannerMo and marks the result with the private bannerType flag. That factory is the only place
 * the flag is set, and isBannerType reads it. isCinemaCardType and is88VipCardType compare type
 * with the negative type constants.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.profile.model.TagVO;

import java.io.Serializable;
import java.util.List;

/**
 * banner对应的vo对象
 */
public class SchedulePageNotifyBannerViewMo implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    public static final String name = "ScheduleNotifyBannerViewMo";
    public static final String SCHEDULE_CINEMA_CARD = "MCard_DF"; // 优惠卡

    public static final int CINEMA_CARD_INIT_TYPE = 0;
    public static final int CINEMA_CARD_TYPE = -3; // 优惠卡
    public static final int BANNER_88VIP_CARD = -6;
    public static final int CINEMA_COUPON_TYPE = -8; // 影院优惠券
    public static final int TAOBAO_88VIP_CARD = -9; // 淘宝88卡

    public String title;
    public String subTitle;
    public int type;
    public String code;
    public String url;
    public String id;
    public String subItemType;
    public String cardId;
    public String tag;
    public String icon;
    public String discountRate;

    public String localShowId;
    public String localCinemaId;
    public int localPoints;//本地兑换小食劵的积分
    public int localCinemaCardStatus;//优惠卡状态
    public int cardExistType;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean hasJoined;
    public String desc;
    public String adUrl;
    public String activityTag;
    public List<TagVO> activityTagList;
    public String tip;
    public List<TagVO> subBannerList;
    public CouponPopupItemVO couponPopupItemVO;
    public String announceId;
    public String tinyTitle;
    public String tinyDesc;
    public String tinySubTitle;

    /**
     * Always returns a new object. A null banner yields an empty one whose bannerType stays false,
     * so isBannerType is true only after a real conversion.
     */
    public static SchedulePageNotifyBannerViewMo Banner2NotifyBanner(BannerMo banner) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (SchedulePageNotifyBannerViewMo) surgeon.surgeon$dispatch("4", new Object[]{banner});
        }
        SchedulePageNotifyBannerViewMo viewMo = new SchedulePageNotifyBannerViewMo();
        if (banner == null) {
            return viewMo;
        }
        // tinyTitle falls back to subTitle when title is empty; for example, title "" and subTitle
        // "X" give "X".
        if (TextUtils.isEmpty(banner.title)) {
            viewMo.tinyTitle = banner.subTitle;
        } else {
            viewMo.tinyTitle = banner.title;
        }
        // The picture URL is stored in tag and actionTitle in tinySubTitle, leaving title,
        // subTitle and icon unset.
        viewMo.tag = banner.getPicUrl();
        viewMo.tinySubTitle = banner.actionTitle;
        // A non-empty deeplinkUrl takes precedence over actionUrl.
        if (!TextUtils.isEmpty(banner.deeplinkUrl)) {
            viewMo.url = banner.deeplinkUrl;
        } else {
            viewMo.url = banner.actionUrl;
        }
        viewMo.id = banner.id;

        // Set last, and only here, marking objects that came from a BannerMo.
        viewMo.bannerType = true;
        return viewMo;
    }

    /**
     * Not transient, so a converted banner keeps the flag across serialization; any other way of
     * building the object leaves it false.
     */
    private boolean bannerType = false;

    public boolean isCinemaCardType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // True only for type -3.
        return type == CINEMA_CARD_TYPE;
    }

    public static final String U88 = "UCard_88"; // 88会员
    public static final String UCP = "CityPass"; // CityPass
    public static final String UHB = "UCard_HB"; // 合璧卡

    public boolean is88VipCardType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // True only for type -6; TAOBAO_88VIP_CARD (-9) does not match here.
        return type == BANNER_88VIP_CARD;
    }

    public boolean isBannerType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return bannerType;
    }
}
