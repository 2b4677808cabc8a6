/*
 * Holds string constants that name remote configuration keys, plus HIGH_PRIORITY_ORANGE_KEY_SETS,
 * an array that gathers a subset of them. The class has no methods and no state beyond these
 * fields. Every String field except CONFIG_KEY_MOIMAGE_XCDN_DEGRADE_DOMAIN is static final and set
 * from a string literal. Java treats such a field as a compile-time constant and copies its text
 * into each class that uses it, so a changed value reaches callers only after they are recompiled.
 * Most array entries refer to the constants by name and so follow their values; six entries are
 * bare literals that follow nothing, and the array's final reference does not stop its slots being
 * overwritten.
 */
package com.taobao.movie.android.integration.orange;

/**
 * orange配置的key统一管理类
 */
public class OrangeConstants {

    /**
     * The value, not the constant name, is the key text. This one is not in
     * HIGH_PRIORITY_ORANGE_KEY_SETS, unlike VIDEO_FORCE_SYS_ENABLED two lines down.
     */
    public static final String VIDEO_LOCAL_PROXY_ENABLED = "videoLocalProxyEnabled";
    /**
     * A separate key from VIDEO_M3U8_PRELOAD_ENABLED and CONFIG_VIDEO_4G_PRELOAD_ENABLED further
     * down. Each is its own string, so setting one remotely leaves the other two untouched.
     */
    public static final String VIDEO_LOCAL_PRELOAD_ENABLED = "videoLocalPreloadEnabled";
    /**
     * HIGH_PRIORITY_ORANGE_KEY_SETS lists this constant by reference, so changing the value here
     * also changes that array entry.
     */
    public static final String VIDEO_FORCE_SYS_ENABLED = "videoForceSysEnabled";

    /**
     * An underscored key among camel-case neighbours. The class mixes both styles, so a key's text
     * can never be inferred from its constant name and must be copied exactly as written.
     */
    public static final String CONFIG_BITMAP_DRAW_TOO_LARGE_OPT = "bitmap_draw_too_large_opt";

    /**
     * 顶弹流量配置 单位：秒
     */
    public static final String CONFIG_POP_FEED_DURATION = "popFeedDuration";

    /**
     * Included by reference in HIGH_PRIORITY_ORANGE_KEY_SETS, together with CONFIG_SO_LOAD_BACK_UP
     * just below.
     */
    public static final String CONFIG_SO_ASYNC_LOAD = "so_async_load";


    /**
     * H5动态加载SO的地址
     */
    public static final String CONFIG_SO_LOAD_BACK_UP = "dynamicLoadSoAllPath";

    /**
     * The key text is the plural camel-case word sceneTypes. The constant is not among the
     * high-priority keys.
     */
    public static final String CONFIG_POPUP_SCENETYPE = "sceneTypes";

    /**
     * The value ends in a number that the constant name lacks, so searching the code for the
     * name's wording will not find this key string.
     */
    public static final String VIDEO_M3U8_PRELOAD_ENABLED = "videoM3U8CacheEnabled945";

    /**
     * A bare key with no default defined in this class, so any fallback size belongs to whoever
     * reads it.
     */
    public static final String VIDEO_PRELOAD_SIZE = "videoPreloadSize";
    /**
     * 视频播放清晰度列表orange配置项 [{"priority":2,"list":[88,98,98,99,98,98],"format":"mp4"},
     * {"priority":3,"list":[98,98,99,98,98],"format":"mp4"},
     * {"priority":4,"list":[99,98,99,98,98],"format":"mp4"},
     * {"priority":1,"list":[98,99,98,98],"format":"hls4"},
     * {"priority":2,"list":[99,98,99,98,98],"format":"hls4"},
     * {"priority":3,"list":[98,99,98,98],"format":"hls4"},
     * {"priority":4,"list":[99,98,99,98,98],"format":"hls4"}]
     */
    public static final String CONFIG_VIDEO_PLAY_RESOLUTION_LIST_WIFI = "videoPlayResolutionListWifi";

    /**
     * 同CONFIG_VIDEO_PLAY_RESOLUTION_LIST_WIFI
     */
    public static final String CONFIG_VIDEO_PLAY_RESOLUTION_LIST_MOBILE = "videoPlayResolutionListMobile";

    /**
     * Ends in V2, like CONFIG_PLAYER_264_WHITE, and is a different string from the unsuffixed
     * white-list and black-list keys near the middle of the class.
     */
    public static final String CONFIG_PLAYER_265_WHITE = "youkuH265HardwareDecodeWhiteListV2";

    /**
     * Three help-entrance keys sit together. The _NEW variant has its own key text ending in New,
     * so it and the plain title key on the next line never share a value.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_TITLE_NEW = "helpEntranceTitleNew";
    public static final String CONFIG_KEY_HELP_CENTER_URL_TITLE = "helpEntranceTitle";
    public static final String CONFIG_KEY_HELP_CENTER_URL_DESC = "helpEntranceDesc";

    /**
     * Differs from CONFIG_PLAYER_265_WHITE only in 264 against 265. The V2 suffix also keeps it
     * apart from CONFIG_KEY_YOUKU_H264_HARDWARE_DECODE_WHITE_LIST, whose value has no suffix.
     */
    public static final String CONFIG_PLAYER_264_WHITE = "youkuH264HardwareDecodeWhiteListV2";

    /**
     * 公证处URL
     */
    public static final String CONFIG_KEY_VERIFY_URL = "verifyurlconfig";

    /**
     * Listed by reference in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_ENABLE_LOCK_SCREEN_SERVICE = "lockscreenservice";

    /**
     * The key text ends in a capital S that the constant name does not carry; go by the value.
     */
    public static final String CONFIG_KEY_ALICDN = "AliCDNS";

    /**
     * 微信小程序APPID配置
     */
    public static final String CONFIG_WECHAT_MINI_APP_ENABLE = "wxMiniId";

    /**
     * 微信小程序H5APPID配置
     */
    public static final String CONFIG_WECHAT_H5_MINI_APP_ENABLE = "wxMiniId4H5";

    /**
     * 微信小程序分享调试链接
     */
    public static final String CONFIG_WECHAT_H5_MINI_APP_TEST_MODE = "wxTestShareMode";

    /**
     * 是否开启全面屏优化
     */
    public static final String CONFIG_KEY_FULL_SCREEN_OPT_FLAG = "full_screen_opt_flag";
    /**
     * 优惠券doritos开关
     */
    public static final String CONFIT_KEY_COUPON_CONTROL = "homeCouponTipShow";
    /**
     * 狂欢币抽奖+关闭按钮文案
     */
    public static final String CONFIG_KEY_HAPPY_COIN_DRAW_TITLE = "couponHappyCoinLuckyDrawTipTitle";
    /**
     * 优惠券抽奖+关闭按钮文案
     */
    public static final String CONFIG_KEY_LUCKY_DRAW_TITLE = "couponLuckyDrawTipTitle";

    /**
     * Part of HIGH_PRIORITY_ORANGE_KEY_SETS. It is a separate key from
     * CONFIG_EXT_DISCOUNT_DETAIL_URL_REGULAR further down, which is not in that array.
     */
    public static final String CONFIG_KEY_EXT_DISCOUNT_LOCATION_URL = "extDiscountUrl";

