/*
 * Holds the string names under which the app looks up configuration entries, grouped by feature
 * area under banner comments, plus one array that gathers a subset of those names as high
 * priority. Almost every field is a String literal, so it is a compile-time constant: other
 * classes copy its text in when they compile, and reading it does not load this class. The two
 * XIANZHI fields differ, because they get their values by calling ImageLoader2 while the class is
 * being initialized. That initialization also runs on the first read of HighPriorityOrangeKeySets.
 */
package com.taobao.movie.android.integration;

import unnamed.ImageLoader2;

/**
 * Has no methods and no instance state; every member is static and final. Its static initializer
 * runs in declaration order, so the ImageLoader2 calls run before the array is built.
 */
public class OrangeConstants {

    /**
     * Because these values are compile-time constants, changing a string here only reaches callers
     * once those callers are recompiled as well. Lookups match the exact text, so a typo or a case
     * change reads a different entry.
     */
    public static final String VIDEO_LOCAL_PRELOAD_ENABLED = "videoLocalPreloadEnabled";
    public static final String VIDEO_LOCAL_PROXY_ENABLED = "videoLocalProxyEnabled";
    public static final String CONFIG_SECOND_FLOOR_TIMEOUT_INTERVAL = "secondFloorTimeoutInterval";

    /**
     * Each value is the key text itself, not a default value for the entry. The app gets nothing
     * from these fields alone until some code passes them to a config lookup.
     */
    public static final String CONFIG_KEY_PERSON_NAME_SEPARATOR = "personNameSeparator";
    public static final String CONFIG_KEY_UPDATE_TITLE = "appUpdateTitle";
    public static final String CONFIG_KEY_FORCE_UPDATE_TITLE = "appForceUpdateTitle";
    public static final String CONFIG_KEY_POSITIVE_TITLE = "appUpdatePositiveBtnText";
    public static final String CONFIG_KEY_NEGATIVE_TITLE = "appUpdateNegativeBtnText";
    public static final String CONFIG_KEY_FORCE_POSITIVE_TITLE = "appForceUpdatePositiveBtnText";
    /**
     * Unlike most keys in this class, this one uses lower case with underscores. Lookups are
     * exact, so that style must be kept as written rather than changed to match its neighbours.
     */
    public static final String HUAWEI_GREEN_APP = "huawei_green_app";
    public static final String CONFIG_KEY_H264_HARDWARE_DECODE_BLACK_LIST = "h264HardwareDecodeBlackList"; // h264硬解黑名单
    public static final String CONFIG_KEY_H264_HARDWARE_DECODE_WHITE_LIST = "h264HardwareDecodeWhiteList"; // h264硬解白名单
    public static final String CONFIG_KEY_ALIBABA_PROFILE_ENTRANCE = "aliGroupPublicBenefitConfig"; //阿里入口


    /****************************************** MtopRequestException Orange key ***********************************************/
    /**
     * 哪些服务MTOP返回空数据为正常情况
     */
    public static final String MTOP_API_MTOP_RESPONSE_EMPTY_WHITE_LIST = "mtopApiResponseEmptyWhiteList";
    /**
     * 错误白名单
     */
    public static final String MTOP_API_ERROR_CODE = "mtopApiErrorCode";


    /****************************************** 首页入口配置 Orange key ***********************************************/

    public static final String CONFIG_KEY_HOME_ENTRANCE = "homeEntrance"; //首页入口数据
    /**
     * The constant name and the key text need not match. For example, CONFIG_KEY_LUNAR_NEW_YEAR
     * reads "calendarFestivalInfo". Renaming the Java constant is harmless, but editing the string
     * changes which entry is read.
     */
    public static final String CONFIG_KEY_TODAY_BOX_OFFICE = "todayBoxOfficeInfo"; //首页今日票房入口文案
    public static final String CONFIG_KEY_LUNAR_NEW_YEAR = "calendarFestivalInfo"; //首页春节文案入口数据



    /****************************************** WebView 插件 Orange key ***********************************************/

