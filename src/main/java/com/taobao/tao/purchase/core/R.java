package com.taobao.tao.purchase.core;

public final class R {
    public static final class styleable {

        public static final int[] PagerSlidingTabStrip =
            new int[] {
                com.taobao.tao.purchase.core.R.attr.indicator_color, com.taobao.tao.purchase.core.R.attr.underline_color,
                com.taobao.tao.purchase.core.R.attr.divider_color, com.taobao.tao.purchase.core.R.attr.indicator_height,
                com.taobao.tao.purchase.core.R.attr.underline_height, com.taobao.tao.purchase.core.R.attr.divider_padding,
                com.taobao.tao.purchase.core.R.attr.tab_padding_left_right, com.taobao.tao.purchase.core.R.attr.scroll_offset,
                com.taobao.tao.purchase.core.R.attr.tab_background, com.taobao.tao.purchase.core.R.attr.should_expand,
                com.taobao.tao.purchase.core.R.attr.text_all_caps };

        public static final int PagerSlidingTabStrip_divider_color = 2;
        public static final int PagerSlidingTabStrip_divider_padding = 5;
        public static final int PagerSlidingTabStrip_indicator_color = 0;
        public static final int PagerSlidingTabStrip_indicator_height = 3;
        public static final int PagerSlidingTabStrip_scroll_offset = 7;
        public static final int PagerSlidingTabStrip_text_all_caps = 10;
        public static final int PagerSlidingTabStrip_underline_color = 1;
        public static final int PagerSlidingTabStrip_underline_height = 4;
        public static final int PagerSlidingTabStrip_should_expand = 9;
        public static final int PagerSlidingTabStrip_tab_background = 8;
        public static final int PagerSlidingTabStrip_tab_padding_left_right = 6;
    }

    public static final class style {
        public static final int Purchase_Activity = com.taobao.movie.android.R.style.Purchase_Activity;
        public static final int Purchase_BaseDialog = com.taobao.movie.android.R.style.Purchase_BaseDialog;

        public static final int AppBaseTheme = 2131361804;
    }

    public static final class string {
        public static final int purchase_action_bar_title = 2131166147;
        public static final int purchase_address_address_default = 2131166148;
        public static final int purchase_address_agency_default = 2131166149;
        public static final int purchase_address_mobile_default = 2131166150;
        public static final int purchase_address_name_default = 2131166151;
        public static final int purchase_cancel_btn_text = 2131166152;
        public static final int purchase_capacity_tip = 2131166153;
        public static final int purchase_confirm_btn_text = 2131166154;
        public static final int purchase_date_picker_day_text = 2131166155;
        public static final int purchase_date_picker_month_text = 2131166156;
        public static final int purchase_date_picker_time_split_text = 2131166157;
        public static final int purchase_date_picker_title = 2131166158;
        public static final int purchase_date_picker_year_text = 2131166159;
        public static final int purchase_delivery_enough_capacity = 2131166160;
        public static final int purchase_dialog_cancel_btn_text = 2131166161;
        public static final int purchase_dialog_confirm_btn_text = 2131166162;
        public static final int purchase_edit_count_title = 2131166163;
        public static final int purchase_gift_item_price_default = 2131166164;
        public static final int purchase_gift_item_quantity_default = 2131166165;
        public static final int purchase_gift_item_subtitle_default = 2131166166;
        public static final int purchase_icon_location = 2131166167;
        public static final int purchase_icon_right_arrow = 2131166168;
        public static final int purchase_icon_warning = 2131166169;
        public static final int purchase_item_info_price_default = 2131166170;
        public static final int purchase_item_info_quantity_default = 2131166171;
        public static final int purchase_item_info_sku_default = 2131166172;
        public static final int purchase_item_info_title_default = 2131166173;
        public static final int purchase_item_info_weight_default = 2131166174;
        public static final int purchase_progress_view_hint = 2131166175;
        public static final int purchase_quantity_num_default = 2131166176;
        public static final int purchase_quantity_title_default = 2131166177;
        public static final int purchase_save_btn_text = 2131166178;
        public static final int purchase_search_view_hint = 2131166179;
        public static final int purchase_select_date = 2131166180;
        public static final int purchase_select_time = 2131166181;
        public static final int purchase_setting_adjust_api_hint = 2131166182;
        public static final int purchase_setting_adjust_api_title = 2131166183;
        public static final int purchase_setting_adjust_version_hint = 2131166184;
        public static final int purchase_setting_adjust_version_title = 2131166185;
        public static final int purchase_setting_build_api_hint = 2131166186;
        public static final int purchase_setting_build_api_title = 2131166187;
        public static final int purchase_setting_build_version_hint = 2131166188;
        public static final int purchase_setting_build_version_title = 2131166189;
        public static final int purchase_setting_create_api_hint = 2131166190;
        public static final int purchase_setting_create_api_title = 2131166191;
        public static final int purchase_setting_create_version_hint = 2131166192;
        public static final int purchase_setting_create_version_title = 2131166193;
        public static final int purchase_setting_dialog_title = 2131166194;
        public static final int purchase_total_price_default = 2131166195;
        public static final int purchase_total_price_label = 2131166196;
    }

