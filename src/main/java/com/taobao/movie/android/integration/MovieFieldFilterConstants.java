/*
 * Maps each server request kind to a field-filter string that names which response fields to
 * fetch, and resolves the string to send at run time. Each constant holds a config key plus a
 * default string of semicolon-separated field names, where a name followed by parentheses lists
 * the fields wanted from that nested object. getFields first checks the dispatcher's channel id,
 * then looks the key up in a remote config group, and falls back to the constant's default only
 * when the config yields null. Constants with a null default, such as the order and article lists,
 * give null unless config supplies a value.
 */
package com.taobao.movie.android.integration;

import unnamed.AppEntry;

/**
 * 接口筛选Field参数
 */
public enum MovieFieldFilterConstants {

    // 影片列表筛选Field参数
    FIELDS_FILMLIST("FILM", "i:scm;trackInfo;id;poster;showName;showNameEn;type;country;duration;openCountry;openTimeList;showMark;remark;preScheduleRemark;preScheduleRemarkCount;highlight;director;leadingRole;preview(i:videoId)-1;openDay;openTime;wantCount;fantastic;specialSchedules(i:id;tag;type;title;description);derivationList(i:id;label;title;links;advertiseType;category;subTitle);activities(i:id;activityTag;activityExtType;activityTitle;longDescription);starMeeting;preScheduleDates;soldType;scoreAndFavor;showTags;userShowStatus;showReport;soldTitle;discountTags(title;color;type;subTitle;tagDesc;jumpUrl;recentTimeDesc);atmosphereUrl;specialScheduleTag", null),

    // 即将上映列表筛选Field参数
    FIELDS_UPCOMMINGFILMLIST("UPCOMMING",
            "i:count;soonShowModule;soonShows(i:id;scm;trackInfo;showName;preScheduleDates;preScheduleRemarkCount;preScheduleRemark;showNameEn;type;country;duration;openCountry;openTimeList;poster;director;leadingRole;showMark;openDay;preview(i:videoId)-1;openTime;wantCount;isWant;availableScheduleCount;activities;soldType);",
            "i:count;soonShowModule;soonShows(i:id;scm;trackInfo;showName;preScheduleDates;showNameEn;type;country;duration;openCountry;openTimeList;poster;director;leadingRole;showMark;openDay;preview(i:videoId;androidPhoneV23Url;androidPhoneUrl)-1;openTime;wantCount;isWant;soldType;availableScheduleCount;activities;highlight;remark);scoreAndFavor;showTags;soldTitle"),

    // 场次detail筛选Field参数
    FIELDS_SCHEDULE("SCHEDULE",
            "i:id;cinemaName;endorseDetail;noLoginTip;discountActivities;saleActivities;cinemaDiscountActivities;lotteryVo(i:costPrice;drawUrl;lotteryId;lotteryTag;lotteryTitle);address;alwaysGO;scheduleCloseTime;regionName;cardActivities(i:activityId;activityTitle;promotionPrice;activityTag);cinemaPhones(i:areaCode;phoneNumber;phoneString);supportList(i:code;support;name);userCinemaMCardStatusList(i:status;canRecharge);mcardNotfiyBannerList(i:title;actionTitle;desc;mcardDetailUrl;type;price);specialSchedules(i:title;type;tag;description);activities(i:id;activityTitle;onlyNew;longDescription;activityTag;activityExtType;description;seatLimit;isActivityVisible;startTime;oriActivityId;activityType;activityPrice);shows(i:id;showName;showNameEn;poster;leadingRole;type;fantastic;openTime;duration;remark;wantCount;preScheduleDates;openDay;schedules(i:id;showTime;showVersion;sections;hallName;partners(i:extId;cinemaPrice;tradePrice;maxCanBuy;partnerMaxCanBuy;extId;price;memberPrice;memberTradePrice;discountActivities;cinemaDiscountActivities;saleActivities;activities(i:id;activityTag;activityExtType);seatCount;soldCount);wandaJumpUrl;specialSchedules(i:title;type;tag;description));alipayH5Url);scoreAndFavor",
            null),

    // 影片detail筛选Field参数
    FIELDS_FILMDETAIL("FILMDETAIL",
            "i:id;showName;showMark;showNameEn;director;leadingRole;poster;type;country;duration;openTime;openCountry;openDay;remark;remarkCount;wantCount;isWant;userComment;backgroundPicture;description;artistes;artisteNum;trailer;trailerMeta;trailerNum;preview(i:videoId;title;coverUrl;duration;androidPhoneV23Url;androidPhoneUrl;gifCover);previewNum;availableScheduleCount;singleMusicList;albumMusicList;fancyMusicList;extShowId;shareUrl;showCreatorDetailList;profession;role;highlight;activities;fantastic;h5UrlMap;boxOfficeData;openTimeList;fullVideos;friendCount;friendRemark;friends;showDataList;showTipList;scoreDataList;preScheduleRemarkCount;preScheduleRemark;isReopen;soldType;proScoreComment;preScoreDataList;userShowStatus;wantShowIndex;awardSimple;hasLongVideo;longVideos;discussionResult;videoList;commentHide;fandom;evaluateShowVO;topVideoVO;topVideoABTest;scoreAndFavor;showBuySubTitle;watchStrategy;wantShowLotteryInfo;adUrl;tasteTipDesc;favorTip;containRankList;miniCoupon;oriUserShowStatus;tppAbResult;showGuide;showSubGuide;showWatchType;soldTitle",
            null),