    public static final String CONFIG_KEY_POI_TYPE = "poiTypes";

    /**
     * Also in HIGH_PRIORITY_ORANGE_KEY_SETS. The key text shares few words with the constant name.
     */
    public static final String CONFIG_KEY_ALIBABA_PROFILE_ENTRANCE = "aliGroupPublicBenefitConfig";

    /**
     * A lower-case underscored key with no high-priority listing.
     */
    public static final String CONFIG_COMMENT_FAIRNESS = "comment_edit_fairness_notice";

    /**
     * 升级提醒配置
     */
    public static final String CONFIG_KEY_UPDATE_BY_SDK = "updateBySDK";
    /**
     * 开关，非cntest下，是否启用active guide
     */
    public static final String CONFIG_KEY_CONTENT_GUIDE = "contentGuide";

    /**
     * 个人名分割符
     */
    public static final String CONFIG_KEY_PERSON_NAME_SEPARATOR = "personNameSeparator";

    /**
     * The base help URL key carries a numeric suffix. The per-page help keys that follow are each
     * their own string and do not build on this one.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG = "helpURL77";

    /**
     * The value here is the constant name minus CONFIG_KEY_, in lower case. That rule does not
     * hold for most other constants in the class.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_DAMAI_PROJECT_DETAIL_COMMON_PROBLEM_URL = "help_center_url_config_for_damai_project_detail_common_problem_url";

    /**
     * Follows the same name-to-value rule as the line above and differs from it only by the
     * missing common-problem part.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_DAMAI_PROJECT_DETAIL_URL = "help_center_url_config_for_damai_project_detail_url";

    /**
     * The older goods-detail key uses camel case, while its _V2 sibling on the next line uses
     * underscores. They are two distinct keys.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_GOODS_DETAIL = "helpURL4Goods";

    /**
     * Value equals the lower-cased constant name without CONFIG_KEY_, matching the _V2 ticket key
     * below.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_GOODS_DETAIL_V2 = "help_center_url_config_for_goods_detail_v2";

    /**
     * The ticket counterpart of CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_GOODS_DETAIL, in the same
     * camel-case style.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_TICKET_DETAIL = "helpURL4Ticket";

    /**
     * The ticket _V2 key, paired with the goods _V2 key above and distinct from the camel-case
     * ticket key.
     */
    public static final String CONFIG_KEY_HELP_CENTER_URL_CONFIG_FOR_TICKET_DETAIL_V2 = "help_center_url_config_for_ticket_detail_v2";

    /**
     * The key text shares no word with the constant name, so go by the value when matching remote
     * entries.
     */
    public static final String CONFIG_KEY_TOMATO_URL_CONFIG = "festivalURLConfig";

    /**
     * The value ends in _v2, which the constant name omits. It is in
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_MOIMAGE_XCDN_SWITCH = "moimage_xcdn_switch_v2";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS, next to the xcdn switch and degrade-domain entries.
     */
    public static final String CONFIG_KEY_MOIMAGE_DOMAIN_CONVERGE_SWITCH = "moimage_domain_converge";

    /**
     * The final entry of HIGH_PRIORITY_ORANGE_KEY_SETS. Like the xcdn switch, its value carries a
     * _v2 suffix absent from the name.
     */
    public static final String CONFIG_KEY_MOIMAGE_XCDN_DOMAIN_SWITCH = "moimage_xcdn_domain_v2";

    /**
     * The only non-final String field, so it is not a compile-time constant and any code can
     * reassign it. HIGH_PRIORITY_ORANGE_KEY_SETS holds the same text as a literal, so reassigning
     * this field leaves that array entry as it was.
     */
    public static String CONFIG_KEY_MOIMAGE_XCDN_DEGRADE_DOMAIN = "moimage_xcdn_degrade_domain";

    /**
     * 全屏的滚动通知URL
     */
    public static final String CONFIG_H5_SCROLL_URL = "h5_scroll_url";
    /**
     * app的授权协议url
     */
    public static final String CONFIG_KEY_APP_LICENSE_URL = "app_license_url";

    /**
     * 版本强升title
     */
    public static final String CONFIG_KEY_FORCE_UPDATE_TITLE = "appForceUpdateTitle";
    /**
     * 版本普通升级title
     */
    public static final String CONFIG_KEY_UPDATE_TITLE = "appUpdateTitle";
    /**
     * 版本强升的确定按钮文案
     */
    public static final String CONFIG_KEY_FORCE_POSITIVE_TITLE = "appForceUpdatePositiveBtnText";
    /**
     * 版本升级的确定按钮文案
     */
    public static final String CONFIG_KEY_POSITIVE_TITLE = "appUpdatePositiveBtnText";
    /**
     * 版本升级的取消按钮文案
     */
    public static final String CONFIG_KEY_NEGATIVE_TITLE = "appUpdateNegativeBtnText";

    /**
     * 禁止某些机型播放视频
     */
    public static final String CONFIG_KEY_DISABLE_APP_VIDEO = "disableAppVideo";

    /**
     * Lacks the CONFIG_ prefix most keys use, so a prefix search misses it.
     */
    public static final String AREA_GUIDE_TIPS = "areaGuideTips";

    /**
     * 开屏显示时长
     */
    public static final String CONFIG_KEY_SPLASH_SHOW_TIME = "splashScreen";

    /**
     * 图片地址根据尺寸拟合的配置项
     */
    public static final String CONFIG_KEY_ENABLE_FULL_URL_FIT = "imageSizeFitConfig";

    /**
     * Not among the high-priority keys.
     */
    public static final String CONFIG_KEY_DISABLE_NEW_BLUR = "disableNewBlur";
    /**
     * 是否强制使用高德定位
     */
    public static final String CONFIG_KEY_FORCE_USE_AMAP_LOCATION = "forceUseAMapLocation";

    /**
     * The value carries a numeric suffix that the constant name lacks.
     */
    public static final String CONFIG_DURING_IN_SPECIAL_EVENT = "duringInSpecialEvent935";
    /**
     * 优酷最后一次登录成功的时间（默认进入影视详情页、绑定优酷按钮，频繁登录检测）
     */
    public static final String CONFIG_YOU_END_LOGIN_TIME = "youkuEndLoginTime";
    /**
     * 优酷登录环境区分
     */
    public static final String CONFIG_YOUKU_LOGIN_URL = "youkuNewLoginUrl";

    /**
     * The key text does not echo MARKET from the constant name. It is listed in
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_MARKET_REMARK = "setting_remark";

    /**
     * 优酷cookie有效期
     */
    public static final String CONFIG_COOKIE_VALID_TIME = "youkuCookieValidTime";

    /**
     * 网络拦截错误码
     */
    public static final String MTOP_API_ERROR_CODE = "mtopApiErrorCode";

    /**
     * Sits in HIGH_PRIORITY_ORANGE_KEY_SETS next to MTOP_API_ERROR_CODE. Both keys start with
     * MTOP_ rather than CONFIG_.
     */
    public static final String MTOP_API_MTOP_RESPONSE_EMPTY_WHITE_LIST = "mtopApiResponseEmptyWhiteList";
    /**
     * cookie拦截的配置
     */
    public static final String CONFIG_H5_HTTPONLY_COOKIE_BLOCK_LIST = "httpOnlyCookieBlockList";


