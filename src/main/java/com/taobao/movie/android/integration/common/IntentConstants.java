/*
 * Gathers string keys, action names and int codes as public static final fields, so code that
 * writes an extra and code that reads it can name the same constant. The class has no methods or
 * state. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it, and a changed value takes effect only after those classes are recompiled. Some
 * constants share one value, which makes them the same key.
 */
package com.taobao.movie.android.integration.common;

public class IntentConstants {
    public static final String KEY_URL = "url";
    public static final String KEY_ACTION = "action";
    /**
     * Only the value is matched, not the constant name: some values repeat the name in uppercase
     * and others are short lowercase words, so renaming a constant is harmless but changing its
     * value breaks every reader that was built against the old one.
     */
    public static final String KEY_SEEKBAR_HEIGHT = "KEY_SEEKBAR_HEIGHT";
    public static final String KEY_VIDEO_SEEKTO = "KEY_VIDEO_SEEKTO";
    public static final String KEY_SHOWING = "KEY_SHOWING";
    public static final String KEY_ACTION_UPDATE_MYCOMMENT = "KEY_ACTION_UPDATE_MYCOMMENT";
    public static final String KEY_COMMENT_FORCE_SHOW_KEYBOARD = "KEY_COMMENT_FORCE_SHOW_KEYBOARD";
    public static final String KEY_FORCE_REFRESH = "force_refresh";
    /**
     * Scheme, host and path are three bare parts with no separators, so any code that joins or
     * compares them must supply the punctuation itself.
     */
    public static final String MSCHEME_SCHEME = "tbmovie";
    public static final String MSCHEME_HOST = "taobao.com";
    public static final String MSCHEME_PATH_START_APP = "startapp";
    public static final String KEY_SELECT_SEAT_ORDERING_STATE = "KEY_SELECT_SEAT_ORDERING_STATE";

    public static final String KEY_BG_BITMAP = "KEY_BG_BITMAP";

    // key
    public static final String KEY_MAIN_TAB = "KEY_MAIN_TAB";
    public static final String KEY_MAIN_TAB_FILM = "KEY_MAIN_TAB_FILM";
    public static final String KEY_MAIN_TAB_FILM_LIST = "KEY_MAIN_TAB_FILM_LIST";
    // scheme 常量
    public static final String SCHEME_FILE = "file";
    public static final String SCHEME_HTTP = "http";
    public static final String KEY_OPEN_DAY = "KEY_OPEN_DAY";
    // Action
    public static final String ACTION_H5JUMP = "h5jump";
    public static final String ACTION_CINEMALIST = "cinemalist";//影院列表
    public static final String ACTION_FEEDBACK = "feedback";//意见反馈
    public static final String ACTION_CINEMADETAIL = "cinemadetail";//影院详情
    public static final String ACTION_SHOWLIST = "showlist";//场次列表
    public static final String ACTION_SHOWDETAIL = "showdetail";//场次详情
    public static final String ACTION_HOME = "home";//首页
    public static final String ACTION_MYTICKET = "myticket";//我的电影票

    public static final String ACTION_UNPAYTICKET = "unpayticket";//待付款电影票

    public static final String ACTION_SEATORDER = "seatorder";//选座下单界面
    public static final String ACTION_ORDERDETAIL = "orderdetail";//订单详情
    public static final String ACTION_COMMENTDETAIL = "commentdetail";//评论详情

    public static final String ACTION_MYPROFILE = "myprofile";
    public static final String ACTION_NOWPLAYINGLIST = "nowplayinglist";//正在热映列表
    public static final String ACTION_UPCOMINGLIST = "upcominglist";//即将上映列表

    public static final String ACTION_NOWPLAYINGDETAIL = "nowplayingdetail";//正在热映详情
    public static final String ACTION_UPCOMINGDETAIL = "upcomingdetail";//即将上映详情

    public static final String ACTION_BINDFCODE = "bindfcode";//绑码
    public static final String ACTION_MYFCODE = "myfcode";//我的码

