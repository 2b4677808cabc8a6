/*
 * Holds one cinema as the app receives it: identity and address, coordinates and distance, seat
 * and member prices, supported features, promotions and activity tags, member-card state, shows
 * and their schedules. All fields are public and filled directly, so callers read and write them
 * with no accessors. Prices left unset keep their -1 default, and getSeatPrice chooses between the
 * two seat-price fields on that basis. The CinemaFeature enum pairs numeric feature codes with
 * display labels, and PhotoSize describes one photo's dimensions and byte size.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.PhoneMo;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.integration.schedule.model.GroupBuyItemMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.schedule.model.ShowSchedules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 影院详情
 */
public class CinemaMo implements Serializable {
    /**
     * Static, so it is not part of any instance's serialized state; it is a fixed string constant
     * shared by all cinemas.
     */
    public static final String name = "cinema_mo";
    public String id;
    public String regionName = "";
    public String cinemaName = "";
    public String address = "";
    /**
     * -1 marks no price; getSeatPrice returns this only when cinemaSeatPrice is negative.
     */
    public long minSeatPrice = -1;
    public int availableScheduleCount = 0;
    public int availableTodayScheduleCount;
    public int specialFlag;
    public String scheduleTitle;
    public String busLine;
    public String nearFacility;
    /**
     * Defaults to true, so a cinema built without this value still shows activities.
     */
    public boolean showActivity = true;

    public int supportFLag;
    public String remarkTag;
    public String cinemaPhoto;
    public ArrayList<PhotoSize> cinemaPhotoMetaList;
    public CinemaEvaluateMo evaluateStatisticInfo;

    public List<LicenseMo> licenses;
    public ArrayList<SupportsMo> supportList;
    public ArrayList<SupportsMo> memberSupportList;
    public ArrayList<SupportsMo> displaySupports;
    public ArrayList<PromotionMo> cinemaDiscountActivities;
    public ArrayList<PromotionMo> discountActivities;
    public Map<Long, Long> displayPrices;
    public Map<Long, ActivityTagMo> activityTagVoMap;
    public String dolbyHall;
    public List<Long> supportDate;//可约日期

    public SearchReport report;//rank 根据距离和排序算法计算的离散化的位置

    public List<CardActivity> cardActivities;
    public double distance;//与用户的距离，-1表示无距离
    public String phone;
    public ArrayList<PhoneMo> cinemaPhones;
    public String suggestUrl;
    public String notice;
    public String noLoginTip;
    public String specTag;
    public List<TagVO> specialTagList;
    public CinemaFilter.Brand cinemaBrand;//品牌信息
    public ArrayList<PromotionMo> saleActivities;//销售活动-优惠券列表
    public ArrayList<PromotionMo> activities;
    public SupportsMo mcardCinemaSupport;

    public Integer bizStatus;
    public boolean alwaysGO;
    public boolean isLastVisited;
    public ArrayList<GroupBuyItemMo> items;
    public boolean specCardStyle; //true:用新卡片样式展示
    public EndorseDetailMo endorseDetail;
    public String specialRemind;
    public Integer minPrice;
    public Integer vipPrice;
    public Integer oriPrice;

    public double latitude;
    public double longitude;
    public String cinemaDetailUrl;
    /**
     * Checked first by getSeatPrice: any value of 0 or more, including 0, wins over minSeatPrice;
     * -1 means unset.
     */
    public long cinemaSeatPrice = -1;
    public long scheduleCloseTime;

    public List<SearchScheduleResult> scheduleList;
    //会员开卡利益点文本
    public ArrayList<MemberCardBannerMo> mcardNotfiyBannerList;

    /**
     * Starts at -1, the same no-price marker the seat-price fields use.
     */
    public long noShowDisplayPrice = -1;

    public String showMark;
    public String refundDesc;

    // 荧星棒
    public int remarkStatus; // 荧星棒浮层显示状态，展示模式： 0 社区话题 1 用户自定义配置

    public ArrayList<ShowMo> shows; // 电影院下的演出信息

    // 场次面板浮层新增“特殊场次”区域展示信息
    public List<SpecialScheduleMo> specialSchedules;
    public LotteryVoMo lotteryVo; //积分活动状态
    public boolean mcardOpen;//是否已开卡用户
    public Map<Long, ArrayList<ActivityTagMo>> activityTagVosMap;//cinemaint 与 191 营销标签map ，用于CinemaListCardFrame 展示
    public ActivityTagMo noShowActivityTagVo;
    public ArrayList<UserCinemaMcardStatusMo> userCinemaMCardStatusList;//用户在此影院的会员卡状态
    /**
     * A LinkedHashMap, so iterating it gives the keys back in the order they were put.
     */
    public LinkedHashMap<Long, List<ScheduleMo>> fastSchedule_Local;
    /** The cinema's activities keyed by id, filled on the client from activities (CinemaShowFilter). */
    public Map<Long, PromotionMo> activityMap = new HashMap<>();
    /** Each show's schedules keyed by the show's hashCode, filled on the client (CinemaShowFilter). */
    public Map<Integer, ShowSchedules> showScheduleMap = new HashMap<>();

    /**
     * Not static, so each PhotoSize holds a reference to the CinemaMo that created it and must be
     * built through an instance, as cinema.new PhotoSize(w, h, s).
     */
    public class PhotoSize implements Serializable {
        public float width;
        public float height;
        public long size;

        /**
         * Leaves width, height and size at zero.
         */
        public PhotoSize() {

        }

        public PhotoSize(float w, float h, long s) {
            width = w;
            height = h;
            size = s;
        }
    }

    //影院支持的功能
    public static enum CinemaFeature {
        IMAX_0(0, "IMAX"),
        PARK(1, "免费停车"),
        GLASS(2, "3D眼镜"),
        COMMODITY(3, "卖品"),
        FOOD(4, "餐饮"),
        RESET(5, "休息区"),
        LOVE(6, "情侣座"),
        CHILD(7, "儿童优惠"),
        REFUND(8, "退票"),
        WIFI(9, "wifi"),
        VIP(10, "vip"),
        IMAX(11, "IMAX"),
        DMAX(12, "dMax"),
        FOUR_D(13, "4D"),
        CARD(14, "刷卡"),
        DOLBY(15, "杜比厅"),
        FOUR_K(16, "4K"),
        REALD(17, "realD厅"),
        DOUBLED(18, "双机3D厅"),
        FOUR_DX(20, "4DX厅"),
        CINEMA_CARD(21, "影城卡"),
        GLASSFEE(22, "3D眼镜收费"),
        GAIQIAN(23, "改签"),
        MAX_VALUE(24, ""),

        FACILITY(7771, "周边设施"),
        BUSLINE(7772, "公交信息");
        //以上几项影院的显示的图标，在Mapping中无法转换到这里

        public int code;
        public String desc;

        CinemaFeature(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    /**
     * Returns cinemaSeatPrice when it is 0 or more, otherwise minSeatPrice; for example
     * cinemaSeatPrice -1 with minSeatPrice 3500 gives 3500, cinemaSeatPrice 0 gives 0, and both
     * left unset gives -1.
     */
    public long getSeatPrice() {

        return cinemaSeatPrice >= 0 ? cinemaSeatPrice : minSeatPrice;
    }

    /**
     * True only when dolbyHall is non-null and non-empty; its content is not checked.
     */
    public boolean hasDolby() {
        return !TextUtils.isEmpty(dolbyHall);
    }
}
