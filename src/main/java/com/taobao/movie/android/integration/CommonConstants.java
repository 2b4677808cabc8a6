/*
 * Holds app-wide constants used across modules: page codes, badge ids, string keys, URL pattern
 * lists, and enums for group states, ad types, ad placement codes and activity types. Nearly all
 * fields are compile-time constants. HAS_PUSHED is the only non-final field of the outer class,
 * and BADGE_ID_ALL is a list that the static initializer fills when the class is first
 * initialized. The URL arrays come in two kinds: DEFAULT_SCAN_WHITE_LIST, DEFAULT_ADDR_BLACK_LIST
 * and DEFAULT_MTOP_BLACK_LIST hold regular expressions, while the scan block list, the bypass list
 * and its separators hold literal fragments or whole URLs.
 */
package com.taobao.movie.android.integration;

import java.util.ArrayList;
import java.util.List;

public class CommonConstants {
    /**
     * Unlike its neighbours this is not final, so any code can reassign it and every reader sees
     * the same process-wide value; it starts at 0.
     */
    public static int HAS_PUSHED = 0;
    /**
     * Page codes run from 0 to 4, with 0 meaning no page; a new page needs a value not already
     * taken here.
     */
    public static final int PAGE_CODE_NONE = 0;
    public static final int PAGE_CODE_SMART_VIDEO = 1;
    public static final int PAGE_CODE_IMMERSE_VIDEO = 2;
    public static final int PAGE_HOME_PAGE = 3;
    public static final int PAGE_VIDEO_DETAIL = 4;

    public static final String SPLASH_PAGE_LAST_BANNER_IDS = "splashLastBannerIds";
    public static final String IS_FIRST_OPEN_SELECT_CITY = "isFirstOpenSelectCity";

    public static final String ACCS_CHANNEL = "tfmovie-accs";
    public static final String ACCS_CHAT_CHANNEL = "tfchat-accs";