    /**
     * 生成图片的长度计算规则
     */
    public static final String CONFIG_IS_USED_LONG_BITMAP = "isUsedLargeImageV2";
    /**
     * 登录白名单
     */
    public static final String CONFIG_KEY_LOGIN_URL = "login_urls";
    /**
     * 登出白名单
     */
    public static final String CONFIG_KEY_LOGOUT_URL = "logout_urls";

    /**
     * A threshold key for which this class defines no default number.
     */
    public static final String CONFIG_KEY_LOGIN_CANCEL_THRESHOLD = "login_cancel_threshold";
    /**
     * 影旅首页启动广告动画播放
     */
    public static final String CONFIG_ORDERING_HOME_SECOND_AD_ANI = "homeSecondADAni";
    /**
     * TPP运营账号分享默认游标配置
     */
    public static final String CONFIG_KEY_SHARE_TOKEN_CONFIG = "tppShareToken";
    /**
     * 分享可选渠道配置
     */
    public static final String CONFIG_KEY_SHARE_CHANNEL_CONFIG = "shareChannelSequence";

    /**
     * The key text differs in wording from the constant name; go by the value.
     */
    public static final String CONFIG_ORDERING_NEW_FRAGMENT_SPEED_UP = "speedUpConfirmVC";

    /**
     * Value equals the lower-cased constant name, one of the few keys with that property.
     */
    public static final String CONFIG_PRELOAD_SEARCH_ALL_RESULT_ITEM_SWITCH = "config_preload_search_all_result_item_switch";

    /**
     * Parallels CONFIG_KEY_BILI_URL_PATTERN_LIST further down. The two are separate keys.
     */
    public static final String CONFIG_KEY_WEIBO_URL_PATTERN_LIST = "weiboUrlPatternList";
    // 微信，支付宝，新浪同步
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTIONS = "commentSyncOptions";

    /**
     * These three CONFIG_KEY_COMMENT_SYNC_OPTION_ constants hold short lower-case words, not the
     * longer key text used elsewhere. By their prefix they go with CONFIG_KEY_COMMENT_SYNC_OPTIONS
     * above.
     */
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTION_WEIBO = "weibo";

    /**
     * Same short-word form as the option constants beside it.
     */
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTION_WEIXIN = "weixin";

    /**
     * Last of the three option words. CONFIG_KEY_COMMENT_SYNC_DEFAULT_ENABLE on the next line is a
     * full key again.
     */
    public static final String CONFIG_KEY_COMMENT_SYNC_OPTION_ALIPAY = "alipay";
    /**
     * A separate key from commentSyncOptions, so the option list and its default-enable flag can
     * be set independently.
     */
    public static final String CONFIG_KEY_COMMENT_SYNC_DEFAULT_ENABLE = "commentSyncDefaultEnable";

    /**
     * Not included in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_HOME_TAB_DOUBLE_USE = "home_tab_double_use";

    /**
     * Uses a DM_ prefix instead of CONFIG_.
     */
    public static final String DM_MTOP_HEAD_COORDINATES_NAME = "mtop_coordinates_list";

    /**
     * Paired with the collect-list key on the next line. Both are plain underscored strings.
     */
    public static final String CONFIG_KEY_INFO_SHARE_LIST_URL = "info_share_list_url";

    public static final String CONFIG_KEY_INFO_COLLECT_LIST_URL = "info_collect_list_url";

    /**
     * Paired with the next line. The EMPTY_DATA variant has its own key text, so the two notices
     * are configured separately.
     */
    public static final String CONFIG_KEY_CINEMA_PS_TOAST_NORMAL = "presaleCinemaNotice";
    public static final String CONFIG_KEY_CINEMA_PS_TOAST_EMPTY_DATA = "presaleNoScheduleNotice";
    /**
     * 改签规则
     */
    public static final String CONFIG_KEY_REFUND_CHANGE = "endorseGuideContent";
    /**
     * The v2 and v3 protocol keys exist side by side as distinct strings, and nothing in this
     * class links one to the other.
     */
    public static final String CONFIG_KEY_REFUND_ENDORSE_PROTOCOL = "refund_endorse_protocol_v2";
    public static final String CONFIG_KEY_REFUND_ENDORSE_PROTOCOL_V3 = "refund_endorse_protocol_v3";

    /**
     * Separate from CONFIG_KEY_YULEBAO_MINE below, whose value adds a mine prefix.
     */
    public static final String CONFIG_KEY_YULEBAO = "yulebaoentrance";
    /**
     * 「我的」页面是否展示娱乐宝
     */
    public static final String CONFIG_KEY_YULEBAO_MINE = "mineyulebaoentrance";

    /**
     * A short underscored key with no high-priority listing.
     */
    public static final String CONFIG_KEY_CASH_BACK_SWITCH = "cash_back";

    /**
     * The digit 2 sits inside the key text; copy the value exactly.
     */
    public static final String CONFIG_KEY_H5_2_NATIVE_RULES = "h52nativerules";
    /**
     * 首页，自动刷新版本提示文案
     */
    public static final String CONFIG_KEY_HOME_REFRESH_TEXT = "homeRefreshText";

    /**
     * The value matches the constant name in camel case.
     */
    public static final String CONFIG_KEY_SHOW_FIRST_INFO = "showFirstInfo";

    /**
     * The key text is movieDateSquareUrl, which includes a word the constant name omits.
     */
    public static final String CONFIG_MOVIEDATE_URL = "movieDateSquareUrl";
    /**
     * H5订单的白名单
     */
    public static final String CONFIG_KEY_H5_ORDER_URL = "tbBuyWhiteList";

    /**
     * Listed by reference in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_BANNER_ERROR_FIX = "banner_error_fix";
    /**
     * 批量计算dolores，创建view
     */
    public static final String CONFIT_KEY_PRE_ADD_ADAPTER = "preAddRecyclerAdapter";

    /**
     * Not listed as high priority.
     */
    public static final String CONFIG_KEY_COMMENT_TEMPLET_TIPS = "commentTempletTips";

    public static final String CONFIG_KEY_PRESALE_EXCHANGE_HELP = "presaleExchangeHelp";

    public static final String CONFIG_KEY_PRO_COMMENT_TITLE = "proCommentTitle";

    public static final String CONFIG_KEY_PRO_SCORE_TITLE = "proScoreTitle";

    /**
     * The next three keys are camel-case strings with no high-priority listing.
     */
    public static final String CONFIG_KEY_WANDA_ORDER_URL = "wandaOrderUrlMatching";
    public static final String CONFIG_KEY_HOME_ENTRANCE = "homeEntrance";
    public static final String CONFIG_KEY_TODAY_BOX_OFFICE = "todayBoxOfficeInfo";

    /**
     * The key text matches the constant name's wording in camel case.
     */
    public static final String CONFIG_KEY_OFF_SINGLE_HEAD_TIPS = "offSingleHeadTips";
    /**
     * H5订单的result白名单
     */
    public static final String CONFIG_KEY_H5_ORDER_BUY_RESULT_URL = "tbBuyResultURL";
    /**
     * Grouped with the result-URL key above and CONFIG_KEY_H5_ORDER_URL earlier. All three are
     * distinct strings.
     */
    public static final String CONFIG_KEY_H5_ORDER_BUY_ENABLE = "tbBuyEnable";