    public static final String ACTION_EXCHANGEFCODE = "exchangefcode";//兑换码
    public static final String ACTION_BINDCOUPON = "bindcoupon";//绑定赠券
    public static final String ACTION_DERIVATIVE = "derivative";//衍生品
    public static final String ACTION_SELECTCINEMA = "selectcinema";//选影院
    public static final String ACTION_SELECTSCHEDULE = "selectschedule";//选场次
    /**
     * Despite sitting among the actions, this is a KEY_ constant whose value is the lowercase word
     * scrolltocomments.
     */
    public static final String KEY_SCROLL_COMMENTS = "scrolltocomments";

    /**
     * These four list types run 0 to 3, and the IDX_ groups below reuse 0, 1 and 2, so an int
     * alone does not say which group it came from; compare it only against constants of its own
     * group.
     */
    public static final int FILM_LIST_NOW_PLAYING = 0;
    public static final int FILM_LIST_UPCOMING = 1;
    public static final int FILM_LIST_SELECTABLE = 2;
    public static final int FILM_LIST_SUITABLE = 3;
    /**
     * Tab positions in order: film 0, cinema 1, mine 2.
     */
    public static final int IDX_TAB_FILM = 0;
    public static final int IDX_TAB_CINEMA = 1;
    public static final int IDX_TAB_MINE = 2;

    /**
     * Paid and unpaid tabs reuse 0 and 1, the same numbers as the film and cinema tabs above.
     */
    public static final int IDX_TAB_PAY = 0;    // 已付款
    public static final int IDX_TAB_UNPAY = 1;  // 待付款

    // 影片列表
    public static final int IDX_TAB_FILM_POST = 1;  // 海报模式
    public static final int IDX_TAB_FILM_LIST = 0;
    public static final int IDX_TAB_FILM_LIST_NOW_PLAYING = 0;  // 正在热映的索引
    public static final int IDX_TAB_FILM_LIST_UPCOMING = 1; // 即将上映的索引
    /**
     * The request codes 101 and 102 differ, so a returned code can be matched to one of them; a
     * new code must differ from both.
     */
    public static final int KEY_ORDERLIST_REQUEST_CODE = 101;

    public static final int KEY_MYTICKETS_REQUEST_CODE = 102;
    public static final String KEY_SHOW_MO = "KEY_SHOW_MO";

    public static final String KEY_APPID = "appId";
    /**
     * These two values are camelCase, unlike the all-lowercase or all-uppercase values around
     * them.
     */
    public static final String KEY_SOURCEID = "sourceId";

    // === key:分享的QRCODE获取截屏
    public static final String KEY_SCREEN_CAP = "extra_screen_cap";
    public static final String KEY_FULLSCRENN_QR_CODE = "KEY_FULLSCRENN_QR_CODE";
    /**
     * KEY_SHOWNAME and KEY_COMMENT_MOVIE_NAME both hold "showname", so they name the same entry,
     * and writing through one overwrites a value written through the other.
     */
    public static final String KEY_SHOWNAME = "showname";// == showname
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final String KEY_FROM_NOW_PLAYING = "KEY_FORM_NOW_PLAYING";
    /**
     * Holds the same value as KEY_OSCAR_MOVIE_ID, so the two constants address one entry.
     */
    public static final String KEY_MOVIE_ID = "KEY_MOVIE_ID";
    public static final String KEY_SEL_REGION = "KEY_SEL_REGION";
    // === key:影院相关
    public static final String KEY_CITY_CODE = "KEY_CITY_CODE";
    public static final String KEY_CINEMANAME = "cinemaname";
    public static final String KEY_CINEMAADDRESS = "cinemaaddress";
    public static final String KEY_CINEMAID = "cinemaid";
    // === key:场次相关
    public static final String KEY_SHOWID = "showid";
    public static final String KEY_SCHEDULEID = "scheduleid";
    /**
     * "orderid" here and "orderId" in KEY_ORDER_ID differ only in case, and Java string keys
     * compare case-sensitively, so they are separate entries.
     */
    public static final String KEY_ORDERID = "orderid";
    // === key:评论相关
    public static final String KEY_COMMENT_MOVIE_NAME = "showname";
    public static final String KEY_COMMENT_POSTER_URL = "KEY_COMMENT_POSTER_URL";
    public static final String KEY_COMMENT_ID = "commentid"; // commentDetail
    public static final String KEY_COMMENT_REPLY_ID = "replyid";
    public static final String KEY_COMMENT_TYPE = "KEY_COMMENT_TYPE";
    public static final String KEY_ORDER_ID = "orderId";
    /**
     * The values biztype and itemcode do not repeat the constant names, so a search by value will
     * not find these names.
     */
    public static final String KEY_ORDER_TYPE = "biztype";
    public static final String KEY_ORDER_CODE = "itemcode";
    // === key: 订单状态
    public static final String KEY_ORDER_STATUS = "KEY_ORDER_STATUS";
    // === key: KEY_COUPON
    public static final String KEY_COUPON = "KEY_COUPON";
    public static final String KEY_ORDER_PRICE = "KEY_ORDER_PRICE";
    /**
     * Lowercase values, unlike the uppercase KEY_ORDER_PRICE beside them.
     */
    public static final String KEY_ORDER_COUPON_ID = "couponid";
    public static final String KEY_ORDER_COUPON_TYPE = "coupontype";
    public static final String KEY_ORDER_MARKETING_TOOL_SOLUTION = "KEY_ORDER_MARKETING_TOOL_SOLUTION";
    // 返回到下单界面
    public static final String KEY_ORDER_BACK_TO_ORDERING = "KEY_ORDER_BACK_TO_ORDERING";
    public static final String KEY_ACTIVITY_NAME = "target_activity_name";
    public static final String BROADCAST_CINEMA_STATUS_CHANGED = "BROADCAST_CINEMA_STATUS_CHANGED";
    public static final String KEY_CINEMA_LIST_AMAP_ACTIVITY = "KEY_CINEMA_LIST_AMAP_ACTIVITY";