    //TODO 新增badge 在这里追加一个BADGE_ID
    public static final String BADGE_ID_TICKETS = "TBMOVIE_TAB_TICKETS";
    public static final String BADGE_ID_DONE_FILM = "TBMOVIE_TAB_DONE_FILM";
    public static final String BADGE_ID_CHARGECARD_NEEDVERIFY = "TBMOVIE_TAB_CHARGECARD_NEEDVERIFY";
    public static final String BADGE_ID_PROFILE = "TBMOVIE_TAB_PROFILE";
    public static final String BADGE_ID_MESSAGE = "TBMOVIE_TAB_MSG";
    public static final String BADGE_ID_MESSAGE_NEW = "TBMOVIE_TAB_MSG_NEW";
    public static final String BADGE_ID_COUPONS = "TBMOVIE_TAB_COUPONS";
    public static final String BADGE_ID_AUDIENCE = "TBMOVIE_TAB_AUDIENCE";
    public static final String BADGE_ID_SHIPPING_ADDRESS = "TBMOVIE_TAB_SHIPPING_ADDRESS";
    public static final String BADGE_ID_ALIFISH = "TBMOVIE_TAB_ALIFISH";
    public static final String BADGE_ID_AROUND = "TBMOVIE_TAB_AROUND";
    public static final String BADGE_ID_FESTIVAL = "TBMOVIE_TAB_FESTIVAL";
    public static final String BADGE_ID_FOLLOWED = "TBMOVIE_TAB_FOLLOWED";
    public static final String BADGE_ID_FANS = "TBMOVIE_TAB_FANS";
    public static final String BADGE_ID_FRIENDS = "TBMOVIE_TAB_FRIENDS";
    public static final String BADGE_ID_HELP = "TBMOVIE_TAB_HELP";
    public static final String BADGE_ID_NOTIFICATION = "TBMOVIE_MC_TAB_NOTIFICATION";
    public static final String BADGE_ID_CONVERSATIONS = "TBMOVIE_MC_TAB_CONVERSATION";
    public static final String BADGE_ID_COMMENT_LIKE = "TBMOVIE_MC_TAB_COMMENT_LIKE";
    public static final String BADGE_TAB_HOME_SHOW = "BADGE_TAB_HOME_SHOW";
    public static final String BADGE_ID_TAB_COMMUNITY = "TBMOVIE_TAB_COMMUNITY_NEW";
    public static final String BADGE_ID_ARTICLE = "BADGE_ID_ARTICLE";
    public static final String BADGE_ID_PERFORMANCE = "BADGE_ID_PERFORMANCE";
    public static final String BADGE_ID_MEMBER = "TBMOVIE_TAB_MY_MEMBER_NEW";
    public static final String BADGE_ID_FEEDBACK = "TBMOVIE_TAB_FEEDBACK";
    public static final String BADGE_ID_EXT_COUPONS = "TBMOVIE_MY_EXTCOUPON";
    public static final String BADGE_ID_MY_COUPONS = "TBMOVIE_MY_TPPCOUPONS";
    public static final String BADGE_ID_TAB_DISCOVERY = "TBMOVIE_TAB_DISCOVERY";
    public static final String BADGE_ID_TAB_DAMAI = "BADGE_ID_TAB_DAMAI";
    public static final String BADGE_ID_FEED_RECOMMEND = "TBMOVIE_FEEDS_RECOMMEND";
    public static final String BADGE_ID_FEED_FAVOR = "TBMOVIE_FEEDS_FAVOR";
    public static final String NEED_SHOW_FIND_FRIEND = "NEED_SHOW_FIND_FRIEND";
    public static final String BADGE_ID_TAB_VIDEO = "TBMOVIE_TAB_VIDEO";
    public static final String BADGE_ID_MY_FOLLOW = "TBMOVIE_MY_FOLLOW";
    public static final String NEED_SHOW_DAMAI = "NEED_SHOW_DAMAI";
    /**
     * Collects 27 ids in the order the static block adds them. The reference is final, but the
     * list is a plain ArrayList, so entries can still be added or removed after class
     * initialization. Not every badge constant is in it: BADGE_ID_MESSAGE_NEW, BADGE_ID_ALIFISH,
     * BADGE_ID_HELP, BADGE_ID_TAB_COMMUNITY, BADGE_ID_ARTICLE, BADGE_ID_PERFORMANCE,
     * BADGE_TAB_HOME_SHOW and NEED_SHOW_DAMAI are absent. NEED_SHOW_FIND_FRIEND is included even
     * though it lacks the BADGE_ID prefix.
     */
    public static final List<String> BADGE_ID_ALL = new ArrayList<String>();

    static {
        // Runs once during class initialization, before any other code can read BADGE_ID_ALL; a
        // new id appears in the list only if an add is placed here.
        BADGE_ID_ALL.add(BADGE_ID_TICKETS);
        BADGE_ID_ALL.add(BADGE_ID_DONE_FILM);
        BADGE_ID_ALL.add(BADGE_ID_CHARGECARD_NEEDVERIFY);
        BADGE_ID_ALL.add(BADGE_ID_PROFILE);
        BADGE_ID_ALL.add(BADGE_ID_MESSAGE);
        BADGE_ID_ALL.add(BADGE_ID_COUPONS);
        BADGE_ID_ALL.add(BADGE_ID_AUDIENCE);
        BADGE_ID_ALL.add(BADGE_ID_SHIPPING_ADDRESS);
        BADGE_ID_ALL.add(BADGE_ID_AROUND);
        BADGE_ID_ALL.add(BADGE_ID_FESTIVAL);
        BADGE_ID_ALL.add(BADGE_ID_FEEDBACK);
        BADGE_ID_ALL.add(BADGE_ID_MEMBER);
        BADGE_ID_ALL.add(BADGE_ID_FRIENDS);
        BADGE_ID_ALL.add(NEED_SHOW_FIND_FRIEND);
        BADGE_ID_ALL.add(BADGE_ID_FOLLOWED);
        BADGE_ID_ALL.add(BADGE_ID_FANS);
        BADGE_ID_ALL.add(BADGE_ID_TAB_DAMAI);
        BADGE_ID_ALL.add(BADGE_ID_TAB_DISCOVERY);
        BADGE_ID_ALL.add(BADGE_ID_TAB_VIDEO);
        BADGE_ID_ALL.add(BADGE_ID_MY_FOLLOW);
        BADGE_ID_ALL.add(BADGE_ID_COMMENT_LIKE);
        BADGE_ID_ALL.add(BADGE_ID_NOTIFICATION);
        BADGE_ID_ALL.add(BADGE_ID_CONVERSATIONS);
        BADGE_ID_ALL.add(BADGE_ID_EXT_COUPONS);
        BADGE_ID_ALL.add(BADGE_ID_MY_COUPONS);
        BADGE_ID_ALL.add(BADGE_ID_FEED_RECOMMEND);
        BADGE_ID_ALL.add(BADGE_ID_FEED_FAVOR);
    }