    public static final String CONFIG_KEY_DEVICDE_BRAND = "android_devices_brand"; //设备列表
    /**
     * This key and the next one name blacklists, while CONFIG_KEY_PLUGIN_SECURITY_ENABLED below
     * names a switch. The shape of each entry's value is set by whatever code parses it, not by
     * this class.
     */
    public static final String CONFIG_KEY_PLUGIN_MTOP = "mtopPluginBlackList"; //mtop黑名单
    public static final String CONFIG_KEY_PLUGIN_ADDR = "addrPluginBlackList"; //地址黑名单
    public static final String CONFIG_KEY_PLUGIN_SECURITY_ENABLED = "pluginSecurityEnabled"; //插件安全开关

    public static final String CONFIG_KEY_UTTEST_FOR_WINDVANE = "utTestForWindvane"; //mtop UT 上报开关
    public static final String CONFIG_KEY_PRESALE_EXCHANGE_HELP = "presaleExchangeHelp"; //预售提货说明
    public static final String CONFIG_KEY_UT4APLUS = "ut4AplusOn"; //是否使用双轨道统计开关,true使用新计数


    /****************************************** 图片加载优化 Orange Key ***********************************************/
    public static final String CONFIG_KEY_ENABLE_FULL_URL_FIT = "imageSizeFitConfig"; //全链路图片自适应降级(包含HTML和Native页面图片自适应、WindVane组件图片参数传递)
    /**
     * These two pattern-list keys sit apart from imageSizeFitConfig above. Each names its own
     * entry, so the three can be changed on their own.
     */
    public static final String CONFIG_KEY_BILI_URL_PATTERN_LIST = "biliUrlPatternList"; //哔哩哔哩图片自适应规则
    public static final String CONFIG_KEY_WEIBO_URL_PATTERN_LIST = "weiboUrlPatternList"; //微博图片自适应规则


    /****************************************** SecurityGuard 降级 Orange key ********************************************/
    public static final String CONFIG_KEY_WUA_SWITCH = "wuaSwitch"; //wua开关


    /****************************************** WebView Nebula Orange key ***********************************************/
    public static final String CONFIG_KEY_H5_OPEN_WHITE_LIST = "urlOpenWhiteList"; //H5打开白名单
    /**
     * This key and the three below it share the "tbBuy" prefix or a related use, but each is
     * looked up on its own. Dropping one does not affect the others.
     */
    public static final String CONFIG_KEY_H5_ORDER_URL = "tbBuyWhiteList"; //下单URL白名单
    public static final String CONFIG_KEY_H5_ORDER_BUY_ENABLE = "tbBuyEnable"; // 是否启用下单
    public static final String CONFIG_KEY_H5_ORDER_BUY_RESULT_URL = "tbBuyResultURL"; // 下单结果URL
    public static final String CONFIG_KEY_WANDA_ORDER_URL = "wandaOrderUrlMatching"; // 万达下单URL匹配
    public static final String CONFIG_KEY_WHITE_LIST = "urlWhiteList"; //数据白名单
    public static final String CONFIG_KEY_BYPASS_LIST = "urlBypassList"; //数据旁路白名单
    /**
     * This is not a compile-time constant. The value is whatever ImageLoader2.a().g().d() returns
     * while this class is being initialized. If that chain throws, class initialization fails with
     * ExceptionInInitializerError, and every later use of this class fails too. Code that first
     * touches this class must therefore run only after ImageLoader2 can answer.
     */
    public static final String CONFIG_XIANZHI_HOST = ImageLoader2.a().g().d();
    /**
     * Set in the same way as the host field above but through e(), right after it in declaration
     * order. The two are read once and never refreshed for the life of the class.
     */
    public static final String CONFIG_XIANZHI_PRODUCT_ID = ImageLoader2.a().g().e();

    public static final String CONFIG_KEY_MTOP_ACTIVITY_ASAC = "mtopActivityASAC"; //activity asac
    /**
     * Holds a literal value rather than a key name, and it is fixed at compile time. Nothing in
     * this class ties it to CONFIG_KEY_MTOP_ACTIVITY_ASAC beyond the shared name.
     */
    public static final String DEFAULT_MTOP_ACTIVITY_ASAC = "DFYKDZ9TRP9TZCILHV8010";

    public static final String CONFIG_KEY_NEBULA_OFFLINE = "offlineCacheConfig";//离线包配置
    public static final String CONFIT_KEY_NEBULA_FIX_FILE_ACCESS = "nebulaFileAccess";//离线包文件访问修复