    /**
     * The key text ends in Text and has no CONFIG_ counterpart elsewhere.
     */
    public static final String CONFIG_KEY_DISCUSS_TIP_TEXT = "discussTipsText";

    /**
     * 我的模块
     * 会员域名的配置
     */
    public static final String CONFIG_KEY_MEMBER_DESC_URL = "memberDescUrl";
    /**
     * 我的模块
     * 会员修改生日的模板配置
     */
    public static final String CONFIG_KEY_MEMBE_TEMPLATE_TIP = "memberTemplateTip";

    /**
     * The value ends in a number that the constant name does not show.
     */
    public static final String CONFIG_KEY_MY_MEMBER_CONFIG = "mymember1055";
    /**
     * 我的模块
     * 我的卡券
     */
    public static final String CONFIG_KEY_MY_CARD_CONFIG = "mycards";
    /**
     * 分享小票注册链接
     */
    public static final String CONFIG_KEY_SHARE_DOWNLOAD_URL = "wonderfulCommentShareDownloadUrl";

    /**
     * The key text shares no word with BANK in the constant name; go by the value.
     */
    public static final String CONFIG_KEY_MY_BANK_CONFIG = "myProfileActivityEntry";

    /**
     * h5插件黑名单。
     */
    public static final String CONFIG_KEY_PLUGIN_MTOP = "mtopPluginBlackList";
    /**
     * The second plugin black-list key, held apart from CONFIG_KEY_PLUGIN_MTOP above.
     */
    public static final String CONFIG_KEY_PLUGIN_ADDR = "addrPluginBlackList";

    /**
     * 下载包是启动进入主Activity
     */
    public static final String CONFIG_KEY_DOWNLOAD_YOUKU_WHEN_ACTIVITY_ONRESUME = "download_youku_when_activity_resumed";

    /**
     * 优惠券结算，节省大促商家券优惠
     */
    public static final String CONFIG_KEY_COUPON_FESTIVAL_TAG = "sCardTagTitle";
    /**
     * 优惠券结算，节省大促商家券浮层
     */
    public static final String CONFIG_KEY_FESTIVAL_CARD_OPEN_TITLE = "sCardAlertTitle";

    /**
     * Present in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_MTOP_BIND_SERVICE_OPT = "mtop_bindservice_opt";

    /**
     * 是否使用小米系统定位
     */
    public static final String CONFIG_KEY_USE_XIAOMI_SYSTEM_LOCATION = "useXiaomiSystemLocation";

    /**
     * Not included as high priority.
     */
    public static final String CONFIG_KEY_POI_SEARCH_ENABLE = "poiSearchEnable";

    public static final String CONFIG_KEY_REDPACKET_BACKGROUND_DOWNLOAD = "redpacket_background_download";

    /**
     * Plain camel-case key.
     */
    public static final String CONFIG_KEY_BLACK_DIAMOND = "blackDiamond";

    public static final String CONFIG_KEY_WAR_CRAFT = "warcraft";

    /**
     * The key text embeds digits between words; copy it exactly.
     */
    public static final String CONFIG_KEY_MCARD_HOLD = "mcard55046hold";

    /**
     * White-list and black-list keys come in pairs. This unprefixed pair and the YOUKU pair below
     * are four different strings.
     */
    public static final String CONFIG_KEY_H264_HARDWARE_DECODE_WHITE_LIST = "h264HardwareDecodeWhiteList";
    public static final String CONFIG_KEY_H264_HARDWARE_DECODE_BLACK_LIST = "h264HardwareDecodeBlackList";

    /**
     * Unsuffixed, so it differs from CONFIG_PLAYER_264_WHITE, whose value ends in V2.
     */
    public static final String CONFIG_KEY_YOUKU_H264_HARDWARE_DECODE_WHITE_LIST = "youkuH264HardwareDecodeWhiteList";
    public static final String CONFIG_KEY_YOUKU_H264_HARDWARE_DECODE_BLACK_LIST = "youkuH264HardwareDecodeBlackList";

    /**
     * A camel-case key ending in Ids.
     */
    public static final String CONFIG_KEY_VIP_USERS = "vipUserIds";

    /**
     * Related by name to CONFIG_KEY_WEEX_CARDS_RATIO further down, but the two are separate keys.
     */
    public static final String CONFIG_KEY_WEEX_CARDS = "weexCards";

    /**
     * Not a high-priority key.
     */
    public static final String CONFIG_KEY_PLUGIN_SECURITY_ENABLED = "pluginSecurityEnabled";

    /**
     * One of several url* list keys, with urlBypassList, urlBlockList and urlWhiteList further
     * down. Each is a separate string.
     */
    public static final String CONFIG_KEY_H5_OPEN_WHITE_LIST = "urlOpenWhiteList";

    /**
     * The key text reads grayModeInfo, differing from GRA in the name. It is in
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_GRA_MODE_INFO = "grayModeInfo";

    /**
     * Value equals the lower-cased constant name.
     */
    public static final String CONFIG_FILE_UP_LOAD_SIZE = "config_file_up_load_size";

    /**
     * ma 支持
     */
    public static final String CONFIG_KEY_MA_SUPPORT_TYPES = "maSupportTypes";

    /**
     * The key text begins with user, not the use in the constant name; go by the value.
     */
    public static final String CONFIG_KEY_USE_TPP_UNREGISTER = "user_tpp_unregister";

    public static final String CONFIG_KEY_COMMENT_USER_ANIMATE = "comment_user_animate";

    /**
     * Unlike most keys, this value starts with a capital letter. It is in
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_MULTISCREEN_ENABLE = "MultiscreenEnable";
    /**
     * 卡券高风险打击嵌入层
     */
    public static final String CONFIG_KEY_HIGH_RISK = "highRiskTicket";

    /**
     * The seven secretary-URL constants from here on all hold different strings. Plain, ext,
     * coupon-detail, middle-page and _v2 forms are separate keys.
     */
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_URL = "tpp_official_secretary_url";
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_URL_EXT_COUPON_DETAIL = "tpp_official_secretary_url_ext_coupon_detail";
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_URL_COUPON_DETAIL = "tpp_official_secretary_url_coupon_detail";
    /**
     * A _v2 form that sits beside, rather than replaces, the unsuffixed ext coupon-detail key two
     * lines up.
     */
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_URL_EXT_COUPON_DETAIL_V2 = "tpp_official_secretary_url_ext_coupon_detail_v2";
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_URL_COUPON_DETAIL_V2 = "tpp_official_secretary_url_coupon_detail_v2";
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_MIDDLE_PAGE_URL = "tpp_official_secretary_middle_page_url";
    /**
     * The _v2 middle-page key, distinct from the unsuffixed one on the line above.
     */
    public static final String CONFIG_KEY_TPP_OFFICIAL_SECRETARY_MIDDLE_PAGE_URL_V2 = "tpp_official_secretary_middle_page_url_v2";

    /**
     * The key text begins with newbie, not the NEW_COMER in the name. It is part of
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_NEW_COMER_NEW_YEAR_SKIN_PERIOD = "newbie_new_year_skin_period";
    /**
     * AMap地理编码缓存黑名单
     */
    public static final String CONFIG_AMAP_BLACK_LIST = "amapBlackList";

    /**
     * Camel-case key, not high priority.
     */
    public static final String CONFIG_MO_IMAGE_PHENIX_ON = "moimagePhenixOn";