    public static final class layout {
        public static final int purchase_action_bar = 2130903514;
        public static final int purchase_activity = com.taobao.movie.android.R.layout.purchase_activity;
        public static final int purchase_address = 2130903516;
        public static final int purchase_api_setting_board = 2130903517;
        public static final int purchase_bottom_bar = 2130903518;
        public static final int purchase_checkbox = com.taobao.movie.android.R.layout.purchase_checkbox;
        public static final int purchase_date_picker_board = 2130903520;
        public static final int purchase_date_picker_dialog = 2130903521;
        public static final int purchase_delivery = 2130903522;
        public static final int purchase_delivery_popup = 2130903523;
        public static final int purchase_dialog_cell = com.taobao.movie.android.R.layout.purchase_dialog_cell;
        public static final int purchase_gift_header_view = 2130903525;
        public static final int purchase_gift_item = com.taobao.movie.android.R.layout.purchase_gift_item;
        public static final int purchase_input = 2130903527;
        public static final int purchase_installment = 2130903528;
        public static final int purchase_installment_footer_view = 2130903529;
        public static final int purchase_installment_item = com.taobao.movie.android.R.layout.purchase_installment_item;
        public static final int purchase_item_info = 2130903531;
        public static final int purchase_label = com.taobao.movie.android.R.layout.purchase_label;
        public static final int purchase_order_info = com.taobao.movie.android.R.layout.purchase_order_info;
        public static final int purchase_order_pay = com.taobao.movie.android.R.layout.purchase_order_pay;
        public static final int purchase_popup_default_actionbar = 2130903535;
        public static final int purchase_popup_window = 2130903536;
        public static final int purchase_progress_layout = 2130903537;
        public static final int purchase_quantity = 2130903538;
        public static final int purchase_quantity_edit_dialog = 2130903539;
        public static final int purchase_select = com.taobao.movie.android.R.layout.purchase_select;
        public static final int purchase_select_dialog = com.taobao.movie.android.R.layout.purchase_select_dialog;
        public static final int purchase_setting_dialog = 2130903542;
        public static final int purchase_ship_date_row = 2130903543;
        public static final int purchase_ship_period_row = 2130903544;
        public static final int purchase_table = 2130903545;
        public static final int purchase_template_setting_board = 2130903546;
    }

