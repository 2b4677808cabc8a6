package com.alipay.mobile.nebulax.integration.mpaas;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class color {
        public static final int arome_background_color = 2131157000;
        public static final int arome_recent_app_accent_title_color = 2131157001;
    }
    public static final class dimen {
        public static final int tiny_modal_menu_height = 2131222547;
    }
    public static final class drawable {
        public static final int h5_network_error = 2131288106;
    }
    public static final class id {
        public static final int arome_banner_desc = 2131419453;
        public static final int arome_banner_icon = 2131419454;
        public static final int arome_banner_title = 2131419455;
        public static final int arome_banner_view = 2131419456;
        public static final int arome_landscape_container = 2131419457;
        public static final int arome_recent_app_list_view = 2131419458;
        public static final int arome_recent_app_scroll_view = 2131419459;
        public static final int arome_recent_app_title = 2131419460;
        public static final int arome_recent_app_view = 2131419461;
        public static final int fragment_container = 2131364777;
        public static final int nebulax_root_view = 2131419462;
        public static final int nebulax_wrapper_view = 2131419463;
        public static final int tab_container = 2131369677;
        public static final int tiny_app_empty_view_close = 2131419464;
        public static final int tiny_app_enter_icon = 2131419465;
        public static final int tiny_app_enter_title_icon = 2131419466;
        public static final int tiny_app_icon = 2131419467;
        public static final int tiny_app_menu_bottom = 2131419468;
        public static final int tiny_app_menu_close = 2131419469;
        public static final int tiny_app_menu_top = 2131419470;
        public static final int tiny_app_name = 2131419471;
        public static final int tiny_app_score = 2131419472;
        public static final int tiny_app_score_container = 2131419473;
        public static final int tiny_app_score_divider = 2131419474;
        public static final int tiny_app_score_number_of_people = 2131419475;
        public static final int tiny_app_score_star = 2131419476;
        public static final int tiny_app_slogan = 2131419477;
        public static final int tiny_app_slogan_container = 2131419478;
        public static final int tiny_menu_item_layout = 2131419479;
        public static final int tiny_menu_modal_dialog_header = 2131419480;
        public static final int tiny_menu_modal_dialog_layout = 2131419481;
    }
    public static final class layout {
        public static final int layout_nebulax_main = 2131616107;
        public static final int tiny_modal_menu_dialog = 2131616108;
    }
    public static final class raw {
        public static final int h5_whitescreen_errorpage = 2131877916;
    }
    public static final class string {
        public static final int add_favorites_failed = 2131943480;
        public static final int add_favorites_success = 2131943481;
        public static final int arome_jsapi_unavailable = 2131943482;
        public static final int cancel = 2131943562;
        public static final int dec_qrcode = 2131943483;
        public static final int download_uccore_tip = 2131943484;
        public static final int h5_error_page_check_network = 2131943485;
        public static final int h5_error_page_clear_cache = 2131943486;
        public static final int h5_error_page_clear_cache_confirm = 2131943487;
        public static final int h5_error_page_clear_cache_success = 2131943488;
        public static final int h5_error_page_loading_failed = 2131943489;
        public static final int h5_error_page_reopen_network = 2131943490;
        public static final int h5_error_page_reopen_wifi = 2131943491;
        public static final int h5_error_page_repair = 2131943492;
        public static final int h5_error_page_repair_alert = 2131943493;
        public static final int modal_menu_item_empty_star = 2131943494;
        public static final int modal_menu_item_full_star = 2131943495;
        public static final int modal_menu_item_half_star = 2131943496;
        public static final int ok = 2131888673;
        public static final int rpc_exception = 2131943497;
        public static final int rpc_exception_message = 2131943498;
    }
    public static final class style {
        public static final int Tiny_Pop_Menu_Style = 2132008960;
    }
}