    /**
     * A member of the url* list family noted at CONFIG_KEY_H5_OPEN_WHITE_LIST. It is not in the
     * high-priority array.
     */
    public static final String CONFIG_KEY_BYPASS_LIST = "urlBypassList";
    /**
     * wuasignature签名的开关
     */
    public static final String CONFIG_KEY_WUA_SWITCH = "wuaSwitch";
    /**
     * 直播通用h5地址
     */
    public static final String CONFIG_LIVE_HOST_URL = "liveHostUrl";
    /**
     * 底部电影通知背景
     */
    public static final String CONFIG_KEY_BREAD_BANNER = "breadNotice";

    /**
     * The key text ends in Switch, unlike the constant name.
     */
    public static final String CONFIG_KEY_UT_HOST = "utHostSwitch";

    /**
     * Listed in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_HOME_ENVIRONMENT_LOADER = "home_environment_loader";

    public static final String CONFIG_KEY_SHRINK_LOGO_DICT = "shrinkLogoDict";

    /**
     * Copy the key text exactly, since it differs in spelling from the constant name. It is in
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_DOWNLOAD_DONOT_STL = "so_dowmlaod_donot_stl";

    /**
     * The key text is a single run of lower-case letters.
     */
    public static final String CONFIG_KEY_WEBVIEW_INIT_CONFIG = "webviewinitconfig";

    public static final String CONFIG_KEY_COMMENT_SHARE_TEMPLATE_MODE = "commentShareTemplateMode";

    /**
     * The value ends in a number that the name lacks. CONFIG_KEY_HOME_ANIMATE_DELAY_TIME shares
     * that suffix, and this key is high priority.
     */
    public static final String CONFIG_KEY_HOME_ANIMATE_REMOVE = "home_animate_remove_930";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS. CONFIG_HOME_DATA_LOAD_OPT further down is a different key
     * and is not in that array.
     */
    public static final String CONFIG_KEY_HOME_LOAD_OPT = "home_load_opt";

    /**
     * Also in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_HOME_RECOMMEND_PREFETCH = "home_recommend_prefetch";

    public static final String CONFIG_KEY_SHOW_BIFF_INFO = "showBiffInfo";

    /**
     * The value matches the lower-cased constant name minus CONFIG_KEY_.
     */
    public static final String CONFIG_KEY_HOTSHOW_TAB_TAG_HIDE_TIME = "hotshow_tab_tag_hide_time";

    /**
     * Camel-case key with no numeric default given here.
     */
    public static final String CONFIG_SECOND_FLOOR_TIMEOUT_INTERVAL = "secondFloorTimeoutInterval";

    /**
     * The key text does not contain NEBULA; it pairs with the weex offline-cache key on the next
     * line.
     */
    public static final String CONFIG_KEY_NEBULA_OFFLINE = "offlineCacheConfig";

    public static final String CONFIG_KEY_WEEX_OFFLINE = "weexOfflineCacheConfig";

    /**
     * Separate from CONFIG_KEY_WEEX_CARDS, though both start with weexCards.
     */
    public static final String CONFIG_KEY_WEEX_CARDS_RATIO = "weexCardsRatio";

    public static final String CONFIG_KEY_HOME_FLOAT_ANIMATE = "home_float_animate";

    public static final String CONFIG_KEY_PROFILE_BG_THEME = "profileBgTheme";

    /**
     * The value matches the lower-cased constant name minus CONFIG_KEY_.
     */
    public static final String CONFIG_KEY_FILM_DETAIL_PRE = "film_detail_pre";

    /**
     * 购票频率打击配置
     */
    public static final String CONFIG_KEY_ORDER_CHECK_RISK = "orderCheckRisk";
    /**
     * 邀请有礼带风控
     */
    public static final String CONFIG_KEY_MTOP_ACTIVITY_ASAC = "mtopActivityASAC";
    public static final String DEFAULT_MTOP_ACTIVITY_ASAC = "YOUR_MTOP_ACTIVITY_ASAC";
    /**
     * 适配华为绿色通道
     */
    public static final String HUAWEI_GREEN_APP = "huawei_green_app";

    /**
     * Value equals the lower-cased name without CONFIG_KEY_.
     */
    public static final String CONFIG_KEY_HANDLE_YOUKU_DATA_ERROR_SWITCH = "handle_youku_data_error_switch";
    /**
     * 直接通过scheme跳转youku客户端视频详情页
     */
    public static final String CONFIG_JUMP_NATIVE_YOUKU = "config_jump_native_youku";

    /**
     * Listed in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_CRASH_WITH_UT_INFO = "crash_with_ut_info";

    /**
     * Listed in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_MTOP_MONITOR_API = "mtopMonitorApi";

    /**
     * The key text ends in New and shares no word with LUNAR in the name.
     */
    public static final String CONFIG_KEY_LUNAR_NEW_YEAR = "calendarFestivalInfoNew";

    /**
     * Value matches the lower-cased constant name without CONFIG_KEY_.
     */
    public static final String CONFIG_KEY_NATIVE_ROUTER_RULES = "native_router_rules";

    /**
     * The key text differs in wording from the constant name.
     */
    public static final String CONFIT_KEY_NEBULA_FIX_FILE_ACCESS = "nebulaFileAccess";

    public static final String CONFIG_KEY_UTTEST_FOR_WINDVANE = "utTestForWindvane";

    /**
     * Copy the key text exactly, since it differs in spelling from the name. It is in
     * HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_MO_IMG_WEBP_FIX = "mo_image_wep_fix";

    /**
     * Value equals the lower-cased constant name. It is in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_FIX_OSS_SPLICE_IGNORE_ERROR = "config_fix_oss_splice_ignore_error";

    /**
     * Several constants start with CONFIT_ instead of CONFIG_, so a search for CONFIG_ alone
     * misses them. The feed and order adapter keys each differ from preAddRecyclerAdapter.
     */
    public static final String CONFIT_KEY_FEED_PRE_ADD_ADAPTER = "feedPreAddRecyclerAdapter";

    public static final String CONFIG_KEY_TRAN_TOO_LARGE_SWITCH = "tranTooLargeOpt";

    /**
     * The key text shares no word with the constant name; go by the value.
     */
    public static final String CONFIT_KEY_MULTIPLE_QUALIFICATION = "newUser3GiftInfo";

    public static final String CONFIT_KEY_ORDER_PRE_ADD_ADAPTER = "feedOrderAddRecyclerAdapter";

    public static final String CONFIG_KEY_PRICE_DETAIL_INFO_URL = "priceDetailInfoUrl";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_OUTER_LAUNCH_FROM_SPLASH = "outerLaunchFromSplash";

    /**
     * The key text ends in _type, which the name omits.
     */
    public static final String CONFIG_KEY_IMAGE_ROUND = "image_round_type";

    /**
     * open schedule
     */
    public static final String CONFIG_KEY_DEFAULT_OPEN_SCHEDULE = "default_open_schedule";

    /**
     * Plural camel-case key.
     */
    public static final String CONFIG_KEY_ARTICLE = "articleEntrances";

