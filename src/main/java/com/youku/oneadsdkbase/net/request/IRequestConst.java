package com.youku.oneadsdkbase.net.request;

/**
 * =================================================
 * dsp 请求常量
 * =================================================
 */
public interface IRequestConst {
    /**
     * 这里包含广告和点播请求通用的常量
     */
    String CHARSET_UTF8 = "UTF-8";
    String METHOD_POST = "POST";
    /**
     * DefaultNetWork always sends this method, whatever the request holds.
     */
    String METHOD_GET = "GET";
    String CONTENT_TYPE = "Content-Type";
    String CONTENT_TYPE_POST = "application/x-www-form-urlencoded";
    String CONTENT_TYPE_JSON = "application/json; charset=utf8";
    String CONTENT_TYPE_TEXT_PLAIN = "text/plain";
    /**
     * DefaultNetWork copies this header from the request's map onto the connection only when the
     * value is non-empty.
     */
    String USER_AGENT = "User-Agent";
    String COOKIE = "Cookie";

    String CONNECTION = "Connection";
    /**
     * This is the value for the CONNECTION header name.
     */
    String CONNECTION_VALUE = "Keep-Alive";

    //当response code为200时认为请求成功。
    int RESPONSE_CODE_SUCCEED = 200;

    //common
    String VER = "ver";


    //Position ID
    String PID = "pid";

    //Ad Slot ID
    String AID = "aid";

    String FROM = "from";

    //Device ID: IMEI, IDFA
    String DEVICE = "device";

    /**
     * These underscore-wrapped keys cannot collide with the plain keys here, e.g. "_s_" versus S.
     */
    String TIME_STAMP = "_t_";
    String SECRET = "_s_";

    //Advertisers that are not allowed
    String BD = "bd";

    //Creative Types that are not allowed
    String BT = "bt";

    //Application Bundles that are not allowed
    String BOX = "box";

    //os
    String OS = "os";
    // 调试用
    //VIT
    String VIT = "vit";
    //0:非VIP用户，1:VIP用户
    String VID = "vid";
    //运营商
    String ISP = "isp";
    //联网方式
    String NET = "net";
    //osv
    String OSV = "osv";
    // 设备型号
    String MDL = "mdl";
    String DVW = "dvw";
    String DVH = "dvh";
    // 播放器版本号
    String SVER = "sver";
    // 播放器广告版本号
    String ADEXT = "adext";


    String ATOKEN = "atoken";
    String ANONYMOUS = "anonymous";
    //安全token，经过加密
    String LICENSE = "license";


    // 统一用户ID
    String AY = "ay";
    // 用户 ID 安全 token，经过加密
    String STOKEN = "stoken";

    String PROTOCOL_VERSION = "protocol_version";
    /**
     * Unlike the keys around them, these hold version values, not parameter names.
     */
    String SERVER_PROTOCOL_VERSION = "1.0";
    String DOT_PROTOCOL_VERSION = "2.0";

    //session
    String S = "s";

    String VL = "vl";

    String VR = "vr";
    String VS = "vs";

    //Category IDs
    String CS = "cs";

    String CT = "ct";

    //视频内窗口属性
    String WT = "wt";

    //视频id
    String VC = "vc";

    /**
     * 视频广告请求（点播业务）：
     */
    String VT = "vt";

    String OFFLINE_VIDEO = "offlineVideo";

    String UUID = "uuid";

    // 统一刷新ID
    String REQID = "reqid";

    //设备ID （老的设备id）
    String UTDID = "utdid";

    String MAC = "mac";

    //platform定义
    String PN = "pn";

    //渠道号
    String TI = "ti";

    //采卖标
    String IM = "im";

    //展示时间
    String GD = "gd";

    String FU = "fu";

    String SDK_VERSION = "sdkVersion";

    String CUSTOM = "custom";

    //url 地址
    String U = "u";
    //应用id
    String APP = "app";

    String PAID = "paid";


    /***
     * 开关业务
     */
    String NEED_AD = "needad";
    String NEED_BF = "needbf";



    /*****************************dislike*****************************/
    String CLOSE_RECOMMAND = "close_recommand";

    String CACHE_REQUEST_ID = "cache_reqid";

    String CACHE_LIST = "cachelist";

    //广告隐藏
    String CLOSED = "closed";
    String ISVERT = "isvert";

    /*****************************直播*****************************/
    String LIVE_AD_FLAG = "liveadflag";
    String LID = "lid";//直播id
    String BELONG = "belong";//区分内网外网
    String FT = "ft";//夜间模式
    //直播互动广告
    String LOOP_AD_STYLE = "loopAdStyle";
    String LIVE_STATE = "livestate";

    /*****************************屏保*****************************/
    String SC = "sc";
    String AVS = "avs";
    String PT = "pt";
    String AW = "aw";

    /*****************************第三方监测*****************************/
    String GUID = "guid";
    String AAID = "aaid";
    String OAID = "oaid";

    /*****************************电梯*****************************/
    String CCODE = "ccode";

    /*****************************mtop*****************************/
    String HTTP = "http://";
    /**
     * Like HTTP, this includes "://", so a host is appended directly without a separator.
     */
    String HTTPS = "https://";


    /********************k帧信息*************************/
    String K = "k";
    String PS = "ps";
    String DQ = "dq";


    /********************dot log埋点*************************/
    String DEVICE_MODEL = "device_model";

    String PROGRAM_ID = "program_id";

    String SITE = "site";

    String SITE_TYPE = "site_type";

    /**
     * This is the same key as VER: both send "ver", so a map keyed by either overwrites the other.
     */
    String VERSION = "ver";

    String VIP_TIPS = "vip_tips";

    //缓存广告白名单参数，多个用逗号分割 pid,aid,adid1,adid2  所以aid统一写0
    String WHITE_IDEA_IDS = "white_idea_ids";

    //拉流结构 0：双流   1：单流    默认是 2
    String RST = "rst";

    //提供给ADM的用于点位数据下载
    String AD_HTTPS = "ad_https";


    //资源类型
    String RESOURCE_TYPE = "rs";

    //认定条件
    String TAGS = "tags";

    //实名认证相关
    String WINTYPE = "wintype";

    /*****************************其他*****************************/
    String CID = "cid";

    String CLIENT_ID = "client_id";

    String P = "p";

    String REAL_IPV4 = "real_ipv4";

    String SID = "sid";

    String UA = "ua";

    String V = "v";

    //正式广告域名
    String OFFICIAL_ATM_AD_DOMAIN = "ad.example";

    //测试广告域名
    String TEST_ATM_AD_DOMAIN = "ad-test.example";

}