    public static final class id {
        public static final int btn_back = com.taobao.movie.android.R.id.btn_back;
        public static final int btn_cancel = 2131625447;
        public static final int btn_confirm = 2131625422;
        public static final int btn_save = 2131625448;
        public static final int cb_check = com.taobao.movie.android.R.id.cb_check;
        public static final int et_adjust_order_api = 2131625417;
        public static final int et_adjust_order_version = 2131625418;
        public static final int et_build_order_api = 2131625415;
        public static final int et_build_order_version = 2131625416;
        public static final int et_create_order_api = 2131625419;
        public static final int et_create_order_version = 2131625420;
        public static final int et_input = 2131625455;
        public static final int et_num = 2131625469;
        public static final int iv_activity_icon = 2131625460;
        public static final int iv_arrow = 2131625413;
        public static final int iv_decrease = 2131625468;
        public static final int iv_gift_icon = 2131625461;
        public static final int iv_icon = 2131624107;
        public static final int iv_increase = 2131625466;
        public static final int iv_item = com.taobao.movie.android.R.id.iv_item;
        public static final int iv_item_icon = 2131625458;
        public static final int iv_link = com.taobao.movie.android.R.id.iv_link;
        public static final int ll_bottom_bar = com.taobao.movie.android.R.id.ll_bottom_bar;
        public static final int ll_date_picker_board = 2131625435;
        public static final int ll_select_date_container = 2131625444;
        public static final int ll_select_time_container = 2131625445;
        public static final int ll_table = 2131625476;
        public static final int lv_content = 2131625409;
        public static final int lv_list = com.taobao.movie.android.R.id.lv_list;
        public static final int rb_daily = 2131625480;
        public static final int rb_online = 2131625482;
        public static final int rb_pre = 2131625481;
        public static final int rg_env = 2131625479;
        public static final int rl_action_bar = 2131625407;
        public static final int rl_bottom_bar = 2131625408;
        public static final int rl_clear_file_cache = 2131625478;
        public static final int rl_clear_mem_cache = 2131625477;
        public static final int rl_left = 2131625474;
        public static final int rl_lower = 2131625440;
        public static final int rl_progress = com.taobao.movie.android.R.id.rl_progress;
        public static final int rl_right = 2131625475;
        public static final int rl_top_bar_container = com.taobao.movie.android.R.id.rl_top_bar_container;
        public static final int rl_upper = 2131625439;
        public static final int search_view = com.taobao.movie.android.R.id.search_view;
        public static final int tabs = 2131625472;
        public static final int tv_OK = com.taobao.movie.android.R.id.tv_OK;
        public static final int tv_address = 2131624905;
        public static final int tv_agency = 2131625414;
        public static final int tv_alert = 2131625434;
        public static final int tv_cancel = com.taobao.movie.android.R.id.tv_cancel;
        public static final int tv_capacity_tip = 2131625443;
        public static final int tv_desc = com.taobao.movie.android.R.id.tv_desc;
        public static final int tv_mobile = 2131625412;
        public static final int tv_num = 2131625467;
        public static final int tv_pay_time_tip = 2131625446;
        public static final int tv_price = com.taobao.movie.android.R.id.tv_price;
        public static final int tv_quantity = com.taobao.movie.android.R.id.tv_quantity;
        public static final int tv_sku = 2131625459;
        public static final int tv_subtitle = com.taobao.movie.android.R.id.tv_subtitle;
        public static final int tv_summary = 2131625449;
        public static final int tv_text = com.taobao.movie.android.R.id.tv_text;
        public static final int tv_time_split = 2131625431;
        public static final int tv_title = com.taobao.movie.android.R.id.tv_title;
        public static final int tv_total_price = 2131625423;
        public static final int tv_warning = 2131625457;
        public static final int tv_weight = com.taobao.movie.android.R.id.tv_weight;
        public static final int vp_setting = 2131625473;

        public static final int iv_location = 2131625411;
        public static final int pb_progress = 2131625465;
        public static final int rl_frame = 2131625406;
        public static final int rl_gift_item = 2131625450;
        public static final int sv_content = 2131625442;
        public static final int tv_price_label = 2131625424;
        public static final int iv_warning = 2131625456;
        public static final int v_line = com.taobao.movie.android.R.id.v_line;
        public static final int wv_day = 2131625429;
        public static final int wv_hour = 2131625430;
        public static final int wv_minute = 2131625432;
        public static final int wv_month = 2131625428;
        public static final int wv_period = 2131625433;
        public static final int wv_year = 2131625427;
    }