    /**
     * Second-to-last entry of HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_DOLORES_DOONSTART_SYNC = "dolores_doonstart_sync";

    /**
     * Both this key and its _DEBUG sibling are in HIGH_PRIORITY_ORANGE_KEY_SETS, and their values
     * differ.
     */
    public static final String CONFIG_KEY_DAMAI_CONFIG = "damaiinfo86";
    public static final String CONFIG_KEY_DAMAI_CONFIG_DEBUG = "damaiinfodebug";

    /**
     * The value carries digits the name lacks.
     */
    public static final String CONFIG_KEY_FESTIVAL_CONFIG = "festivalConfig76";

    /**
     * The key text is lottieSwitch. It is listed as high priority.
     */
    public static final String CONFIG_KEY_HOME_LOTTIE = "lottieSwitch";

    /**
     * Value equals the lower-cased name without CONFIG_KEY_, and it is high priority.
     */
    public static final String CONFIG_KEY_H5_DELAY_INIT_OPT_FLAG = "h5_delay_init_opt_flag";

    /**
     * Present in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_SPLASH_PAGE_AD_PIC_WH_RADIO = "splashAdPicWHRadio";

    /**
     * Of these four OneArch keys, the array lists all but ENABLE_PROTOCOL_OPT_ONEARCH_PAGE.
     */
    public static final String DISABLE_ONEARCH_PAGE = "disableOneArchPage";

    public static final String ENABLE_PRE_LOAD_ONEARCH_PAGE = "enableOneArchPreload";

    /**
     * The one OneArch key not included in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String ENABLE_PROTOCOL_OPT_ONEARCH_PAGE = "enableOneArchProtocolOpt";

    public static final String ENABLE_CDN_ONEARCH_PAGE = "enableCDNOneArchPage";

    /**
     * Value equals the lower-cased constant name.
     */
    public static final String RECOMMEND_DATA_REDUCE_V2 = "recommend_data_reduce_v2";

    /**
     * No CONFIG_ prefix.
     */
    public static final String HOME_BACK_DISABLE = "homeBackDisable";

    /**
     * 优酷登陆账号展示全部特征+昵称+头像
     */
    public static final String CONFIG_YOUKU_SHOW_ACCOUNT = "youkuShowAccount";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_VIDEO_OPTIMIZE_REQUEST = "videoOptimizeRequest";

    /**
     * The key text is shorter than the constant name.
     */
    public static final String CONFIG_TRANSPARENT_VIDEO_1080_RANGE = "tran_video_1080_range";

    /**
     * Shares a numeric suffix with CONFIG_KEY_HOME_ANIMATE_REMOVE, but unlike that key it is not
     * high priority.
     */
    public static final String CONFIG_KEY_HOME_ANIMATE_DELAY_TIME = "home_animate_delay_930";
    public static final String CONFIG_KEY_HOME_ANIMATE_SCROLL_STOP = "home_animate_scroll_stop";

    /**
     * Value equals the lower-cased name without CONFIG_KEY_.
     */
    public static final String CONFIG_KEY_MEMBER_NEWCOMER_GUIDE_DIALOG_SHOW = "member_newcomer_guide_dialog_show";

    /**
     * Both this key and its _DM sibling on the next line are in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_NEW_SYSTEM_OFFICIAL_SECRETARY_SWITCH = "new_system_official_secretary_switch";

    public static final String CONFIG_KEY_NEW_SYSTEM_OFFICIAL_SECRETARY_SWITCH_DM = "new_system_official_secretary_switch_dm";

    /**
     * A different key from the TPP secretary URL keys above.
     */
    public static final String CONFIG_KEY_PERFORM_OFFICIAL_SECRETARY_URL = "perform_official_secretary_url";

    /**
     * The key text ends in url, not QR_STRING; go by the value.
     */
    public static final String CONFIG_SHARE_COMMENT_QR_STRING = "config_share_comment_url";

    public static final String CONFIG_KEY_MY_GROUP_MOVIE_URL = "myGroupMovieUrl";

    /**
     * Camel-case key distinct from CONFIG_KEY_MY_CARD_CONFIG.
     */
    public static final String CONFIG_KEY_MY_CARDS_URL = "myCardsUrl";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_MY_GROUP_XIAOMI_SUB_TITLE = "xiaomiGroupSubTitle";

    public static final String CONFIG_KEY_QUICK_LOOK_NOTICE = "quickLookNotice";

    /**
     * Starts with ORANGE_CONFIG_KEY_ rather than CONFIG_KEY_. It is listed as high priority.
     */
    public static final String ORANGE_CONFIG_KEY_DOLORES_WL_KEY = "dolores_wl_v2";

    /**
     * Listed in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_AB_SCENARIO_CODE_AND_EXPERIMENT_ID = "abScenarioCodeAndExperimentId";

    /**
     * The value starts with a capital letter and is high priority.
     */
    public static final String CONFIG_HOMEPAGE_YOUKUVOD_POSITION = "HomePageYoukuBeforPerformance";

    /**
     * The image variant on the next line is a separate key.
     */
    public static final String CONFIG_KEY_CINEMA_DETAIL_CONFIG = "cinemaInfoVisibility";

    public static final String CONFIG_KEY_CINEMA_DETAIL_IAMGE_CONFIG = "cinemaInfoImageVisibility";

    public static final String CONFIG_SPLASH_PAGE_BOTTOM_RADIO = "splashPageBottomRadio";

    /**
     * The key text is lower-case and underscored, unlike its camel-case neighbour above.
     */
    public static final String CONFIG_SPLASH_PAGE_FOLD_SCREEN_EXPERIENCE_WH_RADIO = "splash_page_fold_screen_experience_wh_radio";

    /**
     * Both this key and the show variant on the next line are high priority.
     */
    public static final String DL_MOVIE_UN_SUPPORT = "dl_movie_unsupport";

    public static final String DL_SHOW_UN_SUPPORT = "dl_show_unsupport";

    public static final String ADD_COUPON_ENTRY_GUIDE_SHOW_FLAG = "flagAddCouponEntryGuideShow";

    /**
     * Copy the key text exactly, since its spelling differs from the constant name.
     */
    public static final String CMS_CDN_REDUCE_BASE_URL = "cms_cdn_reduece_base_url";

    public static final String CONFIG_ACCOUNT_USER_CERTIFY_SWITCH = "config_account_user_certify_switch";

    public static final String CONFIG_BUY_MEMBER_URL_STRING = "config_member_buy_url";

    /**
     * Second entry in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_CRASH_BANDAGE_CONFIG = "config_crash_bandage_config";

    public static final String CONFIG_EXCHANGE_DIALOG_IMG_DOWNLOAD_W_H = "exchange_dialog_img_download_w_h";

    public static final String CONFIG_EXT_DISCOUNT_DETAIL_URL_REGULAR = "config_ext_discount_detail_url_regular";

    public static final String CONFIG_FILMDETAIL_BILLBOARD_ENTRY_TYPE = "filmdetail_billboard_entry_type";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_FILM_DETAIL_TAB_SELECTED_BEHAVIOR_OPT = "film_detail_tab_selected_behavior_opt";

    public static final String CONFIG_FILM_LIST_MODE_DOWNGRADE_ADAPTER = "config_film_list_mode_downgrade_adapter";

    public static final String CONFIG_FILM_TAB_PAGE_LIMIT = "filmTabPageLimit";

    public static final String CONFIG_FIX_PRE_LIST_MTOP_RESULT_INIT = "config_fix_pre_list_mtop_result_init";

    public static final String CONFIG_GAIAX_DEMOTE = "gaiax_demote_config";

    /**
     * Not in HIGH_PRIORITY_ORANGE_KEY_SETS, unlike the similarly named CONFIG_KEY_HOME_LOAD_OPT.
     */
    public static final String CONFIG_HOME_DATA_LOAD_OPT = "home_data_load_opt";

