package com.alipay.mobile.beelocationpicker;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int title_bar = 2131369968;
        public static final int search_result_list = 2131420897;
        public static final int search_no_result = 2131369048;
        public static final int search_history_flow = 2131420896;
        public static final int search_history_content = 2131420895;
        public static final int search_history_close = 2131420894;
        public static final int search_bar = 2131369029;
        public static final int privacy_close = 2131420893;
        public static final int privacy_bar = 2131420892;
        public static final int poiselect_fragment_container = 2131420891;
        public static final int poi_list = 2131420890;
        public static final int map_my_location = 2131420889;
        public static final int map_container = 2131420888;
        public static final int map_200 = 2131420887;
        public static final int location_detail_titlebar = 2131420886;
        public static final int location_detail_share_location = 2131420885;
        public static final int location_detail_map_container = 2131420884;
        public static final int location_detail_back = 2131420883;
    }
    public static final class layout {
        public static final int header_search_history = 2131617480;
        public static final int fragment_poi_search = 2131617479;
        public static final int fragment_poi_list = 2131617478;
        public static final int footer_load_more = 2131617477;
        public static final int activity_poi_select = 2131617476;
        public static final int activity_location_detail = 2131617475;
    }
    public static final class string {
        public static final int poiselect_search_hint_2 = 2131943609;
        public static final int send_to_friend = 2131943608;
        public static final int location_data_error = 2131943607;
        public static final int guider = 2131943605;
        public static final int collect = 2131943604;
    }
}