    /**
     * "activityid" and "KEY_ACTIVITY_ID" are different strings, so these two constants are
     * separate keys.
     */
    public static final String KEY_ACTIVITYID = "activityid";
    public static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    public static final String KEY_BACKGROUND = "KEY_BACKGROUND";
    public static final String KEY_COMMENT_MO = "KEY_COMMENT_MO";
    public static final String KEY_COMMENT_SHOW_ID = "KEY_COMMENT_SHOW_ID";
    public static final String KEY_COUPONSMO = "KEY_COUPONSMO";
    public static final String KEY_COUPON_DESCRIPTION = "KEY_COUPON_DESCRIPTION";
    public static final String KEY_FCODE = "fcode";
    public static final String KEY_FILM_LIST_TYPE = "KEY_FILM_LIST_TYPE";
    public static final String KEY_LOAD_NET_DATA = "KEY_LOAD_NET_DATA";
    public static final String KEY_ORDER_EXTORDERID = "KEY_ORDER_EXTORDERID";
    public static final String KEY_ORDER_FROM_ORDERING = "KEY_ORDER_FROM_ORDERING";
    public static final String KEY_ORDER_HAS_ACTIVITY = "KEY_ORDER_HAS_ACTIVITY";
    public static final String KEY_ORDER_ORI_PRICE = "KEY_ORDER_ORI_PRICE";
    public static final String KEY_ORDER_PURE_PRESALECODE = "KEY_ORDER_PURE_PRESALECODE";
    public static final String KEY_ORDER_RESULT_MO = "KEY_ORDER_RESULT_MO";
    public static final String KEY_ORDER_SCHEDULEID = "KEY_ORDER_SCHEDULEID";
    public static final String KEY_ORDER_SEAT_LOCKED = "KEY_ORDER_SEAT_LOCKED";

