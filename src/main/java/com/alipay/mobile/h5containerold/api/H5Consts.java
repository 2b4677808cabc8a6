/*
 * Constants shared by the H5 container: on/off switches, traffic and memory limits, keys for page
 * start-up bundles, intent and callback keys, request codes, action panel ids and font zoom
 * levels. Many parameter names appear twice: once as a LONG_ field with a readable string, and
 * once as a short form of one or two letters. FakeHome fills its start Bundle with the LONG_ keys.
 * Every field except url is a static final primitive or String, so javac inlines it into callers,
 * and a changed value reaches only classes that are recompiled.
 */
package com.alipay.mobile.h5containerold.api;

public class H5Consts {
    public static final boolean GLOBAL_SWITCH = true;
    public static final boolean MOBILE_SWITCH = false;

    public static final String MOBILE_FLOW = "mobile_flow";
    public static final String WIFI_FLOW = "wifi_flow";
    public static final String USER_INDEX = "user_index";
    public static final String LAST_DAY = "last_day";

    /**
     * Byte counts, e.g. 10 * 1024 * 1024 = 10485760, 2M = 2097152, 5M = 5242880. The product is
     * computed in int and then widened to long. That is fine here, but 2048M or more written this
     * way would overflow before widening.
     */
    public static final long MAX_WIFI_LIMIT = 10 * 1024 * 1024;  // 10M
    public static final long MAX_MOBILE_LIMIT = 2 * 1024 * 1024; // 2M
    public static final long MAX_MEM_LIMIT = 5 * 1024 * 1024;    // 5M
    public static final String USER_AGENT = "Alipay";

    /**
     * DEFAULT_TITLE and ACTIONS_PANEL_PARAMS_KEY_TITLE share the string "title", so both address
     * the same entry of one map or JSON object.
     */
    public static final String DEFAULT_TITLE = "title";
    public static final String DEFAULT_SUBTITLE = "defaultSubtitle";

    public static final int CONCURRENT_NUM = 4;
    public static final String PRE_LOAD = "h5_preload";
    public static final String H5_FIRSTJUMP = "h5_firstJump";
    public static final String CUSTOM_FUNC_KEY = "customFuncKey";
    public static final String H5_TITLE_BAR_STYLE = "h5TitleBarStyle";
    public static final String H5_SHOW_OPTION_MENU = "h5ShowOptionMenu";
    public static final String H5_FILE = "file:///";
    public static final String FUNC_RIGHT_BUTTON = "optionMenu";

    /** 关闭按钮文字 */
    public static final String CLOSE_BUTTON_TEXT = "cb";

    public static final String SMART_TOOLBAR = "tb";
    public static final String SCAN_APP = "scanApp";
    public static final String READ_TITLE = "rt";

    // buried point key
    public static final String BURIED_POINT = "buriedPointKey";
    public static final String PROXY_UA = "h5proxy";
    public static final String CLIENT_ID = "clientId";
    public static final String PUBLIC_ID = "publicId";

    public static final String CALL_SOURCE = "callSource";
    public static final String CALL_SOURCE_FOR_PPCHAT = "sourceForPPChat";

    public static final String PARAM = "param";
    public static final String PARAM_KEY_TIP_CONTENT = "tip_content";
    public static final String PARAM_KEY_FORCE = "force";

    public static final String YES = "YES";
    public static final String NO = "NO";

    public static final String PUBLIC_NAME = "public_name";
    public static final String MSG_TYPE = "msgType";
    public static final String BIZ_SCENARIO = "bz";

    public static final int TYPE_MAIN = 1;
    public static final int TYPE_SUB = 2;

    public static final String START_UP_URL = "start_up_url";

    // 操作面板的参数key
    public static final String ACTIONS_PANEL_PARAMS_KEY_OTHERS = "btns";
    public static final String ACTIONS_PANEL_PARAMS_KEY_TITLE = "title";
    public static final String ACTIONS_PANEL_PARAMS_KEY_CANCEL = "cancelBtn";
    public static final String ACTIONS_PANEL_PARAMS_KEY_DESTRUCT = "destructiveBtn";
    public static final String CAN_PULL_DOWN = "pd";
    public static final String PULL_REFRESH = "pr";