    public static final String BIZ_REDPOINT = "redpoint";
    /**
     * Built by concatenation with BIZ_REDPOINT, so it is still a compile-time constant and ends in
     * TRANSFER_redpoint; renaming BIZ_REDPOINT changes this action string too.
     */
    public static final String REDPOIN_RECEIVER_ACTION = "com.alipay.longlink.TRANSFER_" + BIZ_REDPOINT;

    public static final String DEFAULT_VALUE_TRUE = "true";
    public static final String DEFAULT_VALUE_FALSE = "false";

    public static final String BIZ_TBMOVIE_MSG = "TBMOVIE_MSG";
    public static final String BIZ_TBMOVIE_MEMBER = "MEMBER_POINT";
    public static final String BIZ_TBMOVIE_XP = "TBMOVIE_POINT";
    public static final String BIZ_TBMOVIE_HAPPY_COIN = "TBMOVIE_HAPPYCOIN";
    public static final String BIZ_TAG_QUICK_LOOK_REDPACKAGE = "QUICK_LOOK";
    //单品经营、精选好货 提示再次出现-哪一版显示，下次再出现
    public static final String IS_HAS_SHOWED_SALEGOODS_TIP = "isHasShowedSaleGoodsTip";

    public static final String KEY_HOMEPAGELIST_FAVORFEEDTAB_NEWFLAG = "homepagelist_favorfeedtab_newflag";

    public static final String VIDEO_LEFT_SCROLL_INTRODUCE = "left_scroll_introduce";
    public static final String VIDEO_UP_SCROLL_INTRODUCE = "up_scroll_introduce";
    public static final String VIDEO_FAVOR_INTRODUCE = "favor_introduce";
    public static final String VIDEO_HAS_FAVORED = "has_favored";
    public static final String VIDEO_DOUBLE_TAP_FAVORED = "double_tap_favored";
    public static final String QUICK_LOOK_INTRODUCE_GUIDE_PLAY_TIME = "quick_look_introduce_guide_play_time";


    public static final String MTOP_DEBUG_PROJECT_NAME_KEY = "eagleeyexScmProject";

    /**
     * Both device-based arrays are declared with no elements, so a loop over either runs zero
     * times and its length is 0.
     */
    public static final String[] DEVICE_BASED_BIZ = new String[]{
    };
    public static final String[] DEFAULT_DEVICE_BASED_BIZ = new String[]{
    };

    /**
     * Each state carries a display label, and getState returns that label; name() still gives the
     * constant name.
     */
    public enum GroupState {
        INIT("组团中"),
        FULL("满团"),
        CANCELED("已取消"),
        EXPIRED("已截止"),
        CLOSED("已结束");
        public String state;

        GroupState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }

    ;

