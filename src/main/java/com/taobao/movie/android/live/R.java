package com.taobao.movie.android.live;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class color {
        public static final int taolive_chat_follow_text = 2131157017;
        public static final int taolive_chat_txt_text = 2131157018;
        public static final int taolive_text_color_black = 2131157019;
        public static final int taolive_text_color_gray = 2131157020;
        public static final int taolive_text_color_red = 2131157021;
    }
    public static final class drawable {
        public static final int live_favor_1 = 2131288164;
        public static final int live_favor_10 = 2131288165;
        public static final int live_favor_2 = 2131288166;
        public static final int live_favor_3 = 2131288167;
        public static final int live_favor_4 = 2131288168;
        public static final int live_favor_5 = 2131288169;
        public static final int live_favor_6 = 2131288170;
        public static final int live_favor_7 = 2131288171;
        public static final int live_favor_8 = 2131288172;
        public static final int live_favor_9 = 2131288173;
        public static final int taolive_chat_msg_follow_bg = 2131288174;
        public static final int taolive_chat_msg_text_bg = 2131288175;
        public static final int taolive_icon_taobao_live = 2131288176;
        public static final int taolive_round_rect_bg_focused = 2131288177;
        public static final int taolive_round_rect_bg_unfocused = 2131288178;
        public static final int taolive_shape_waitview = 2131288179;
        public static final int taolive_status_replay = 2131288180;
        public static final int taolive_video_pause = 2131288181;
        public static final int taolive_video_play = 2131288182;
    }
    public static final class id {
        public static final int error_refresh = 2131419147;
        public static final int mtopsdk_checkcode_input_edittxt = 2131420678;
        public static final int taolive_auction_point = 2131420321;
        public static final int taolive_auction_point2 = 2131420322;
        public static final int taolive_avatar_item_view = 2131420323;
        public static final int taolive_avatar_recyclerview = 2131420324;
        public static final int taolive_avatar_stub = 2131420325;
        public static final int taolive_avatar_view = 2131420326;
        public static final int taolive_btn_replay = 2131420327;
        public static final int taolive_chat_bar = 2131420328;
        public static final int taolive_chat_bottom_bar = 2131420329;
        public static final int taolive_chat_item_content = 2131420330;
        public static final int taolive_chat_msg_btn = 2131420331;
        public static final int taolive_circleProgress = 2131420332;
        public static final int taolive_close_btn = 2131420333;
        public static final int taolive_container = 2131420334;
        public static final int taolive_end_stub = 2131420335;
        public static final int taolive_error_button = 2131420336;
        public static final int taolive_error_title = 2131420337;
        public static final int taolive_favor_count = 2131420338;
        public static final int taolive_favor_stub = 2131420339;
        public static final int taolive_favour_switch_btn = 2131420340;
        public static final int taolive_follow_status = 2131420341;
        public static final int taolive_follow_tips = 2131420342;
        public static final int taolive_gift_list_btn = 2131420343;
        public static final int taolive_gift_stub = 2131420344;
        public static final int taolive_goods_item_collect_icon = 2131420345;
        public static final int taolive_goods_item_image = 2131420346;
        public static final int taolive_goods_item_price = 2131420347;
        public static final int taolive_goods_item_title = 2131420348;
        public static final int taolive_interactive_stub = 2131420349;
        public static final int taolive_loading_progress = 2131420350;
        public static final int taolive_loc_view = 2131420351;
        public static final int taolive_msg_action_btn = 2131420352;
        public static final int taolive_msg_bar = 2131420353;
        public static final int taolive_msg_clear_icon = 2131420354;
        public static final int taolive_msg_editor = 2131420355;
        public static final int taolive_msg_stub = 2131420356;
        public static final int taolive_nickname_view = 2131420357;
        public static final int taolive_person_current_count = 2131420358;
        public static final int taolive_play_status = 2131420127;
        public static final int taolive_product_switch_btn = 2131420359;
        public static final int taolive_product_switch_btn2 = 2131420360;
        public static final int taolive_progressText = 2131420361;
        public static final int taolive_quality_select_btn = 2131420362;
        public static final int taolive_quality_select_container = 2131420363;
        public static final int taolive_room_num = 2131420364;
        public static final int taolive_room_num_layout = 2131420365;
        public static final int taolive_share_btn = 2131420366;
        public static final int taolive_single_goods_container = 2131420367;
        public static final int taolive_single_goods_stub = 2131420368;
        public static final int taolive_status_viewstub = 2131420369;
        public static final int taolive_video_bar = 2131420370;
        public static final int taolive_video_enter_btn = 2131420371;
        public static final int taolive_video_seekbar = 2131420372;
        public static final int taolive_video_time_view = 2131420373;
        public static final int taolive_video_viewstub = 2131420374;
        public static final int taolive_viewpager = 2131420375;
    }
    public static final class layout {
        public static final int taolive_activity_video = 2131617072;
        public static final int taolive_avatar_item = 2131617073;
        public static final int taolive_circle_progress = 2131617074;
        public static final int taolive_frame_avatar = 2131617075;
        public static final int taolive_frame_message = 2131617076;
        public static final int taolive_msg_item = 2131617077;
        public static final int taolive_quality_select_popupwindow = 2131617078;
        public static final int taolive_video_content = 2131617079;
        public static final int taolive_video_content_land = 2131617080;
        public static final int tpp_frame_favor = 2131617081;
    }
    public static final class string {
        public static final int taolive_added_cart = 2131943534;
        public static final int taolive_chat_too_fast = 2131943535;
        public static final int taolive_error_not_support = 2131943536;
        public static final int taolive_follow_button_unfollow = 2131943537;
        public static final int taolive_follow_hint = 2131943538;
        public static final int taolive_online_number = 2131943539;
        public static final int taolive_status_error_hang = 2131943540;
        public static final int taolive_user_account_follow_fail = 2131943541;
        public static final int taolive_user_account_follow_success = 2131943542;
        public static final int taolive_user_account_unfollow_fail = 2131943543;
        public static final int taolive_user_account_unfollow_success = 2131943544;
        public static final int taolive_video_item = 2131943545;
    }
    public static final class style {
        public static final int taolive_daren_dialog = 2132008962;
    }
}