    public static final String CONFIG_KEY_DISABLE_APP_VIDEO = "disableAppVideo";//关闭应用内视频
    public static final String CONFIG_YOUKU_LOGIN_URL = "youkuNewLoginUrl"; //优酷用户登录得地址
    public static final String CONFIG_YOUKU_AUTH_CALLBACK_URL = "youkuNewAuthCallback"; //优酷回调地址
    public static final String CONFIG_YOUKU_CALLBACK_URL = "youkuCallbackUrl"; //会员切换回调地址
    public static final String CONFIG_YOUKU_BIND_DIMAIN_URL = "youkuBindDomainUrl"; //优酷绑定域名
    public static final String CONFIG_YOU_END_LOGIN_TIME = "youkuEndLoginTime"; //登录有效期结束时间

    public static final String CONFIG_COOKIE_VALID_TIME = "youkuCookieValidTime";//优酷失效时间

    public static final String CONFIG_KEY_CINEMA_PS_TOAST_EMPTY_DATA = "presaleNoScheduleNotice"; //预售无排期过滤提示
    public static final String CONFIG_KEY_CINEMA_PS_TOAST_NORMAL = "presaleCinemaNotice"; //预售影院tips提示
    public static final String CONFIG_KEY_CINEMA_DETAIL_IAMGE_CONFIG = "cinemaInfoImageVisibility"; //影院信息图片配置
    public static final String CONFIG_KEY_CINEMA_DETAIL_CONFIG = "cinemaInfoVisibility"; //影院信息icon配置

    public static final String CONFIG_KEY_CONTENT_GUIDE = "contentGuide"; //内容引导配置
    public static final String CONFIG_MOVIEDATE_URL = "movieDateSquareUrl";  //约影广场地址

    public static final String CONFIG_KEY_YOUKU_H264_HARDWARE_DECODE_BLACK_LIST = "youkuH264HardwareDecodeBlackList"; // 优酷h264硬解黑名单
    public static final String CONFIG_KEY_YOUKU_H264_HARDWARE_DECODE_WHITE_LIST = "youkuH264HardwareDecodeWhiteList"; // 优酷h264硬解白名单
    /**
     * Digits such as the 77 in "mymember77" are part of the key text and must be kept exactly. For
     * example, "mymember" alone would name a different entry. The same holds for mcard55046hold,
     * damaiinfo86, helpURL77 and festivalConfig76.
     */
    public static final String CONFIG_KEY_MY_MEMBER_CONFIG = "mymember77"; // 我的会员配置
    public static final String CONFIG_KEY_BLACK_DIAMOND = "blackDiamond"; // 我的黑钻配置
    public static final String CONFIG_KEY_MCARD_HOLD = "mcard55046hold"; // 猫卡主站配置

    /**
     * Kept in the capitalization shown; "AliCDNS" and "aliCDNS" are different strings.
     */
    public static final String CONFIG_KEY_ALICDN = "AliCDNS"; // AliCDNS

    public static final String CONFIG_KEY_MY_CARD_CONFIG = "mycards"; // 我的卡包配置
    /**
     * The name mentions a bank, but the key reads "myProfileActivityEntry". Match on the string,
     * not on the constant name.
     */
    public static final String CONFIG_KEY_MY_BANK_CONFIG = "myProfileActivityEntry"; // 我的页活动入口配置
    public static final String CONFIG_KEY_BREAD_BANNER = "breadNotice"; // 面包横幅
    public static final String CONFIG_KEY_WAR_CRAFT = "warcraft"; // 魔兽专区
    public static final String CONFIT_KEY_COUPON_CONTROL = "homeCouponTipShow"; // 首页优惠券提示是否显示
    public static final String CONFIG_KEY_YULEBAO = "yulebaoentrance"; // 娱乐宝入口
    public static final String CONFIG_KEY_YULEBAO_MINE = "mineyulebaoentrance"; // 我的页娱乐宝入口
    public static final String CONFIG_KEY_VIP_USERS = "vipUserIds"; // VIP用户列表
    public static final String CONFIG_KEY_COMMENT_TEMPLET_TIPS = "commentTempletTips"; //发影评提示
    public static final String CONFIG_KEY_MEMBE_TEMPLATE_TIP = "memberTemplateTip";    //会员模板提示
    public static final String CONFIG_KEY_ARTICLE = "articleEntrances";   //影评文章入口
    public static final String CONFIG_KEY_OFF_SINGLE_HEAD_TIPS = "offSingleHeadTips";
    public static final String CONFIG_KEY_REFUND_CHANGE = "endorseGuideContent";   //退改签引导文案