    /**
     * Each pattern is anchored with ^ and takes the http or https scheme. Next comes an optional
     * run of host characters ending in a dot; that class excludes / ? # @ : and backslash, so a
     * path, query, fragment, user-info or port cannot pass as a subdomain. Then come one listed
     * name and its top-level domain, followed by ?, #, /, : or the end of the text. For host
     * sub.NAME.com followed by /x, the group takes sub., NAME.com matches and / closes the match.
     * A host NAME.com.example whose last part is unlisted fails. The last entry instead accepts a
     * custom scheme, one or more slashes and a fixed word.
     */
    public static final String[] DEFAULT_SCAN_WHITE_LIST = new String[]{
            "^(http|https)://([^/?#@:\\\\]*\\.)?(taopiaopiao|youku|tmall|taobao|alipay|alipay-eco|pstatp|dushemovie|koubei|ankerjiedian|" +
                    "laiwang|xiami|dongting|alibaba|aliresearch|alibabagroup|aliexpress|aliyun|juhuasuan|dingtalk|" +
                    "etao|hitao|95095|alicdn|myqcloud|taohua|shuqi|azusasoft|agtcdn|kuaishou|b1yq|iqima|(public-oss\\.futurehotel)|diditaxi|alibaba-inc)\\.com(\\?|#|/|:|$)",
            "^(http|https)://([^/?#@:\\\\]*\\.)?(damai|tb|piao|uc|5zhua|mashort|piao\\.com|html5case\\.com|hsbc\\.com|duiba\\.com|xianshang\\.hydron\\.com|catchme\\.com)\\.cn(\\?|#|/|:|$)",
            "^(http|https)://([^/?#@:\\\\]*\\.)?(alipay|alibaba|agtcdn)\\.net(\\?|#|/|:|$)",
            "^(http|https)://([^/?#@:\\\\]*\\.)?tmall\\.hk(\\?|#|/|:|$)",
            "^(http|https)://([^/?#@:\\\\]*\\.)?ele\\.me(\\?|#|/|:|$)",
            "^(snssdk1128):\\/\\/+diamond2020",
    };
    /**
     * Unlike the list above, these entries are plain fragments with no anchors or escapes; the
     * lowercase and capitalized sku forms appear as separate entries.
     */
    public static final String[] DEFAULT_SCAN_BLOCK_LIST = new String[]{
            "//V1/skuPage",
            "://sku",
            "://Sku",
            "://ultron",
            "//V1/OrderCheckPage",
    };

    /**
     * Holds three page URLs, each listed once for http and once for https, as whole-string
     * entries.
     */
    public static final String[] DEFAULT_BYPASS_LIST = new String[]{
            "http://h5.m.taobao.com/app/movie/pages/index/jump.html",
            "https://h5.m.taobao.com/app/movie/pages/index/jump.html",
            "http://h5.m.taobao.com/movie/jump.html",
            "https://h5.m.taobao.com/movie/jump.html",
            "http://www.taobao.com/market/movie/jumpmovie.php",
            "https://www.taobao.com/market/movie/jumpmovie.php",
    };

    /**
     * The two separators are the same key before and after URL encoding: %3D is the
     * percent-encoded '=', so one entry fits a raw query and the other a query nested inside an
     * encoded parameter.
     */
    public static final String[] DEFAULT_BYPASS_LIST_SEPERATOR = new String[]{
            "fcode%3D",
            "fcode="
    };
    /**
     * (\\w+\\.)+ needs at least one subdomain label, so a URL whose host is the bare domain does
     * not match. \\w has no hyphen, so a label such as a-b. fails. There is no end anchor, so
     * anything may follow the domain.
     */
    public static final String[] DEFAULT_ADDR_BLACK_LIST = new String[]{
            "^(http|https):\\/\\/(\\w+\\.)+diditaxi\\.com",
    };
    /**
     * Uses the same pattern shape as the address list with a second domain added; the first entry
     * is identical to that list's only entry.
     */
    public static final String[] DEFAULT_MTOP_BLACK_LIST = new String[]{
            "^(http|https):\\/\\/(\\w+\\.)+diditaxi\\.com",
            "^(http|https):\\/\\/(\\w+\\.)+damai\\.cn",
    };

    // 老版的免密关键字key
    public static final String DEFAULT_BIND_FOCDE_KEY_WORD = "codes";

    public static final String MAIN_SELECT_TAB = "mainSelectTab";

    public static final String SUKAN_INTRDOCE = "sukan_introduce";