    // Oscar
    public static final String KEY_OSCAR_ACTIVITY_ID = "KEY_OSCAR_ACTIVITY_ID";
    public static final String KEY_OSCAR_CINEMA_ACTIVITYS = "KEY_OSCAR_CINEMA_ACTIVITYS";
    public static final String KEY_OSCAR_CINEMA_ADDR = "KEY_OSCAR_CINEMA_ADDR";
    public static final String KEY_OSCAR_CINEMA_DATA_PROVIDER = "KEY_OSCAR_CINEMA_DATA_PROVIDER";
    public static final String KEY_OSCAR_CINEMA_DATE = "KEY_OSCAR_CINEMA_DATE";
    public static final String KEY_OSCAR_CINEMA_HAS_TODAY_SCHEDULE = "KEY_OSCAR_CINEMA_HAS_TODAY_SCHEDULE";
    public static final String KEY_OSCAR_CINEMA_ID = "KEY_CINEMA_ID";
    public static final String KEY_OSCAR_CINEMA_IS_LAST_VISITED = "KEY_OSCAR_CINEMA_IS_LAST_VISITED";
    public static final String KEY_OSCAR_CINEMA_LIST_MODE = "KEY_OSCAR_CINEMA_LIST_MODE";
    public static final String KEY_OSCAR_CINEMA_NAME = "KEY_CINEMA_NAME";
    public static final String KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME = "KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME";
    public static final String KEY_OSCAR_CINEMA_SCHEDULE_MO = "KEY_OSCAR_CINEMA_SCHEDULE_MO";
    /**
     * The search key and target class values also drop OSCAR from the name.
     */
    public static final String KEY_OSCAR_CINEMA_SEARCH_KEY = "KEY_CINEMA_SEARCH_KEY";
    public static final String KEY_OSCAR_CINEMA_SEARCH_TARGET_CLASS = "KEY_CINEMA_SEARCH_TARGET_CLASS";
    public static final String KEY_OSCAR_ITEM_ID = "KEY_OSCAR_ITEM_ID";
    public static final String KEY_OSCAR_MOVIE_DATE = "KEY_OSCAR_MOVIE_DATE";
    /**
     * The value is "KEY_VIDEO_URL" even though the constant name says trailer item.
     */
    public static final String KEY_OSCAR_MOVIE_DETAIL_TRAILER_ITEM = "KEY_VIDEO_URL";
    public static final String KEY_OSCAR_MOVIE_DETAIL_TRAILER_POSITION = "KEY_TRAILER_POSITION";
    public static final String KEY_OSCAR_MOVIE_DURATION = "KEY_MOVIE_DURATION";
    public static final String KEY_OSCAR_MOVIE_ID = "KEY_MOVIE_ID";
    public static final String KEY_OSCAR_MOVIE_NAME = "KEY_MOVIE_NAME";
    public static final String KEY_OSCAR_MOVIE_POSTER = "KEY_MOVIE_POSTER";
    public static final String KEY_OSCAR_MOVIE_REMARK = "KEY_OSCAR_MOVIE_REMARK";
    public static final String KEY_OSCAR_ORDER_BG_URL = "KEY_OSCAR_ORDER_BG_URL";
    public static final String KEY_OSCAR_OUT_ACTIVITY_ID = "KEY_OSCAR_OUT_ACTIVITY_ID";
    public static final String KEY_OSCAR_OUT_CINEMA_ID = "KEY_OSCAR_OUT_CINEMA_ID";
    public static final String KEY_OSCAR_OUT_MOVIE_ID = "KEY_OSCAR_OUT_MOVIE_ID";
    public static final String KEY_OSCAR_OUT_SCHEDULE_ID = "KEY_OSCAR_OUT_SCHEDULE_ID";
    public static final String KEY_OSCAR_PROMOTION_ID = "KEY_PROMOTION_ID";

    public static final String KEY_PRESALECODE_ID = "KEY_PRESALECODE_ID";
    public static final String KEY_PRESALE_CODE = "KEY_PRESALE_CODE";
    public static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    public static final String KEY_PROMOTION_ID = "KEY_PROMOTION_ID";
    public static final String KEY_SEATE_SCHEDULE_ID = "KEY_SEATE_SCHEDULE_ID";
    /**
     * The value reads USER_PHONE while the name reads SEL_PHONE.
     */
    public static final String KEY_SEL_PHONE = "KEY_USER_PHONE";
    public static final String KEY_SHOWVERSION = "KEY_SHOWVERSION";
    public static final String KEY_TAB_IDX = "KEY_TAB_IDX";
    public static final String KEY_TARGET_ID = "KEY_TARGET_ID";
    public static final String KEY_UNREAD_MESSAGE_NUM = "KEY_UNREAD_MESSAGE_NUM";
    /**
     * These hold booleans as text, and String.equals is case-sensitive, so "TRUE" or "True" does
     * not match STRING_VALUE_TRUE.
     */
    public static final String STRING_VALUE_FALSE = "false";
    public static final String STRING_VALUE_TRUE = "true";
}
