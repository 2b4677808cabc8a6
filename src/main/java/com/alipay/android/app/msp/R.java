package com.alipay.android.app.msp;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class color {
        public static final int mini_setting_line = 2131100787;
        public static final int braletro_half_screen_bg = 2131100648;
    }
    public static final class drawable {
        public static final int alipay_baoxian_open = 2131230844;
        public static final int alipay_baoxian_close = 2131230843;
    }
    public static final class id {
        public static final int tv_forget_pwd = 2131420881;
        public static final int list_no_pwd = 2131420880;
        public static final int layout_settings_no_pwd_first = 2131420879;
        public static final int layout_safe_input_container = 2131420878;
        public static final int wearable_gap = 2131420877;
        public static final int tv_settings_title = com.taobao.movie.android.R.id.tv_settings_title;
        public static final int tv_fingerprint_title = 2131420875;
        public static final int tv_fingerprint_hint = 2131420874;
        public static final int tv_channel_label = 2131420873;
        public static final int tv_alipay_boaxian_text = 2131420872;
        public static final int specific_samsungpay_circle_progressbar = 2131420871;
        public static final int lv_deduct_main = 2131420870;
        public static final int lv_channel_list = 2131420869;
        public static final int layout_smart_watch = 2131420868;
        public static final int layout_payment_order = 2131420867;
        public static final int layout_fingerprint_pay = 2131420866;
        public static final int layout_drag_label = 2131420865;
        public static final int layout_deduct_pw_free = 2131420864;
        public static final int layout_bracelet = 2131420863;
        public static final int iv_settings_back = com.taobao.movie.android.R.id.iv_settings_back;
        public static final int cb_use_jfb = 2131420861;
        public static final int cb_fingerprint_switch = 2131420860;
        public static final int cb_custom_payment_order = 2131420859;
    }
    public static final class layout {
        public static final int fragment_msp_settings_pwd_input = 2131617474;
        public static final int fragment_msp_settings_no_pwd_value = 2131617473;
        public static final int specific_samsungpay_loading_layout = 2131617472;
        public static final int fragment_msp_settings_main = 2131617471;
        public static final int fragment_msp_settings_deduct = 2131617470;
        public static final int fragment_msp_settings_channel = 2131617469;
    }
    public static final class string {
        public static final int braletro_save_setting_title = 2131887226;
        public static final int braletro_nopwd_value_label = 2131887220;
        public static final int mini_app_error = 2131943601;
        public static final int braletro_sure = 2131887247;
        public static final int braletro_status_open = 2131887245;
        public static final int braletro_status_close = 2131887244;
        public static final int braletro_setting_paycode_label = 2131887237;
        public static final int braletro_setting_channel_label = 2131887231;
        public static final int braletro_setting_channel_auto_label = 2131887229;
        public static final int braletro_paycode_hint = 2131887222;
        public static final int braletro_nopwd_hint = 2131887218;
        public static final int braletro_nopwd_check_label = 2131887217;
        public static final int braletro_nopwd_and_deduct = 2131887216;
        public static final int braletro_fp_local_data_not_matched = 2131887198;
        public static final int braletro_fp_local_data_changed = 2131887197;
        public static final int braletro_fp_confirm_to_close_fingerprint = 2131887189;
        public static final int braletro_fingerprint_update_suffix = 2131887188;
        public static final int braletro_fingerprint_update_prefix = 2131887187;
        public static final int braletro_fingerprint_setup_suffix = 2131887186;
        public static final int braletro_fingerprint_setup_prefix = 2131887185;
        public static final int braletro_fingerprint_agreement_suffix = 2131887183;
        public static final int braletro_fingerprint_agreement_prefix = 2131887182;
        public static final int braletro_default_channel = 2131887172;
        public static final int braletro_close = 2131887170;
        public static final int braletro_cancel = 2131887166;
        public static final int braletro_baoxian_open_text = 2131887158;
        public static final int braletro_baoxian_close_text = 2131887157;
    }
}
