package com.taobao.movie.android.home;

/**
 * Maps each drawable name to its int resource ID, as passed to calls such as Resources.getDrawable
 * or ImageView.setImageResource. Each value must equal the ID of the same name in the resource
 * table packaged with the app. A mismatch makes a lookup show a different drawable or throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * IDs use the Android 0xPPTTEEEE layout. In 0x7f080b22 the package byte is 0x7f, the type byte
     * is 0x08 and the entry index is 0x0b22. Every valued field here shares the 0x7f08 prefix, so
     * only the low 16 bits tell entries apart. In decimal, as logs print it, this value is
     * 2131233570.
     */
    public static final int logo_my_timeline_white=0x7f080b22;
    /**
     * These are constant expressions, so javac copies each value into every class that reads it. A
     * changed value here reaches those callers only once they are rebuilt as well.
     */
    public static final int logo_screenshot_title=0x7f080b23;
    public static final int long_video_item_bg=0x7f080b24;
    public static final int long_video_item_bottom_bg=0x7f080b25;
    public static final int long_video_network_switch_btn_bg=0x7f080b26;
    public static final int long_video_red_tag;
    public static final int long_video_resolution_switch_btn_bg;
    public static final int long_video_selected_bg=0x7f080b29;
    public static final int long_video_try_replay=0x7f080b2a;
    public static final int long_video_try_see_tip_bg=0x7f080b2b;
    public static final int long_video_vertical_seekbar_bg=0x7f080b2c;
    public static final int lottery_result=0x7f080b2d;
    public static final int luck_draw_bg=0x7f080b2e;
    public static final int luck_poster_default_icon=0x7f080b2f;
    public static final int luck_poster_top_pic=0x7f080b30;
    public static final int magic_comment_cover_water_mark=0x7f080b31;
    public static final int magic_comment_detail_left_icon=0x7f080b32;
    public static final int magic_comment_detail_right_icon=0x7f080b33;
    public static final int magic_comment_left_icon=0x7f080b34;
    public static final int magic_comment_mark=0x7f080b35;
    public static final int magic_comment_right_icon=0x7f080b36;
    /**
     * The entry index jumps from 0x0b36 (magic_comment_right_icon) to 0x0b39 here, so the IDs are
     * not contiguous. Never derive one drawable's ID by adding an offset to another's; name each
     * one by its field.
     */
    public static final int main_button=0x7f080b39;
    public static final int main_button_color=0x7f080b3a;
    public static final int main_button_effect=0x7f080b3b;
    public static final int main_button_round=0x7f080b3c;
    public static final int main_coupon_tip=0x7f080b3d;
    public static final int main_top_cover_bg=0x7f080b3e;
    public static final int map=0x7f080b3f;
    public static final int map_icon=0x7f080b40;
    public static final int mask_member_avatar_black_diamond=0x7f080b41;
    public static final int mask_member_avatar_normal=0x7f080b42;
    public static final int mater_comment_radius_8_white_bg=0x7f080b43;
    public static final int material_cursor_drawable=0x7f080b44;
    public static final int material_ic_calendar_black_24dp=0x7f080b45;
    public static final int material_ic_clear_black_24dp=0x7f080b46;
    public static final int material_ic_edit_black_24dp=0x7f080b47;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080b48;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080b49;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080b4a;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080b4b;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f080b4c;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f080b4d;
    public static final int mcard_open_icon=0x7f080b4e;
    public static final int mem_temp_item_close=0x7f080b4f;
    public static final int member_arrow;
    public static final int member_dialog_bg_points_growth_slip=0x7f080b51;
    public static final int member_dialog_bg_round14=0x7f080b52;
    public static final int member_dialog_bg_round18=0x7f080b53;
    public static final int member_dialog_bg_round24=0x7f080b54;
    public static final int member_dialog_bg_view_protocol=0x7f080b55;
    public static final int member_feature_tip_bg=0x7f080b56;
    public static final int member_ranking_logo_ico_bg=0x7f080b57;
    public static final int member_redpoint=0x7f080b58;
    public static final int member_tanchuang=0x7f080b59;
    public static final int member_upgrade_dialog_bottom_bg_gradient=0x7f080b5a;
    public static final int menu_arrow_normal=0x7f080b5b;
    public static final int menu_arrow_press=0x7f080b5c;
    public static final int message_redpoint;
    public static final int mid_action_bottom=0x7f080b5e;
    public static final int mid_action_header=0x7f080b5f;
    public static final int mine_account_default=0x7f080b60;
    public static final int mine_address_default_selector=0x7f080b61;
    public static final int mine_address_invalid_bg=0x7f080b62;
    public static final int mine_head_bg_black_diamond=0x7f080b63;
    public static final int mine_head_bg_default=0x7f080b64;
    public static final int mine_head_bg_default_v2=0x7f080b65;
    public static final int mine_head_bg_vip_normal=0x7f080b66;
    public static final int mine_icon_user_default_none_login=0x7f080b67;
    public static final int mine_title_bar_bg_default=0x7f080b68;
    public static final int mine_title_bar_bg_vip=0x7f080b69;
    public static final int mine_title_bar_bg_vip_black_diamond=0x7f080b6a;
    public static final int mini_arrow=0x7f080b6b;
    public static final int mini_back=0x7f080b6c;
    public static final int mini_bg_gray=0x7f080b6d;
    public static final int mini_bg_white=0x7f080b6e;
    public static final int mini_bindcard=0x7f080b6f;
    public static final int mini_black_back=0x7f080b70;
    public static final int mini_black_point=0x7f080b71;
    public static final int mini_block_item_center=0x7f080b72;
    public static final int mini_block_item_center_bg=0x7f080b73;
    public static final int mini_block_item_center_press=0x7f080b74;
    public static final int mini_block_item_normal=0x7f080b75;
    public static final int mini_block_item_normal_bg=0x7f080b76;
    public static final int mini_block_item_normal_press=0x7f080b77;
    public static final int mini_block_item_press=0x7f080b78;
    public static final int mini_block_item_single_bg=0x7f080b79;
    public static final int mini_block_single_item=0x7f080b7a;
    public static final int mini_bracelet=0x7f080b7b;
    public static final int mini_btn_confirm_bg=0x7f080b7c;
    public static final int mini_btn_confirm_hover=0x7f080b7d;
    public static final int mini_btn_disable=0x7f080b7e;
    public static final int mini_btn_push=0x7f080b7f;
    public static final int mini_card_title_bg=0x7f080b80;
    public static final int mini_channel_gou=0x7f080b81;
    public static final int mini_check_channal=0x7f080b82;
    public static final int mini_default_head=0x7f080b83;
    public static final int mini_footer_line=0x7f080b84;
    public static final int mini_fullscreen_switch_normal=0x7f080b85;
    public static final int mini_fullscreen_switch_press=0x7f080b86;
    public static final int mini_fullscreen_switch_selector=0x7f080b87;
    public static final int mini_hdpay_btn_press=0x7f080b88;
    public static final int mini_hdpay_dialog_bg=0x7f080b89;
    public static final int mini_header_line=0x7f080b8a;
    public static final int mini_help_icon=0x7f080b8b;
    public static final int mini_icon_fail=0x7f080b8c;
    public static final int mini_icon_ok=0x7f080b8d;
    public static final int mini_icon_sure=0x7f080b8e;
    public static final int mini_input_bg=0x7f080b8f;
    public static final int mini_input_bg_corner=0x7f080b90;
    public static final int mini_insurance=0x7f080b91;
    public static final int mini_keyboard_bg=0x7f080b92;
    public static final int mini_list_devider=0x7f080b93;
    public static final int mini_logo=0x7f080b94;
    public static final int mini_page_bg_color=0x7f080b95;
    public static final int mini_pwd_tips=0x7f080b96;
    public static final int mini_setpwd_logo=0x7f080b97;
    public static final int mini_simple_pwd_center=0x7f080b98;
    public static final int mini_simple_pwd_left=0x7f080b99;
    public static final int mini_simple_pwd_right=0x7f080b9a;
    public static final int mini_small_close=0x7f080b9b;
    public static final int mini_small_logo=0x7f080b9c;
    public static final int mini_template_clean_icon=0x7f080b9d;
    public static final int mini_ui_switch=0x7f080b9e;
    public static final int mini_uncheck_channal=0x7f080b9f;
    public static final int mini_vertical_line=0x7f080ba0;
    public static final int mini_web_back_text_default=0x7f080ba1;
    public static final int mini_web_back_text_press=0x7f080ba2;
    public static final int mini_webview_close_text_selector=0x7f080ba3;
    public static final int mini_win_background_draw=0x7f080ba4;
    public static final int mission_done=0x7f080ba5;
    public static final int mission_not_done=0x7f080ba6;
    public static final int movie_badge_new=0x7f080ba7;
    public static final int movie_date_banner_map_bg=0x7f080ba8;
    public static final int movie_date_title_icon=0x7f080ba9;
    public static final int movie_icon=0x7f080baa;
    public static final int movie_icon_share;
    /**
     * These four frames happen to hold consecutive IDs, 0x7f080bac to 0x7f080baf. Code that cycles
     * through them should still list all four fields rather than count up from the first.
     */
    public static final int movie_loading1=0x7f080bac;
    public static final int movie_loading2=0x7f080bad;
    public static final int movie_loading3=0x7f080bae;
    public static final int movie_loading4=0x7f080baf;
    public static final int movie_screen=0x7f080bb0;
    public static final int movie_sso_bg=0x7f080bb1;
    public static final int movie_sso_close=0x7f080bb2;
    public static final int movie_sso_logo=0x7f080bb3;
    public static final int movie_sso_zm=0x7f080bb4;
    public static final int movie_time_summary_bage_bg=0x7f080bb5;
    public static final int movie_toast_bg_with_iconf=0x7f080bb6;
    public static final int movie_toast_bg_without_iconf=0x7f080bb7;
    public static final int msg_flag_bg=0x7f080bb8;
    public static final int msg_more_bg=0x7f080bb9;
    public static final int msg_new_bg=0x7f080bba;
    public static final int msg_redpoint=0x7f080bbb;
    public static final int msg_txt_bg=0x7f080bbc;
    public static final int mtrl_dialog_background=0x7f080bbd;
    public static final int mtrl_dropdown_arrow=0x7f080bbe;
    public static final int mtrl_ic_arrow_drop_down=0x7f080bbf;
    public static final int mtrl_ic_arrow_drop_up=0x7f080bc0;
    public static final int mtrl_ic_cancel=0x7f080bc1;
    public static final int mtrl_ic_error=0x7f080bc2;
    public static final int mtrl_navigation_bar_item_background=0x7f080bc3;
    public static final int mtrl_popupmenu_background=0x7f080bc4;
    public static final int mtrl_popupmenu_background_dark=0x7f080bc5;
    public static final int mtrl_tabs_default_indicator=0x7f080bc6;
    public static final int multiple_list_cinema_filter_pop_location_container_bg=0x7f080bc7;
    public static final int mutiple_image_item_flex_divider=0x7f080bc8;
    public static final int my_tickets_tab_text_color=0x7f080bc9;
    public static final int naughty_tv_logo;
    public static final int navigation_empty_icon=0x7f080bcb;
    public static final int ncov_sku_bg=0x7f080bcc;
    public static final int ncov_sku_bottom_buy_tip_bg=0x7f080bcd;
    public static final int ncov_sku_bottom_control_bg=0x7f080bce;
    public static final int ncov_sku_calendar_day_bg=0x7f080bcf;
    public static final int ncov_sku_calendar_day_select_bg_pioneer_orange=0x7f080bd0;
    public static final int ncov_sku_calendar_day_select_bg_red=0x7f080bd1;
    public static final int ncov_sku_num_tip_bg=0x7f080bd2;
    public static final int ncov_sku_perform_bg=0x7f080bd3;
    public static final int ncov_sku_perform_bg_pioneer=0x7f080bd4;
    public static final int ncov_sku_perform_select_bg=0x7f080bd5;
    public static final int ncov_sku_perform_select_bg_pioneer=0x7f080bd6;
    public static final int ncov_sku_perform_select_pioneer_bg=0x7f080bd7;
    public static final int ncov_sku_simple_date_bg=0x7f080bd8;
    public static final int ncov_sku_tag_normal_bg=0x7f080bd9;
    public static final int ncov_sku_tag_positive_bg=0x7f080bda;
    public static final int ncov_sku_tag_positive_pioneer_bg=0x7f080bdb;
    public static final int ncov_sku_tag_taopiao_bg=0x7f080bdc;
    public static final int nd_background_style=0x7f080bdd;
    public static final int nd_button_disable=0x7f080bde;
    public static final int nd_button_orange=0x7f080bdf;
    public static final int nd_button_style=0x7f080be0;
    public static final int nd_button_white=0x7f080be1;
    public static final int nd_close_button=0x7f080be2;
    public static final int nd_diagnosis_list_background_style=0x7f080be3;
    public static final int nd_net_connect=0x7f080be4;
    public static final int nd_permission=0x7f080be5;
    public static final int nd_process_bar=0x7f080be6;
    public static final int nd_proxy=0x7f080be7;
    public static final int nd_result_ing=0x7f080be8;
    public static final int nd_result_no=0x7f080be9;
    public static final int nd_result_ok=0x7f080bea;
    public static final int nd_result_yes=0x7f080beb;
    public static final int nd_singal=0x7f080bec;
    public static final int nd_switch_gray_track=0x7f080bed;
    public static final int nd_switch_green_track=0x7f080bee;
    public static final int nd_switch_setting_track=0x7f080bef;
    public static final int nd_switch_thumb=0x7f080bf0;
    public static final int nd_tbserver=0x7f080bf1;
    public static final int nd_text_style=0x7f080bf2;
    public static final int nebula_wv_progress=0x7f080bf3;
    public static final int new_tips_bg=0x7f080bf4;
    public static final int new_user_tip=0x7f080bf5;
    public static final int next=0x7f080bf6;
    public static final int nick_avatar_down_bg=0x7f080bf7;
    public static final int no_easter_egg=0x7f080bf8;
    public static final int no_session_tip_icon=0x7f080bf9;
    public static final int no_topic_icon=0x7f080bfa;
    public static final int normal_memeber_bg;
    public static final int normal_progreebar_progressdrawable=0x7f080bfc;
    public static final int normal_tip_pop_bg;
    public static final int note_artist=0x7f080bfe;
    public static final int note_brand=0x7f080bff;
    /**
     * The trailing underscore is part of the name, and code refers to the field with it. This is a
     * separate entry from note_topic_white below, with its own ID.
     */
    public static final int note_topic_=0x7f080c00;
    public static final int note_topic_white=0x7f080c01;
    public static final int note_v_white=0x7f080c02;
    public static final int notice_dialog_btn_selector=0x7f080c03;
    public static final int notification_action_background=0x7f080c04;
    public static final int notification_bg=0x7f080c05;
    public static final int notification_bg_low=0x7f080c06;
    public static final int notification_bg_low_normal=0x7f080c07;
    public static final int notification_bg_low_pressed=0x7f080c08;
    public static final int notification_bg_normal=0x7f080c09;
    public static final int notification_bg_normal_pressed=0x7f080c0a;
    public static final int notification_icon_background=0x7f080c0b;
    public static final int notification_template_icon_bg=0x7f080c0c;
    public static final int notification_template_icon_low_bg=0x7f080c0d;
    public static final int notification_tile_bg=0x7f080c0e;
    public static final int notify_panel_notification_icon_bg=0x7f080c0f;
    public static final int nowshowing_dicount_button_bg_pioneer=0x7f080c10;
    public static final int number_one_tag_bg;
    public static final int number_other_tag_bg;
    public static final int number_rolling_50_black_background=0x7f080c13;
    public static final int number_three_tag_bg;
    public static final int number_two_tag_bg;
    public static final int off_single_check_bg=0x7f080c16;
    public static final int off_single_follow_btn_bg_normal=0x7f080c17;
    public static final int off_single_follow_btn_bg_selected=0x7f080c18;
    public static final int off_single_head_bottom_bg=0x7f080c19;
    public static final int off_single_progress=0x7f080c1a;
    public static final int off_single_step_bg_hollow=0x7f080c1b;
    public static final int off_single_step_bg_solid=0x7f080c1c;
    public static final int off_single_step_content_bg=0x7f080c1d;
    public static final int onearch_flex_tag_normal_bg=0x7f080c1e;
    public static final int onearch_flex_tag_press_bg=0x7f080c1f;
    public static final int onearch_icon_right_black_arrow=0x7f080c20;
    public static final int onearch_img_standard_default=0x7f080c21;
    public static final int onearch_tab_layout_item_indicator=0x7f080c22;
    public static final int onearch_tab_layout_item_normal=0x7f080c23;
    public static final int onearch_tab_layout_item_pressed=0x7f080c24;
    public static final int onearch_white_corner_6=0x7f080c25;
    public static final int open_card_btn_bg_mormal=0x7f080c26;
    public static final int open_card_btn_bg_pressed=0x7f080c27;
    public static final int open_card_refresh_bg=0x7f080c28;
    public static final int open_success=0x7f080c29;
    /**
     * 0x7f080c2a lies between open_success (0x7f080c29) and this entry and has no field here. A
     * lookup by that raw number finds no name in this class.
     */
    public static final int order_coupon_desc_back=0x7f080c2b;
    public static final int order_coupon_desc_back_dm=0x7f080c2c;
    public static final int order_coupon_desc_back_gold=0x7f080c2d;
    public static final int order_coupon_reduce_max_bg=0x7f080c2e;
    /**
     * Entries 0x7f080c2f to 0x7f080c31 are skipped before this one. Code that walks the
     * order_coupon_* IDs numerically would land on values with no field here.
     */
    public static final int order_food_coupon_tag_gradient=0x7f080c32;
    public static final int order_header_down=0x7f080c33;
    public static final int order_header_dvd_repeat=0x7f080c34;
    public static final int order_header_ticket_dvd=0x7f080c35;
    public static final int order_header_up=0x7f080c36;
    public static final int order_item_bottom_round_bg=0x7f080c37;
    public static final int order_item_bottom_round_bg_selected=0x7f080c38;
    public static final int order_item_mcard_open_round_bg=0x7f080c39;
    public static final int order_item_round_bg=0x7f080c3a;
    public static final int order_item_round_bg_selected=0x7f080c3b;
    public static final int order_item_top_round_bg=0x7f080c3c;
    public static final int order_item_top_round_bg_selected=0x7f080c3d;
    public static final int order_mcard=0x7f080c3e;
    public static final int order_mcard_activity_bg=0x7f080c3f;
    public static final int order_mcard_select_item_bg=0x7f080c40;
    public static final int order_mcard_shadow=0x7f080c41;
    public static final int order_mcard_vip_tip_bg=0x7f080c42;
    public static final int order_new_black_diamond_coupon_stock_bg=0x7f080c43;
    public static final int order_new_vip_coupon_countdown_bg=0x7f080c44;
    public static final int order_new_vip_coupon_exchange_bg=0x7f080c45;
    public static final int order_new_vip_coupon_stock_bg=0x7f080c46;
    public static final int order_open_mcard_bg=0x7f080c47;
    public static final int order_page_dialog_head_title_bg=0x7f080c48;
    public static final int order_page_dialog_head_title_gary_bg=0x7f080c49;
    /**
     * Entries 0x7f080c4a to 0x7f080c4d are skipped between order_page_dialog_head_title_gary_bg
     * and this entry. Treat the two as unrelated numbers despite their shared order_ prefix.
     */
    public static final int order_refund_change_notice_tv_bg=0x7f080c4e;
    public static final int order_result_back_btn_background=0x7f080c4f;
    public static final int order_result_banner_av_flag_bg=0x7f080c50;
    public static final int order_result_btn_background=0x7f080c51;
    public static final int order_result_happy_coin_background=0x7f080c52;
    public static final int order_result_happy_coin_dialog_black_bg=0x7f080c53;
    public static final int order_result_happy_coin_dialog_double_button=0x7f080c54;
    public static final int order_result_happy_coin_dialog_top_bg=0x7f080c55;
    public static final int order_result_item_background=0x7f080c56;
    public static final int order_result_mission_progress_finish_item_bg=0x7f080c57;
    public static final int order_result_mission_progress_item_bg=0x7f080c58;
    public static final int order_result_movie_date_bg=0x7f080c59;
    public static final int order_result_popwindow_bottom=0x7f080c5a;
    public static final int order_result_sucess=0x7f080c5b;
    public static final int order_result_ticket_success=0x7f080c5c;
    public static final int order_result_ticketing=0x7f080c5d;
    public static final int order_result_zero_popwindow_bg=0x7f080c5e;
    public static final int order_selected_mcard_bg=0x7f080c5f;
    public static final int order_strong_guide_bubble=0x7f080c60;
    public static final int order_success_corn_icon=0x7f080c61;
    public static final int order_success_corn_item_bg=0x7f080c62;
    public static final int order_success_member_coin_exchange_bg=0x7f080c63;
    public static final int order_success_vip_coin=0x7f080c64;
    public static final int order_union_card_tips=0x7f080c65;
    public static final int order_vip_exchange_hero_fade_v2=0x7f080c66;
    public static final int order_vip_exchange_member_black_v2=0x7f080c67;
    public static final int order_vip_exchange_member_gold_v2=0x7f080c68;
    public static final int order_vip_exchange_member_platinum_v2=0x7f080c69;
    public static final int order_vip_exchange_member_star_v2=0x7f080c6a;
    public static final int order_vip_exchange_strip_bg_v2=0x7f080c6b;
    public static final int ordering_cinema_card_reward=0x7f080c6c;
    public static final int ordering_mcard_switch_close=0x7f080c6d;
    public static final int ordering_mcard_switch_open=0x7f080c6e;
    public static final int ordering_popwindow_cinema_card_tagbg=0x7f080c6f;
    public static final int ordering_popwindow_reduce_title_tagbg=0x7f080c70;
    public static final int ordering_popwindow_reduce_title_tagbg_dm=0x7f080c71;
    public static final int oscar_base_share_bg=0x7f080c72;
    public static final int oscar_cinema_detail_item_tag_block_bg=0x7f080c73;
    public static final int oscar_cinema_list_schedule_selector=0x7f080c74;
    public static final int oscar_cinema_list_schedule_selector_default=0x7f080c75;
    public static final int oscar_cinema_list_schedule_selector_pressed=0x7f080c76;
    public static final int oscar_comment_rating_bar_bg=0x7f080c77;
    public static final int oscar_comment_rating_bar_disable_bg=0x7f080c78;
    public static final int oscar_common_help_pink_bg_v2=0x7f080c79;
    public static final int oscar_common_help_pioneer_bg_v2=0x7f080c7a;
    public static final int oscar_common_help_white_bg_v2=0x7f080c7b;
    public static final int oscar_common_tag_blue_bg_pioneer=0x7f080c7c;
    public static final int oscar_common_tag_blue_bg_v2=0x7f080c7d;
    public static final int oscar_common_tag_orange_bg_pioneer=0x7f080c7e;
    public static final int oscar_common_tag_orange_bg_v2=0x7f080c7f;
    public static final int oscar_common_tag_pink_bg_pioneer=0x7f080c80;
    public static final int oscar_common_tag_pink_bg_v2=0x7f080c81;
    public static final int oscar_common_tag_selected_default=0x7f080c82;
    public static final int oscar_common_tag_selected_pioneer_default=0x7f080c83;
    public static final int oscar_common_tag_white_bg_pioneer=0x7f080c84;
    public static final int oscar_common_tag_white_bg_v2=0x7f080c85;
    public static final int oscar_default_image;
    public static final int oscar_default_image_small=0x7f080c87;
    public static final int oscar_feed_close_bg=0x7f080c88;
    public static final int oscar_feed_imgtype_bg=0x7f080c89;
    public static final int oscar_file_comment_evaluate_question_item=0x7f080c8a;
    public static final int oscar_file_comment_evaluate_question_item_selected=0x7f080c8b;
    public static final int oscar_film_detail_comment_unfocused_bg_v2=0x7f080c8c;
    public static final int oscar_film_detail_head_bplan_poster_bg=0x7f080c8d;
    public static final int oscar_film_detail_info_block_bg_v2=0x7f080c8e;
    public static final int oscar_film_detail_info_block_not_has_egg_bg_v2=0x7f080c8f;
    public static final int oscar_film_detail_profile_item_bg_v2=0x7f080c90;
    public static final int oscar_film_detail_top_block_has_wanted_watch_bg_v2;
    public static final int oscar_film_detail_top_block_wanted_watch_bg_v2;
    public static final int oscar_film_head_score_bplan_bg=0x7f080c93;
    public static final int oscar_film_lottery_rights=0x7f080c94;
    public static final int oscar_film_reply_comment_bg=0x7f080c95;
    public static final int oscar_region_cell_bg;
    public static final int oscar_region_cell_current_bg;
    public static final int oscar_region_current=0x7f080c98;
    public static final int oscar_schedule_can_buy_tag_bg=0x7f080c99;
    public static final int oscar_share_rating_bar_bg=0x7f080c9a;
    public static final int oscar_type_no_seclect;
    public static final int oscar_type_select_tv_bg;
    public static final int oscar_vertical_comment_bg=0x7f080c9d;
    public static final int page_state_normal_lottery=0x7f080c9e;
    public static final int page_state_normal_no_lottery=0x7f080c9f;
    public static final int page_state_pioneer_lottery=0x7f080ca0;
    public static final int page_state_pioneer_no_lottery=0x7f080ca1;
    public static final int page_ui_switch=0x7f080ca2;
    public static final int pause=0x7f080ca3;
    public static final int pay_attention_button=0x7f080ca4;
    public static final int pay_attention_disbutton=0x7f080ca5;
}