    /**
     * A different string from CONFIG_TICKET_CODE_CHECK_URL further down, which lacks the insert_
     * prefix.
     */
    public static final String CONFIG_INSERT_TICKET_CODE_CHECK_URL = "insert_ticket_code_check_url";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_IPV4_IPV6_FIX = "ipv4_ipv6_fix";

    public static final String CONFIG_JETPACK_COMPOSE_ON = "config_jetpack_compose_on";

    public static final String CONFIG_KEY_ABOUTAPP_URL_CONFIG = "aboutappURLConfig";

    public static final String CONFIG_KEY_ALIFISH_URL_CONFIG = "alifishURLConfig";

    /**
     * Paired in form with CONFIG_KEY_WEIBO_URL_PATTERN_LIST.
     */
    public static final String CONFIG_KEY_BILI_URL_PATTERN_LIST = "biliUrlPatternList";

    /**
     * High priority, as is urlWhiteList.
     */
    public static final String CONFIG_KEY_BLOCK_LIST = "urlBlockList";

    public static final String CONFIG_KEY_CINEMA_COMMENT_PAGE = "cinema_comment_page";

    public static final String CONFIG_KEY_CINEMA_GROUPBUY_ENABLE = "cinemaGroupbuyEnable";

    public static final String CONFIG_KEY_CINEMA_MAIN_ARG_FIX = "cinema_main_page_arg_fix";

    public static final String CONFIG_KEY_CINEMA_MAIN_PAGE_EMPTY_OPT = "cinema_main_page_empty_opt";

    public static final String CONFIG_KEY_COMMENT_MASTER_JUMP_URL = "masterDetailUrl";

    public static final String CONFIG_KEY_DERIVATIVE_URL_CONFIG = "derivativeURLConfig";

    /**
     * The key text differs in spelling from the constant name. It is listed as high priority.
     */
    public static final String CONFIG_KEY_DEVICDE_BRAND = "android_devices_brand";

    /**
     * Separate from CONFIG_KEY_DOWNLOAD_YOUKU_WHEN_ACTIVITY_ONRESUME earlier.
     */
    public static final String CONFIG_KEY_DOWNLOAD_UC_WHEN_ACTIVITY_ONRESUME = "download_uc_when_activity_resumed";

    public static final String CONFIG_KEY_EDTITEXT_AUTO = "editextAutoEnable";

    /**
     * The key text uses a digit where the name uses a word. It is high priority.
     */
    public static final String CONFIG_KEY_EXTRA_WRITE_TLOG = "extra_2_tlog";

    public static final String CONFIG_KEY_HIDE_COMMENT_PREVIEW_BUTTON = "hideCommentPreviewButton";

    public static final String CONFIG_KEY_MERGED_GROUPBUY_ENABLE = "mergedGroupbuyEnable";

    public static final String CONFIG_KEY_ORDER_LIST_CLOSE_CACHE = "order_list_close_cache";

    public static final String CONFIG_KEY_ORDER_LIST_DIVIDE = "order_list_divide";

    public static final String CONFIG_KEY_ORDER_POP_HEIGHT_FIX = "order_pop_height_fix";

    /**
     * This and the next two pre-plan keys are all in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_PRE_PLAN_SHOW_DETAIL = "pre_plan_dg_show_detail";

    public static final String CONFIG_KEY_PRE_PLAN_SHOW_ORDER = "pre_plan_dg_show_order";

    public static final String CONFIG_KEY_PRE_PLAN_VENUE_DETAIL = "pre_plan_dg_venue_detail";

    public static final String CONFIG_KEY_REDPACKAGE_FAIL_CLOSE = "redpackage_fail_close";

    public static final String CONFIG_KEY_UT4APLUS = "ut4AplusOn";

    /**
     * High priority, along with urlBlockList.
     */
    public static final String CONFIG_KEY_WHITE_LIST = "urlWhiteList";

    /**
     * All three YOUKU_AD keys are in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_KEY_YOUKU_AD_ENABLE = "youku_ad_enable";

    public static final String CONFIG_KEY_YOUKU_AD_SPLASH_ENABLE = "youku_ad_splash_enable";

    public static final String CONFIG_KEY_YOUKU_AD_UNI_UA_ENABLE = "youku_ad_uni_ua_enable";

    /**
     * Both load_opt keys here are high priority.
     */
    public static final String CONFIG_LOAD_OPT_ASYNC_VIEW_SWITCH = "load_opt_async_view_switch";

    public static final String CONFIG_LOAD_OPT_PAGE_FLAG = "load_opt_page_flag";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_MO_IMAGE_ENTRY = "mo_image_entry";

    /**
     * The key text ends in V2 and names a black list. It is high priority.
     */
    public static final String CONFIG_MTOP_PREFETCH = "prefetchBlackListV2";

    public static final String CONFIG_PERFORM_TICKET_DETAIL_URL = "config_perform_ticket_detail_url";

    public static final String CONFIG_PERFORM_TICKET_POPUP_CLOSE = "config_perform_ticket_popup_close";

    public static final String CONFIG_PERFORM_TICKET_URL = "config_perform_ticket_url";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_PRIVACY_DOUBLE_LIST_INIT_SWITCH = "privacy_double_list_init_switch";

    public static final String CONFIG_SCHEDULE_GALLERY_ALPHA_SWITCH = "schedule_gallery_alpha_switch";

    public static final String CONFIG_SCHEDULE_GRAY_PERCENT = "scheduleGrayPercent";

    /**
     * High priority, unlike the two schedule keys above it.
     */
    public static final String CONFIG_SCHEDULE_PAGE_OFFSET_LIMIT = "schedule_page_offset_limit";

    public static final String CONFIG_SHOW_CITY_CHANGE_POPUP = "config_show_city_change_popup";

    public static final String CONFIG_SOUVENIR_ALBUM_PAGE = "souvenir_album_page_config";

    public static final String CONFIG_SOUVENIR_TICKET_PAGE = "souvenir_ticket_page_config";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_SPLASH_FULLSCREEN = "splashfullscreen";

    public static final String CONFIG_SWITCH_FILM_DETAIL_USE_CONFIG_RULES = "config_switch_film_detail_use_config_rules";

    public static final String CONFIG_SWITCH_PREDOWNLOAD_ENVIRONMENT_RESOURCE = "config_switch_predownload_environment_resource";

    public static final String CONFIG_SWITCH_PRELOAD_CINEMA_LIST_BANNER = "config_switch_preload_cinema_list_banner";

    /**
     * The key text begins with test, not the TEXT in the name; go by the value.
     */
    public static final String CONFIG_TEXT_CONTENT_RESET = "test_content_reset";

    public static final String CONFIG_TICKET_CODE_CHECK_URL = "ticket_code_check_url";

    /**
     * In HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String CONFIG_TV_PLAY_ERROR_CLOSE = "tvPlayErrorClose";

    /**
     * The _MV and _V keys differ only in their suffix.
     */
    public static final String CONFIG_TV_WHITE_LIST_MV = "tvWhitelist_MV";