    // 城市列表筛选Field参数
    FIELDS_HOTAllREGIONS("HOTAllREGIONS", "i:regionName;cityCode", "i:regionName;cityCode"),

    // 我的卡券筛选Field参数
    FIELDS_BIZTICKETS("TICKETS",
            "i:tickets(i:title;count;showName;showId;cinemaName;hallName;showTime;tbOrderId;expireTime;createTime;codes;fullTicketStatus;bizType;statusDes;activityid;showList;showEndTime;couponInstanceId;couponInstanceType;saleGoods;qrCode;version;h5DetailUrl;hasOnlineSales;specialSchedule;poster;codeUrl;endorse);mark;isEnd;", null),
    // 我的订单筛选Field参数
    FIELDS_BIZORDERS("ORDERS", null, null),
    // 我的有效抵用券筛选Field参数
    FIELDS_VALIDCONPON("CONPON",
            "i:fCodeList(i:costPrice;title;description;gmtExpire;gmtCreate;source;id;code;userId;couponTag;status;suitable;useDesc;);description;mark;end;", null),
    // 适用影片筛选Field参数
    FIELDS_SUITABLESHOWS("SUITABLESHOWS",
            "i:id;showName;poster;showMark;openTime;openDay;director;leadingRole;preview(i:androidPhoneV23Url;androidPhoneUrl;)-1;soldType", null),

    // 我想看影片的筛选Field参数
    FIELDS_WANTSHOWS("WANT", "i:id;showName;poster;director;leadingRole;longVideos;openCountry;openDay;openTime;remark;wantCount;supportType;userComment(i:id;content);soldType;scoreAndFavor;favorTip", null),

    // 我看过影片的筛选Field参数
    FIELDS_DONESHOWS("DONE", "i:id;showName;poster;openDay;openTime;showNameEn;type;country;duration;openCountry;wantCount;userComment;extShowId;backgroundPicture;director;leadingRole;soldType", null),

    // 文章列表筛选Field参数
    FIELDS_ARTICLES("ARTICLES", null, null),

    // 文章评论列表筛选Field参数
    FIELDS_ARTICLE_COMMENTS("ARTICLE_COMMENTS", null, null),

    // 电影票列表筛选Field参数
    TICKET_LIST("TICKET_LIST",
            "i:tickets(i:title;count;showName;cinemaName;showTime;tbOrderId;expireTime;codes;fullTicketStatus;bizType;statusDes;activityid;showList;couponInstanceId;couponInstanceType;saleGoods;h5DetailUrl;hasOnlineSales;specialSchedule;endorse);mark;isEnd;", null);

    /**
     * Lookup key inside the config group, which differs from the constant name; for example
     * FIELDS_UPCOMMINGFILMLIST uses "UPCOMMING", so config entries must use these keys.
     */
    private String key;
    /**
     * Default filter that getFields returns when config has no entry for key; it may be null.
     */
    private String valueTPP;
    private String valueAlipay;
    /**
     * Config group that getFields reads the per-key overrides from.
     */
    private static final String GROUP_NAME = "android_movie_field_config";

    /**
     * The three arguments map in order to key, default filter and the alternative string, and none
     * of them is checked for null.
     */
    MovieFieldFilterConstants(String key, String valueTPP, String valueAlipay) {
        this.key = key;
        this.valueTPP = valueTPP;
        this.valueAlipay = valueAlipay;
    }

    /**
     * Resolves the filter for one constant in a fixed order: channel check, then config override,
     * then default. For FIELDS_HOTAllREGIONS with no config entry under "HOTAllREGIONS", the
     * result is "i:regionName;cityCode". If config holds a string for that key, that string is
     * returned instead, even if it differs from the default. A null type throws on reading
     * type.key unless the channel check has already returned.
     */
    public static String getFields(MovieFieldFilterConstants type) {
        // This check runs before any config lookup, and when the channel id equals this value the
        // method returns null for every constant; putting the literal first keeps a null channel
        // id from throwing.
        if("666666".equals(AppEntry.getDispatcher().getChannelId())){
            return null;
        }
        // Passing null as the default makes a missing entry come back as null, which is how the
        // fallback below detects it.
        String fieldValue = AppEntry.getNotifyGroups().getString(GROUP_NAME, type.key, null);
        // Only null triggers the fallback, so any non-null config string replaces the default
        // whatever its content.
        if (fieldValue == null)
            return type.valueTPP;
        return fieldValue;
    }
}
