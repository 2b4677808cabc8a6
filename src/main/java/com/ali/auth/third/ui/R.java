package com.ali.auth.third.ui;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int com_taobao_tae_sdk_web_view_title_bar_title = 2131420858;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close_button = 2131420857;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back_button = 2131420856;
        public static final int aliuser_auth_content = 2131420855;
        public static final int aliauth_webview = 2131420854;
        public static final int aliauth_bind_protocol_tip = 2131420853;
        public static final int aliauth_bind_nickname_tv = 2131420852;
        public static final int aliauth_bind_hint_tv = 2131420851;
        public static final int aliauth_bind_btn = 2131420850;
        public static final int aliauth_bind_avatar_iv = 2131420849;
    }
    public static final class layout {
        public static final int aliauth_bind_page = 2131617468;
        public static final int aliauth_agreement_page = 2131617467;
        public static final int aliauth_activity_auth = 2131617466;
    }
    public static final class string {
        public static final int aliauth_hint_info = 2131943576;
        public static final int aliauth_confirm_bind = 2131943575;
        public static final int aliauth_bind_protocal = 2131943574;
        public static final int aliauth_bind = 2131943573;
    }
}