    public static final String CONFIG_TV_WHITE_LIST_V = "tvWhitelist_V";

    public static final String CONFIG_VIDEO_4G_PRELOAD_ENABLED = "video4GPreloadEnabled";

    /**
     * Value ends in _v2; high priority.
     */
    public static final String CONFIG_VIEW_PRELOAD = "view_preload_v2";

    public static final String CONFIG_YOUKU_AUTH_CALLBACK_URL = "youkuNewAuthCallback";

    public static final String CONFIG_YOUKU_BIND_AUTH_CALLBACK_URL = "youkuNewBindAuthCallback";

    public static final String CONFIG_YOUKU_BIND_DIMAIN_URL = "youkuBindDomainUrl";

    public static final String CONFIG_YOUKU_BIND_URL = "youkuBindUrl";

    public static final String CONFIG_YOUKU_CALLBACK_URL = "youkuCallbackUrl";

    /**
     * The key text begins with is and ends in DefaultSelected.
     */
    public static final String CONFIG_YOUKU_SYNC_WANT = "isYoukuSyncDefaultSelected";

    public static final String H5_LAUNCH_DM_WEB_SCHEME_SKIP_OPT = "h5_launch_dm_web_scheme_skip_opt";

    /**
     * The key text omits OPT from the name. It is in HIGH_PRIORITY_ORANGE_KEY_SETS.
     */
    public static final String HOME_PRELOAD_DOLORES_OPT_ENABLE = "home_preload_dolores_enable";

    public static final String INSTALL_KUMIAO_ADDRESS_URL = "InstallKumiaoAddressUrl";

    public static final String MEMBER_11_CFG = "Member11Cfg";

    /**
     * The constant name has a prefix that its key text lacks.
     */
    public static final String TAOPIAOPIAO_PERFORM_HIDE_WANT_SEE_ENTRY = "perform_hide_want_see_entry";

    /**
     * 以最高优先级获取的orange配置key
     */
    public static final String[] HIGH_PRIORITY_ORANGE_KEY_SETS = {
        "config_vip_new_switch",
        CONFIG_CRASH_BANDAGE_CONFIG,
        CONFIG_KEY_HOME_RECOMMEND_PREFETCH,
        CONFIG_KEY_SPLASH_SHOW_TIME,
        CONFIG_MTOP_PREFETCH,
        ENABLE_PRE_LOAD_ONEARCH_PAGE,
        ENABLE_CDN_ONEARCH_PAGE,
        DISABLE_ONEARCH_PAGE,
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
        "imageWarningWhiteList",
        CONFIG_MULTISCREEN_ENABLE,
        CONFIG_HOMEPAGE_YOUKUVOD_POSITION,
        CONFIG_POP_FEED_DURATION,
        CONFIG_WECHAT_MINI_APP_ENABLE,
        CONFIG_WECHAT_H5_MINI_APP_ENABLE,
        CONFIG_SPLASH_FULLSCREEN,
        CONFIG_MTOP_MONITOR_API,
        CONFIG_MO_IMAGE_ENTRY,
        CONFIG_KEY_WHITE_LIST,
        CONFIG_KEY_BLOCK_LIST,
        CONFIG_KEY_HOME_ANIMATE_REMOVE,
        CONFIG_KEY_HOME_LOAD_OPT,
        CONFIG_KEY_NEW_COMER_NEW_YEAR_SKIN_PERIOD,
        CONFIG_VIDEO_OPTIMIZE_REQUEST,
        CONFIG_KEY_HOME_LOTTIE,
        CONFIG_KEY_DOWNLOAD_DONOT_STL,
        CONFIG_KEY_BANNER_ERROR_FIX,
        CONFIG_KEY_SHARE_TOKEN_CONFIG,
        CONFIG_KEY_HOME_ENVIRONMENT_LOADER,
        CONFIG_SO_LOAD_BACK_UP,
        CONFIG_SO_ASYNC_LOAD,
        CONFIG_H5_SCROLL_URL,
        CONFIG_H5_HTTPONLY_COOKIE_BLOCK_LIST,
        CONFIG_TV_PLAY_ERROR_CLOSE,
        VIDEO_FORCE_SYS_ENABLED,
        CONFIG_KEY_MARKET_REMARK,
        CONFIG_KEY_APP_LICENSE_URL,
        CONFIG_IPV4_IPV6_FIX,
        CONFIG_GRA_MODE_INFO,
        ORANGE_CONFIG_KEY_DOLORES_WL_KEY,
        CONFIG_PRIVACY_DOUBLE_LIST_INIT_SWITCH,
        CONFIG_AMAP_BLACK_LIST,
        CONFIG_SCHEDULE_PAGE_OFFSET_LIMIT,
        CONFIG_VIEW_PRELOAD,
        CONFIG_AB_SCENARIO_CODE_AND_EXPERIMENT_ID,
        CONFIG_OUTER_LAUNCH_FROM_SPLASH,
        CONFIG_KEY_FORCE_USE_AMAP_LOCATION,
        CONFIG_KEY_USE_XIAOMI_SYSTEM_LOCATION,
        CONFIG_KEY_NEW_SYSTEM_OFFICIAL_SECRETARY_SWITCH,
        CONFIG_KEY_NEW_SYSTEM_OFFICIAL_SECRETARY_SWITCH_DM,
        CONFIG_LOAD_OPT_PAGE_FLAG,
        CONFIG_LOAD_OPT_ASYNC_VIEW_SWITCH,
        CONFIG_FILM_DETAIL_TAB_SELECTED_BEHAVIOR_OPT,
        HOME_PRELOAD_DOLORES_OPT_ENABLE,
        CONFIG_KEY_MOIMAGE_XCDN_SWITCH,
        "moimage_xcdn_degrade_domain",
        CONFIG_KEY_MOIMAGE_DOMAIN_CONVERGE_SWITCH,
        CONFIG_KEY_MTOP_BIND_SERVICE_OPT,
        CONFIG_KEY_FULL_SCREEN_OPT_FLAG,
        CONFIG_SPLASH_PAGE_AD_PIC_WH_RADIO,
        CONFIG_KEY_H5_DELAY_INIT_OPT_FLAG,
        CONFIG_KEY_MO_IMG_WEBP_FIX,
        CONFIG_FIX_OSS_SPLICE_IGNORE_ERROR,
        CONFIG_KEY_CRASH_WITH_UT_INFO,
        CONFIG_KEY_EXTRA_WRITE_TLOG,
        DL_MOVIE_UN_SUPPORT,
        DL_SHOW_UN_SUPPORT,
        CONFIG_KEY_YOUKU_AD_SPLASH_ENABLE,
        CONFIG_KEY_YOUKU_AD_ENABLE,
        CONFIG_KEY_YOUKU_AD_UNI_UA_ENABLE,
        CONFIG_KEY_PRE_PLAN_SHOW_DETAIL,
        CONFIG_KEY_PRE_PLAN_SHOW_ORDER,
        CONFIG_KEY_PRE_PLAN_VENUE_DETAIL,
        "h2tConfigRules",
        "n2tConfigRules",
        CONFIG_KEY_DOLORES_DOONSTART_SYNC,
        CONFIG_KEY_MOIMAGE_XCDN_DOMAIN_SWITCH
    };

}