    //大麦详情地址
    public static final String CONFIG_KEY_DAMAI_CONFIG = "damaiinfo86";

    public static final String CONFIG_KEY_SPLASH_SHOW_TIME = "splashScreen"; //闪屏显示时间

    public static final String CONFIG_KEY_MY_GROUP_XIAOMI_SUB_TITLE = "xiaomiGroupSubTitle"; //我的组团，小米副标题

    /**
     * Separate from damaiinfo86 above. Both names are in HighPriorityOrangeKeySets, so each is
     * listed there on its own.
     */
    public static final String CONFIG_KEY_DAMAI_CONFIG_DEBUG = "damaiinfodebug";
    public static final String CONFIG_YOUKU_SHOW_ACCOUNT = "youkuShowAccount";

    public static final String CONFIG_KEY_MY_CARDS_URL = "myCardsUrl";
    public static final String CONFIG_KEY_MY_GROUP_MOVIE_URL = "myGroupMovieUrl"; //我的组团跳转影票地址

    public static final String CONFIG_KEY_PRO_SCORE_TITLE = "proScoreTitle"; //专业影评评分标题
    public static final String CONFIG_KEY_PRO_COMMENT_TITLE = "proCommentTitle"; //专业影评评论标题

    public static final String CONFIG_KEY_SHARE_CHANNEL_CONFIG = "shareChannelSequence"; //分享渠道顺序
    public static final String CONFIG_KEY_SHARE_TOKEN_CONFIG = "tppShareToken";   //分享token
    public static final String CONFIG_KEY_SHOW_FIRST_INFO = "showFirstInfo";    //影讯页判断是否显示默认顯示第一條配置

    //分享域名
    public static final String CONFIG_KEY_SHARE_LIVE_URL = "shareDomain";
    public static final String CONFIG_KEY_SHARE_DOWNLOAD_URL = "wonderfulCommentShareDownloadUrl"; //精彩影评海报，下载二维码地址

    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_TICKET_DETAIL = "helpURL4Ticket"; //订单详情 帮助中心配置
    //帮助中心配置
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG = "helpURL77";
    public static final String CONFIG_KEY_HELP_CENTER_URL_TITLE = "helpEntranceTitle"; // 决定帮助中心文案
    public static final String CONFIG_KEY_HELP_CENTER_URL_DESC = "helpEntranceDesc"; // 决定帮助中心文案
    public static final String CONFIG_KEY_HELP_CENTER_URL_TITLE_NEW = "helpEntranceTitleNew"; // 决定帮助中心文案

    public static final String CONFIG_KEY_CINEMA_GROUPBUY_ENABLE = "cinemaGroupbuyEnable"; //影院团购打开
    public static final String CONFIG_KEY_MERGED_GROUPBUY_ENABLE = "mergedGroupbuyEnable"; //合并团购打开

    public static final String CONFIG_KEY_EDTITEXT_AUTO = "editextAutoEnable"; //自动 android:imeOptions="flagNoExtractUi" 配置
    public static final String CONFIG_KEY_COMMENT_SYNC_DEFAULT_ENABLE = "commentSyncDefaultEnable"; //发影评同步功能默认状态
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTIONS = "commentSyncOptions"; //发影评同步功能配置
    /**
     * This value and the next two are short option words meant for the commentSyncOptions entry,
     * not top-level keys. They follow the same exact-match rule.
     */
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTION_WEIBO = "weibo"; //发影评同步功能配置选项（微博）
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTION_WEIXIN = "weixin"; //发影评同步功能配置选项（微信）
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTION_ALIPAY = "alipay"; //发影评同步功能配置选项（支付宝）

    public static final String CONFIG_KEY_WEEX_OFFLINE = "weexOfflineCacheConfig"; //weex离线包配置

    public static final String CONFIG_KEY_COMMENT_MASTER_JUMP_URL = "masterDetailUrl"; //影评官

    public static final String CONFIG_KEY_MEMBER_DESC_URL = "memberDescUrl"; //会员说明页面url
    public static final String CONFIG_KEY_ENABLE_WEEX_FIX_IMAGE_URL = "weexFixImageUrlEnable"; //weexFixImageUrlEnable 是否修复图片url