    public static final String LONG_URL = "url";
    public static final String LONG_CLOSE_BUTTON_TEXT = "closeButtonText";
    public static final String LONG_SMART_TOOLBAR = "smartToolBar";
    public static final String LONG_READ_TITLE = "readTitle";
    public static final String LONG_ENABLE_PROXY = "enableProxy";
    public static final String LONG_SSO_LOGIN_ENABLE = "ssoLoginEnabled";
    public static final String LONG_SAFEPAY_ENABLE = "safePayEnabled";
    public static final String LONG_SAFEPAY_CONTEXT = "safePayContext";
    public static final String LONG_CCB_PLUGIN = "CCBPlugin";
    public static final String LONG_BACK_BEHAVIOR = "backBehavior";
    public static final String LONG_BACKGROUND_COLOR = "backgroundColor";
    public static final String LONG_SHOW_TITLEBAR = "showTitleBar";
    public static final String LONG_SHOW_TOOLBAR = "showToolBar";
    public static final String LONG_TOOLBAR_MENU = "toolbarMenu";
    public static final String LONG_SHOW_PROGRESS = "showProgress";
    public static final String LONG_SHOW_LOADING = "showLoading";
    public static final String LONG_CAN_PULL_DOWN = "canPullDown";
    public static final String LONG_PULL_REFRESH = "pullrefresh";
    public static final String LONG_DEFAULT_TITLE = "defaultTitle";
    public static final String LONG_SAFE_MODE = "safeMode";
    public static final String LONG_BIZ_SCENARIO = "bizScenario";
    public static final String LONG_ANTI_PHISHING = "antiPhishing";

    /**
     * Short keys that pair by name with the LONG_ keys above. A lookup under one spelling does not
     * see a value stored under the other; FakeHome writes only the long spelling.
     */
    public static final String SHOW_TOOLBAR = "sb";
    public static final String SHOW_PROGRESS = "sp";
    public static final String SHOW_LOADING= "sl";
    public static final String SHOW_TITLEBAR = "st";
    public static final String CCB_PLUGIN = "cp";
    public static final String BACK_BEHAVIOR = "bb";
    public static final String ENABLE_PROXY = "ep";
    public static final String SSO_LOGIN_ENABLE = "le";
    public static final String SAFEPAY_ENABLE = "pe";
    public static final String SAFEPAY_CONTEXT = "sc";
    public static final String BACKGROUND_COLOR = "bc";
    public static final String SAFE_MODE = "sm";
    public static final String ANTI_PHISHING = "ap";
    public static final String CLOSE_AFTER_PAY_FINISH  = "closeAfterPayFinish";
    public static final String CALL  = "call";
    public static final String CALL_BACK = "callback";
    public static final String URL = "u";
    public static final String ACTION_PAYMENT_DONE = "paymentDone";
    public static final String ACTION_ACTIONS_PANEL_CLICKED = "alipay.intent.action.ACTIONS_PANEL_CLICKED";
    public static final String FUNC = "func";
    public static final String TAG_RESULT_DATA = "result_data";
    public static final String KEEP_CALLBACK="keepCallback";
    /**
     * REQUEST_PAYMENT 1, REQUEST_FILEUPLOAD 2 and CALL_CONTACT_REQUEST_CODE 1001 differ, so one
     * handler can tell them apart by value. A new code must avoid all three.
     */
    public static final int REQUEST_PAYMENT = 1;
    public static final int REQUEST_FILEUPLOAD = 2;
    public static final int CALL_CONTACT_REQUEST_CODE=1001;
    /**
     * 0x7FFFFFFD is 2147483645 and 0x7FFFFFFE is 2147483646, just below Integer.MAX_VALUE, which
     * keeps them far from small id values.
     */
    public static final int ACTIONS_PANEL_ID_DESTRUCT= 0x7FFFFFFD;
    public static final int ACTIONS_PANEL_ID_CANCEL= 0x7FFFFFFE;
    public static final String SESSION_ID="sessionId";
    public static final String KEY_PROGRESS="progress";
    /** H5 webview 文字显示尺寸 */
    public static final int WEBVIEW_FONT_ZOOM_INVALID   = -1;
    /**
     * Levels rise 75, 100, 150, 200; INVALID is -1, outside that range, so it can stand for an
     * unset level.
     */
    public static final int WEBVIEW_FONT_ZOOM_SMALLEST  = 75;
    public static final int WEBVIEW_FONT_ZOOM_SMALLER   = 100;
    public static final int WEBVIEW_FONT_ZOOM_LARGER    = 150;
    public static final int WEBVIEW_FONT_ZOOM_LARGEST   = 200;
    public static final int USER_PERCENTAGE = 100;


    /**
     * Mutable and shared across the process, unlike every other field here. It starts empty, each
     * reader sees the last value assigned, and it is not inlined into callers.
     */
    public static String url = "";

}