    /**
     * Codes from NORMAL to HOT_ACTIVITY_INFO are thirteen distinct single bits, 0x1 to 0x1000, so
     * any set of them can be ORed into one int and tested with &. The last three are not single
     * bits: HAPPY_COIN's 0x3 carries the bits of NORMAL and SMART, HEAD_ENVIRONMENT's 0x31 those
     * of NORMAL, SHOW_INFO and CONTENT1, and RED_PACKET's -1 has every bit set.
     */
    public enum AdvertiseType {
        NORMAL(0x1, "普通广告"),
        SMART(0x2, "smart广告"),
        NEW_USER_ACTIVITY(0x4, "新人8.8广告"),
        SHOW_DERIVED(0x8, "衍生品"),
        SHOW_INFO(0x10, "资讯"),
        CONTENT1(0x20, "内容1"),
        CONTENT2(0x40, "内容2"),
        CONTENT3(0x80, "内容3"),
        CONTENT4(0x100, "内容4"),
        CONTENT5(0x200, "内容5"),
        NEWUSER(0x400, "国庆新人"),
        BREAD(0x800, "首页面包条"),
        HOT_ACTIVITY_INFO(0x1000, "3个小入口(只支持主客)"),

        RED_PACKET(-1, "红包"),

        HAPPY_COIN(0x3, "观影金进度条"),
        HEAD_ENVIRONMENT(0x31, "首页氛围");
        public int code;
        public String type;

        AdvertiseType(int code, String type) {
            this.code = code;
            this.type = type;
        }
    }

    /**
     * Each placement has a numeric value, a label and the key sent to the server, which need not
     * match the constant name: SCHEDULE_BANK_CARD sends PAY_ACTIVITY and YOU_MAY_LIKE sends
     * GUESS_FAVORITE. Values are not unique, since SPRING_SHOW_LIST and YIYE_ORDER_BANNER both
     * hold 0x65. Declaration order also does not follow value, so neither the value nor ordinal()
     * identifies a constant; use the constant itself or name().
     */
    public enum AdvertiseCode {
        INDEX_BANNER(0x1, "影片列表", "INDEX_BANNER"),
        //预售banner
        SHOW_LIST_SPECIAL_BANNER(0x2, "预售", "SHOW_LIST_SPECIAL_BANNER"),
        //影院
        CINEMA_LIST_BANNER(0x3, "影院列表", "CINEMA_LIST_BANNER"),
        SHOW_CINEMA_BANNER(0x4, "影片-影院列表", "SHOW_CINEMA_BANNER"),
        SHOW_CINEMA_SCHEDULE_BANNER(0x5, "影片-影院-排期列表", "SHOW_CINEMA_SCHEDULE_BANNER"),
        CINEMA_INFO_BANNER(0x6, "影院详情", "CINEMA_INFO_BANNER"),
        SHOW_INFO_BANNER(0x7, "影片详情", "SHOW_INFO_BANNER"),
        ORDER_PAY_SUCCESS_BANNER(0x8, "订单支付成功页面", "ORDER_PAY_SUCCESS_BANNER"),
        ORDER_INFO_BANNER(0x9, "我的订单", "ORDER_INFO_BANNER"),
        LOADING_BANNER(0xA, "splash页", "LOADING_BANNER"),
        SHOW_COMMEND_BANNER(0xB, "影评分享完毕banner红包", "SHOW_COMMEND_BANNER"),
        //会员连接化广告type
        ACTIVITY_INFO(0x12, "立减活动", "ACTIVITY_INFO"),
        ACTIVITY_INFO_ALERT(0x13, "全屏活动提示框", "ACTIVITY_INFO_ALERT"),
        MY_MEMBER(0xE, "我的会员", "MY_MEMBER"),
        MEMBER_PROFIT_V2(0xF, "V2权益详情", "MEMBER_PROFIT_V2"),
        MEMBER_PROFIT_V3(0x10, "V3权益详情", "MEMBER_PROFIT_V3"),
        //演出首页banner
        PERFORM_INDEX_BANNER(0x14, "演出首页", "PERFORM_INDEX_BANNER"),
        PERFORM_INDEX_NOTICE(0x15, "演出首页通知", "PERFORM_INDEX_NOTICE"),
        //发现页
        DISCOVERY_BANNER(0x17, "发现页", "DISCOVERY_BANNER"),
        SCHEDULE_NOTICE(0x18, "排期通告", "SCHEDULE_NOTICE"),
        SCHEDULE_BANK_CARD(0x19, "排期银行卡活动", "PAY_ACTIVITY"),
        //即将上映
        UPCOMING_BANNER(0x1A, "即将上映", "UPCOMING_BANNER"),
        CONNECT_SSR(0x1B, "内容订阅主题列表", ""),
        //选座页
        ORDER_SEAT_BANNER(0x1D, "选座页", ""),
        //我的
        MINE_PAGE_BANNER(0x1E, "我的", ""),
        INDEX_FLOATING_BANNER(0x1F, "首页悬浮窗", "INDEX_FLOATING_BANNER"),
        HOT_SHOW_BANNER(0x20, "电影－正在热映", ""),
        //黑卡
        SPRING_SHOW_LIST(0x65, "省钱卡－影片列表页", "SPRING_SHOW_LIST"),
        SPRING_SCHEDULE(0x66, "省钱卡－场次页", "SPRING_SCHEDULE"),
        SPRING_SEAT(0x67, "省钱卡－选座页", "SPRING_SEAT"),
        SPRING_ORDER_CONFIRM(0x68, "省钱卡－确认订单页", "SPRING_ORDER_CONFIRM"),
        SPRING_PAY_SUCCESS(0x69, "省钱卡－支付结果页", "SPRING_PAY_SUCCESS"),
        //视差广告增加code值
        SELECTIVE_PARALLAX(0x32, "视差广告", "SELECTIVE_PARALLAX"),
        //我的页面
        MY_MOVIE_APP(0x11, "我的页面", "MY_MOVIE_APP"),
        //异业合作广告
        YIYE_SCHEDULE_BANNER(0x64, "异业合作-场次页", "YIYE_SCHEDULE_BANNER"),
        YIYE_ORDER_BANNER(0x65, "异业合作-支付结果页", "YIYE_ORDER_BANNER"),
        //透明视频
        TRANSPARENT_VIDEO(0x23, "透明视频", "TRANSPARENT_VIDEO"),
        VOD_RECOMMEND(0x27, "点播推广位", "VOD_RECOMMEND"),
        HOME_VIDEO(0x28, "宣发banner", "HOME_VIDEO"),
        MINE_SERVICE(0x29, "我的服务", ""),
        YOU_MAY_LIKE(0x2E, "猜你喜欢", "GUESS_FAVORITE"),
        HOME_HEAD_ENVIRONMENT(0x31, "氛围banner", "HEAD_ENVIRONMENT"),
        TICKET_DETAIL_BANNER(0x36, "电影票详情页", "TICKET_DETAIL_BANNER"),

