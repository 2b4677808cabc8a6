package com.ali.user.mobile.security.ui;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class color {
        public static final int colorBlack = 2131099962;
        public static final int colorRed = 2131099969;
        public static final int colorTaobao = 2131156999;
        public static final int colorccc = 2131100392;
    }
    public static final class dimen {
        public static final int default_aliuser_fontsize = 2131222528;
    }
    public static final class drawable {
        public static final int aliuser_history_user_down = 2131288086;
        public static final int aliuser_input_bottom_dark = 2131288087;
        public static final int aliuser_input_bottom_normal = 2131288088;
        public static final int aliuser_input_center_dark = 2131288089;
        public static final int aliuser_input_center_normal = 2131288090;
        public static final int aliuser_input_normal = 2131288091;
        public static final int aliuser_input_normal_dark = 2131288092;
        public static final int aliuser_input_top_dark = 2131288093;
        public static final int aliuser_input_top_normal = 2131288094;
    }
    public static final class id {
        public static final int aliuser_custom_call = 2131420717;
        public static final int aliuser_custom_call_img = 2131420718;
        public static final int aliuser_custom_content = 2131420719;
        public static final int aliuser_custom_title = 2131420720;
        public static final int aliuser_popup_cancel = 2131420721;
        public static final int web_progress_bar = 2131420722;
        public static final int accountClearButton = 2131419226;
        public static final int accountCompleteTextView = 2131419227;
        public static final int accountForApps = 2131419228;
        public static final int accountNameFlag = 2131419229;
        public static final int accountSwithArrow = 2131419230;
        public static final int alipayAccountInput = 2131419231;
        public static final int alipayPasswordInput = 2131419232;
        public static final int alipay_protocol = 2131419233;
        public static final int aliuser_register = 2131419234;
        public static final int bindConfirm = 2131419235;
        public static final int checkCodeGetContainer = 2131419236;
        public static final int checkCodeGetter = 2131419237;
        public static final int checkCodeImg = 2131419238;
        public static final int checkCodeInputBox = 2131419239;
        public static final int checkCodeSend = 2131419240;
        public static final int checkCodeSendButton = 2131419241;
        public static final int checkCodeSendInputBox = 2131419242;
        public static final int checkCodeTips = 2131419243;
        public static final int choiceRegionTableView = 2131419244;
        public static final int clearButton = 2131419245;
        public static final int comfirmSetting = 2131419246;
        public static final int contacts_letters_list = 2131419247;
        public static final int content = 2131363655;
        public static final int contentName = 2131419248;
        public static final int hidePwd = 2131419249;
        public static final int loginButton = 2131419250;
        public static final int loginContainer = 2131366747;
        public static final int loginFindPwd = 2131419251;
        public static final int name = 2131367134;
        public static final int nextStep = 2131419252;
        public static final int payPasswordInput = 2131419253;
        public static final int phoneInputBox = 2131419254;
        public static final int progress_bar = 2131368047;
        public static final int refreshImg = 2131419255;
        public static final int registNewUser = 2131419256;
        public static final int registerCheckCodeGetter = 2131419257;
        public static final int register_CheckboxWithLinkText = 2131419258;
        public static final int register_list = 2131368544;
        public static final int register_region_title = 2131419259;
        public static final int register_title = 2131419260;
        public static final int relativeLayout_webview = 2131419261;
        public static final int set_layout = 2131419262;
        public static final int showPwd = 2131419263;
        public static final int smsForMobile = 2131419264;
        public static final int smssend_title = 2131419265;
        public static final int specialFuncImgButton = 2131419266;
        public static final int switchLogin = 2131419267;
        public static final int taobao_protocol = 2131419268;
        public static final int taobao_protocol_tip = 2131419269;
        public static final int titleBar = 2131419270;
        public static final int title_bar = 2131369968;
        public static final int title_bar_back_button = 2131419271;
        public static final int title_bar_right_button = 2131419272;
        public static final int titlebar = 2131370029;
        public static final int userAccountInput = 2131419273;
        public static final int userPasswordInput = 2131419274;
        public static final int viewContainers = 2131419275;
    }
    public static final class layout {
        public static final int aliuser_custom_dailog = 2131617435;
        public static final int transient_notification = 2131617436;
        public static final int ali_user_register = 2131615773;
        public static final int ali_user_register_region = 2131615774;
        public static final int alipay_account_bind = 2131615775;
        public static final int alipayuser_login_fragment = 2131615776;
        public static final int aliuser_webview = 2131615777;
        public static final int ap_checkcode_sender_horizontal_view = 2131615778;
        public static final int au_checkcode_geter_layout = 2131615779;
        public static final int au_inputbox = 2131615780;
        public static final int au_pwdinputbox = 2131615781;
        public static final int au_pwdpicinputbox = 2131615782;
        public static final int autocompletetextview = 2131615783;
        public static final int htmlwapactivity = 2131615784;
        public static final int set_pay_password = 2131615785;
        public static final int smssend = 2131615786;
        public static final int taobaouser_login_fragment = 2131615787;
        public static final int user_login_fragment = 2131615788;
    }
    public static final class string {
        public static final int aliuser_alipay_protocol = 2131943568;
        public static final int aliuser_nick_hint = 2131946321;
        public static final int ssl_error_info = 2131943569;
        public static final int ssl_error_title = 2131943570;
        public static final int system_error = 2131943571;
        public static final int aliuser_taobao_pro = 2131943424;
        public static final int aliuser_taobao_protocol = 2131943425;
        public static final int checkCodeLoading = 2131943426;
        public static final int comfirm = 2131943427;
        public static final int confirm = 2131886611;
        public static final int confirm_cancel = 2131943428;
        public static final int confirm_ok = 2131943429;
        public static final int confirm_phone_msg = 2131943430;
        public static final int confirm_phone_title = 2131943431;
        public static final int dologin = 2131943432;
        public static final int iknow = 2131943433;
        public static final int network_error = 2131943563;
        public static final int network_error_check_network = 2131943564;
        public static final int network_error_interupted = 2131943565;
        public static final int network_error_ssl_error = 2131943566;
        public static final int network_error_wait_retry = 2131943567;
        public static final int no = 2131943434;
        public static final int reregister = 2131943435;
        public static final int resendCheckCode = 2131943436;
        public static final int smsForMobileTip = 2131943437;
        public static final int timeAfter = 2131943438;
        public static final int webview_back_msg = 2131943439;
        public static final int yes = 2131943440;
    }
    /** The attribute arrays that aapt builds from src/main/res/values/attrs.xml; the widgets read them by index. */
    public static final class styleable {
        public static final int[] checkcode_sender = com.taobao.movie.android.R.styleable.checkcode_sender;
        public static final int[] genericInputBox = com.taobao.movie.android.R.styleable.genericInputBox;
    }
}
