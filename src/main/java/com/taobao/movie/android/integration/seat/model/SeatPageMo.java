package com.taobao.movie.android.integration.seat.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Whole server response for the seat-selection page, held in public fields. It covers cinema,
 * schedule, user, banners and tips, the hall seat map, the price list, seat limits, quick schedule
 * switches, and several card and promotion fields. SeatPageInfoVo reads schedule.hasArea,
 * needCacPrice and priceList from it to build its area price map. needCacPriceForSingleArea
 * compares needCacPrice with "1". shouldApplyFestivalPrice compares a seat count with
 * festivalPriceSeatLimit. Both helpers first defer to the static ISurgeon hook when it supports
 * their key.
 */
public class SeatPageMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * 影院
     */
    public CinemaMo cinema;
    /**
     * 当前选座的排期
     */
    public SeatPageScheduleVo schedule;
    /**
     * 用户信息
     */
    public UserSeatInfo user;
    /**
     * 最顶上的提示消息
     */
    public BannerTipVO cityPassBanner;
    /**
     * 底部提示
     */
    public TipBanner tipBanner;
    /**
     * 电话输入提醒
     */
    public TipBanner userRightTip;
    public String seatScheduleUrl;

    /**
     * One SeatLimitMsg per limit case, each with its own counts, code, jump link and button
     * labels.
     */
    public List<SeatLimitMsg> seatLimitMsgs;
    /**
     * 座位信息
     */
    public HallSeatMap hallSeatMap;
    /**
     * 消息提示列表
     */
    public List<TipMessage> messageList;
    /**
     * 新消息展示
     */
    public List<TipMessageItemVo> tipMessageItemList;
    /**
     * 价格信息
     */
    public List<SeatPriceVo> priceList;
    /**
     * 需要手机
     */
    public boolean needPhoneFlag;
    /**
     * 输入的手机号
     */
    public String userPhone;
    /**
     * 快捷选座
     */
    public List<FastSelectScheduleVO> fastSchedules;
    /**
     * 座位用户信息
     */
    public Map<String, UserProfile> seatUserMap;
    /**
     * 座位表锁定图片
     */
    public LockedSeatPic lockedSeatPic;
    /**
     * 单人购票提示
     */
    public OneSeatInfo oneSeatInfo;
    /**
     * 剩余座位数、最近座
     */
    public BestSeatInfo bestSeatInfo;
    /**
     * 单一区域时是否需要计算价格，"1"为需要
     */
    public String needCacPrice;
    /**
     * 特殊人群提示
     */
    public SpecialSeatInfo specialSeatInfo;

    public SeatsLockedInfo seatsLockedInfo;

    /**
     * 付款信息
     */
    public UnpayOrderInfo unPayOrderinfo;

    public List<String> cardDiscountTags;
    //选座限制 如选中的座位到底能否形成连座
    public SeatLimitInfo seatLimitInfo;
    public List<UserCinemaMcardStatusMo> userCinemaMCardStatusList;
    //cityPass时包月卡ID
    public String cityPassId;
    //cityPass所在城市
    public String cityName;
    //cityPass所在城市
    public String cityCode;

    /**
     * Boxed, so null means there is no festival threshold, and shouldApplyFestivalPrice then
     * returns false for any count.
     */
    public Integer festivalPriceSeatLimit;

    public Integer sellStatus;

    /**
     * Same "1" test that SeatPageInfoVo.format applies directly to needCacPrice. Null or any other
     * string gives false.
     */
    public boolean needCacPriceForSingleArea(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "1".equals(needCacPrice);
    }
    
    public boolean shouldApplyFestivalPrice(int seatCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, seatCount});
        }
        // Example: with a limit of 4, seatCount 3 gives false and 4 or 5 give true. A null limit
        // stops the check before unboxing, so no NullPointerException is thrown.
        return festivalPriceSeatLimit != null && seatCount >= festivalPriceSeatLimit ;
    }
}