        HOME_SECOND_FLOOR(0x37, "首页二楼", "HOME_SECOND_FLOOR"),

        TAB_MEMBER_TIP_BUBBLE(0x39, "会员tip气泡", "MEMBER_TAB_BUBBLE"),
        ;
        private int value;
        private String desc;
        private String serverValue;

        AdvertiseCode(int value, String desc, String serverValue) {
            this.value = value;
            this.desc = desc;
            this.serverValue = serverValue;
        }

        public String getServerValue() {
            return serverValue;
        }

        /**
         * Returns the value in decimal, not hex: LOADING_BANNER's 0xA gives "10" and
         * SPRING_SHOW_LIST's 0x65 gives "101".
         */
        public String getValue() {
            return String.valueOf(value);
        }

        /**
         * Returns the same decimal text as getValue, so string concatenation and logging show the
         * number rather than the constant name; name() still returns the name.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }


    /**
     * Codes 1 to 6 follow declaration order, so each code currently equals ordinal() plus one.
     * Inserting a constant in the middle keeps the explicit codes but shifts the ordinals.
     */
    public enum ActivityExtType {
        FCODE(1, "预售"),
        HUIJIN(2, "实时扣减"),
        COUPON(3, "代金券"),
        SALES(4, "卖品"),
        TUAN(5, "团购"),
        DISCOUNTCARD(6, "影城卡折上折"),
        ;
        public int code;
        public String desc;

        ActivityExtType(int code, String desc) {

            this.code = code;
            this.desc = desc;
        }
    }

    /**
     * Feed page types are numeric strings rather than ints, so compare them with equals against
     * other strings.
     */
    public static class FeedPageType {
        public static final String PageHomeRecommend = "1";//首页-推荐tab
        public static final String PageHomeMyFavor = "2";//首页-我的喜欢
        public static final String PageHotTopicAggregationDetailPage = "3";//热点聚合详情页
    }
}