    public static final String CONFIG_KEY_ENABLE_LOCK_SCREEN_SERVICE = "lockscreenservice";    //锁屏卡片配置
    public static final String CONFIG_KEY_DISCUSS_TIP_TEXT = "discussTipsText"; //点击按钮底部显示文案
    public static final String CONFIG_KEY_DISABLE_NEW_BLUR = "disableNewBlur"; //是否关闭新版高斯模糊效果

    public static final String CONFIG_KEY_WEEX_SNS = "weexPagePathConfig";
    public static final String CONFIG_KEY_SHRINK_LOGO_DICT = "shrinkLogoDict";

    public static final String CONFIT_KEY_PRE_ADD_ADAPTER = "preAddRecyclerAdapter";


    /**
     * The value "newUser3GiftInfo" has no word in common with the constant name, so search by the
     * string when tracing its use.
     */
    public static final String CONFIT_KEY_MULTIPLE_QUALIFICATION = "newUser3GiftInfo";

    public static final String CONFIG_KEY_FESTIVAL_CONFIG = "festivalConfig76";

    public static final String CONFIG_KEY_WEBVIEW_INIT_CONFIG = "webviewinitconfig";//webview初始化配置

    public static final String CONFIG_YOUKU_BIND_URL = "youkuBindUrl";//优酷绑定地址

    /**
     * The value is plural, "login_urls", which suggests the entry may hold more than one URL. That
     * shape is defined only where it is parsed.
     */
    public static final String CONFIG_KEY_LOGIN_URL = "login_urls";//登录URL
    public static final String CONFIG_KEY_LOGOUT_URL = "logout_urls";//退出登录URL

    /**
     * The constant name differs from the key "festivalURLConfig". Don't confuse it with
     * festivalConfig76 above, which is a different entry.
     */
    public static final String CONFIG_KEY_TOMATO_URL_CONFIG = "festivalURLConfig";

    public static final String CONFIG_KEY_VERIFY_URL = "verifyurlconfig"; //url校验配置

    public static final String CONFIG_KEY_EXT_DISCOUNT_LOCATION_URL = "extDiscountUrl"; //外部优惠地址

    //各种URL配置
    public static final String CONFIG_KEY_ABOUTAPP_URL_CONFIG = "aboutappURLConfig";
    public static final String CONFIG_KEY_DERIVATIVE_URL_CONFIG = "derivativeURLConfig";
    public static final String CONFIG_KEY_ALIFISH_URL_CONFIG = "alifishURLConfig";

    /**
     * This key and the next are plain literals with no comment. Like the others, their text is the
     * exact key that is read.
     */
    public static final String CONFIG_KEY_MA_SUPPORT_TYPES = "maSupportTypes";
    public static final String CONFIG_KEY_POI_TYPE = "poiTypes";

    //weex卡片配置
    public static final String CONFIG_KEY_WEEX_CARDS = "weexCards";
    //weex卡片宽高比
    public static final String CONFIG_KEY_WEEX_CARDS_RATIO = "weexCardsRatio";


    /**
     * Holds 13 key names: 11 refer to constants above, and the last two are literals with no
     * constant of their own. The final modifier fixes only the array reference; writing to an
     * element changes it for every reader in the process. Because the first read of this field
     * loads the class, it also runs the ImageLoader2 calls behind the XIANZHI fields.
     */
    public static final String[] HighPriorityOrangeKeySets = {
            CONFIG_KEY_DAMAI_CONFIG,
            CONFIG_KEY_DAMAI_CONFIG_DEBUG,
            CONFIG_KEY_MY_GROUP_XIAOMI_SUB_TITLE,
            CONFIG_KEY_ENABLE_LOCK_SCREEN_SERVICE,
            MTOP_API_ERROR_CODE,
            MTOP_API_MTOP_RESPONSE_EMPTY_WHITE_LIST,
            CONFIG_KEY_EXT_DISCOUNT_LOCATION_URL,
            CONFIG_KEY_ALIBABA_PROFILE_ENTRANCE,
            CONFIG_KEY_DEVICDE_BRAND,
            CONFIG_COOKIE_VALID_TIME,
            CONFIG_KEY_ENABLE_FULL_URL_FIT,
            "imageWarningSize",
            "imageWarningWhiteList"
    };


}