    public static final class drawable {
        public static final int checkbox_not_selected_locked = 2130837805;
        public static final int checkbox_not_selected_normal = 2130837806;
        public static final int checkbox_selected_locked = 2130837809;
        public static final int checkbox_selected_normal = 2130837810;
        public static final int psts_tab_bg = 2130838286;
        public static final int purchase_back_btn_bg = 2130838288;
        public static final int purchase_checkbox_bg = com.taobao.movie.android.R.drawable.purchase_checkbox_bg;
        public static final int purchase_confirm_btn_bg = 2130838290;
        public static final int purchase_confirm_text_color = 2130838291;
        public static final int purchase_date_picker_btn_bg = 2130838292;
        public static final int purchase_dialog_btn_bg = 2130838293;
        public static final int purchase_image_border = 2130838294;
        public static final int purchase_input_box = 2130838295;
        public static final int purchase_installment_warning = 2130838296;
        public static final int purchase_item_bg = 2130838297;
        public static final int purchase_link = 2130838298;
        public static final int purchase_progress_bg = 2130838299;
        public static final int purchase_quantity_left = 2130838300;
        public static final int purchase_quantity_left_down = 2130838301;
        public static final int purchase_quantity_left_normal = 2130838302;
        public static final int purchase_quantity_right = 2130838303;
        public static final int purchase_quantity_right_down = 2130838304;
        public static final int purchase_quantity_right_normal = 2130838305;
        public static final int purchase_action_bar_back = 2130838287;
        public static final int purchase_wheel_center = 2130838306;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296280;
    }

    public static final class color {
        public static final int PC_A_A = 2131558401;
        public static final int PC_A_B = 2131558402;
        public static final int PC_A_C = 2131558403;
        public static final int PC_A_D = 2131558404;
        public static final int PC_A_E = 2131558405;
        public static final int PC_A_F = 2131558406;
        public static final int PC_A_G = 2131558407;
        public static final int PC_A_H = 2131558408;
        public static final int PC_A_I = 2131558409;
        public static final int PC_A_J = 2131558410;
        public static final int PC_A_K = 2131558411;
        public static final int PC_B_A = 2131558412;
        public static final int PC_B_B = 2131558413;
        public static final int PC_B_C = 2131558414;
        public static final int PC_B_D = 2131558415;
        public static final int PC_B_F = 2131558416;
        public static final int PC_B_G = 2131558417;
        public static final int PC_B_H = 2131558418;
        public static final int PC_F_A = 2131558419;
        public static final int PC_F_B = 2131558420;
        public static final int PC_F_C = 2131558421;
        public static final int PC_F_D = 2131558422;
        public static final int PC_F_E = 2131558423;
        public static final int PC_F_F = 2131558424;
        public static final int PC_F_G = 2131558425;
        public static final int PC_F_H = 2131558426;
        public static final int PC_F_I = 2131558427;
        public static final int PC_F_J = 2131558428;
        public static final int PC_F_K = 2131558429;
        public static final int PC_F_L = 2131558430;
        public static final int PC_F_M = 2131558431;
        public static final int PC_L_A = 2131558432;
        public static final int PC_L_B = 2131558433;
        public static final int PC_L_C = 2131558434;
        public static final int PC_L_D = 2131558435;
        public static final int PC_L_E = 2131558436;
        public static final int PC_L_F = 2131558437;
        public static final int PC_L_G = 2131558438;
        public static final int purchase_datapicker_dialog_title = 2131558668;
        public static final int purchase_dialog_cancel = 2131558669;
        public static final int purchase_dialog_confirm = 2131558670;
        public static final int purchase_quantity_dialog_title = 2131558671;
        public static final int purchase_select_dialog_title = 2131558672;
    }

    public static final class attr {
        public static final int divider_color = 2130772324;
        public static final int divider_padding = 2130772327;
        public static final int indicator_color = 2130772322;
        public static final int indicator_height = 2130772325;
        public static final int scroll_offset = 2130772329;
        public static final int tab_background = 2130772330;
        public static final int tab_padding_left_right = 2130772328;
        public static final int underline_color = 2130772323;

        public static final int underline_height = 2130772326;
        public static final int should_expand = 2130772331;
        public static final int text_all_caps = 2130772332;
    }
}
