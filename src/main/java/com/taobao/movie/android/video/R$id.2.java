package com.taobao.movie.android.video;

/**
 * Each constant names one id resource. Android build tools generate this class from the resource
 * definitions, so every value is reassigned on each resource build and a hand edit does not last.
 * Every field is a static final int with a literal initializer, so javac copies the number into
 * each class that reads it. A class compiled against an older build keeps the older number until
 * it is compiled again.
 */
public final class R$id {
  /**
   * Every value here has the layout 0xPPTTEEEE: a package byte, a type byte, and a 16-bit entry
   * index. For 0x7f0a1b45 that is package 0x7f, type 0x0a and entry 0x1b45, which is 6981. All
   * constants in this class share the 0x7f0a prefix, so they differ only in the low 16 bits.
   */
  public static final int rp_take_photo_layout=0x7f0a1b45;
  public static final int rtl=0x7f0a1b46;
  public static final int runnable=0x7f0a1b47;
  /**
   * Values are not consecutive. runnable is 0x7f0a1b47, but the next constant here is 0x7f0a1b49.
   * Look each id up by its name, and never reach the next constant by adding 1.
   */
  public static final int rv_brand_venue=0x7f0a1b49;
  public static final int rv_brand_venue_img=0x7f0a1b4a;
  public static final int rv_brand_venue_title=0x7f0a1b4b;
  public static final int rv_city_list=0x7f0a1b4c;
  public static final int rv_coupons=0x7f0a1b4f;
  public static final int rv_fast_filter=0x7f0a1b51;
  public static final int rv_main_container=0x7f0a1b55;
  public static final int rv_pay_option_list=0x7f0a1b58;
  public static final int rv_price=0x7f0a1b5a;
  public static final int rv_touch=0x7f0a1b61;
  public static final int safepay_fp_dialog_cancel=0x7f0a1b63;
  public static final int safepay_fp_dialog_divider=0x7f0a1b64;
  public static final int safepay_fp_dialog_icon=0x7f0a1b65;
  public static final int safepay_fp_dialog_pwd=0x7f0a1b66;
  public static final int safepay_fp_dialog_spliter=0x7f0a1b67;
  public static final int safepay_fp_dialog_tips=0x7f0a1b68;
  public static final int safepay_fpfullview_dialog_cancel=0x7f0a1b69;
  public static final int safepay_fpfullview_dialog_pwd=0x7f0a1b6a;
  public static final int safepay_fpfullview_dialog_tips=0x7f0a1b6b;
  /**
   * Values rise with name order, and names compare by character code. Capitals sort before '_',
   * and '_' sorts before lowercase letters. So saleGoodsTip (0x7f0a1b6c) comes before
   * sale_activity_view (0x7f0a1b6d).
   */
  public static final int saleGoodsTip=0x7f0a1b6c;
  public static final int sale_activity_view=0x7f0a1b6d;
  public static final int sale_bottom_confirm=0x7f0a1b6e;
  public static final int sale_bottom_confirm_btn=0x7f0a1b6f;
  public static final int sale_bottom_name=0x7f0a1b70;
  public static final int sale_bottom_price=0x7f0a1b71;
  public static final int sale_bottom_upper=0x7f0a1b74;
  public static final int sale_bottom_value=0x7f0a1b75;
  public static final int sale_count=0x7f0a1b76;
  public static final int sale_select_switch=0x7f0a1b90;
  public static final int sales_corner_tag_lab=0x7f0a1b94;
  public static final int sales_header_title=0x7f0a1b95;
  public static final int sales_header_title_goods_coupon_des=0x7f0a1b96;
  public static final int sales_order_expire_time=0x7f0a1b97;
  public static final int sales_order_valid_date=0x7f0a1b98;
  public static final int salse_tag=0x7f0a1b9c;
  public static final int sando_container=0x7f0a1b9d;
  public static final int sans=0x7f0a1b9e;
  public static final int save_local_storage=0x7f0a1ba1;
  public static final int save_non_transition_alpha=0x7f0a1ba2;
  public static final int save_overlay_view=0x7f0a1ba4;
  public static final int sawtooth=0x7f0a1ba5;
  public static final int scale=0x7f0a1ba6;
  public static final int scaleToFit=0x7f0a1ba7;
  public static final int scallop=0x7f0a1ba8;
  public static final int scenic=0x7f0a1bae;
  public static final int schedule_activity_tag=0x7f0a1bb0;
  public static final int schedule_activity_view=0x7f0a1bb1;
  public static final int schedule_and_food_tab=0x7f0a1bb2;
  public static final int schedule_buyone_getone_tag=0x7f0a1bb3;
  public static final int schedule_card_desc=0x7f0a1bb4;
  public static final int schedule_card_img=0x7f0a1bb5;
  public static final int schedule_card_profit=0x7f0a1bb6;
  public static final int schedule_card_title=0x7f0a1bb7;
  public static final int schedule_cinema_address=0x7f0a1bb8;
  public static final int schedule_cinema_address_location=0x7f0a1bb9;
  public static final int schedule_cinema_address_location_icon=0x7f0a1bba;
  public static final int schedule_cinema_features=0x7f0a1bbb;
  public static final int schedule_cinema_info=0x7f0a1bbc;
  public static final int schedule_cinema_info_container=0x7f0a1bbd;
  public static final int schedule_cinema_phone=0x7f0a1bbe;
  public static final int schedule_cinema_phone_icon=0x7f0a1bbf;
  public static final int schedule_coupon_bg=0x7f0a1bc0;
  public static final int schedule_coupon_cinemaname=0x7f0a1bc1;
  public static final int schedule_coupon_click=0x7f0a1bc2;
  public static final int schedule_coupon_coupontitle=0x7f0a1bc3;
  public static final int schedule_coupon_desc=0x7f0a1bc4;
  public static final int schedule_coupon_outdate=0x7f0a1bc5;
  public static final int schedule_coupon_price=0x7f0a1bc6;
  public static final int schedule_coupon_yuan=0x7f0a1bc7;
  public static final int schedule_equity_card=0x7f0a1bc8;
  public static final int schedule_err_desc=0x7f0a1bc9;
  public static final int schedule_film_festival=0x7f0a1bca;
  public static final int schedule_film_poster=0x7f0a1bcb;
  public static final int schedule_group_buy_container=0x7f0a1bcc;
  public static final int schedule_member_banner_info=0x7f0a1bcd;
  public static final int schedule_member_banner_item=0x7f0a1bce;
  public static final int schedule_member_card_action=0x7f0a1bcf;
  public static final int schedule_member_card_desc=0x7f0a1bd0;
  public static final int schedule_member_card_price=0x7f0a1bd1;
  public static final int schedule_member_card_price_suffix=0x7f0a1bd2;
  public static final int schedule_memcard_space=0x7f0a1bd3;
  public static final int schedule_promotion_des=0x7f0a1bd4;
  public static final int schedule_promotion_tag=0x7f0a1bd5;
  public static final int schedule_promotion_title=0x7f0a1bd6;
  public static final int schedule_red_packet_tag=0x7f0a1bd7;
  public static final int schedule_sale_title=0x7f0a1bd8;
  public static final int schedule_sale_title_goods_coupon_des=0x7f0a1bd9;
  public static final int schedule_show_info=0x7f0a1bda;
  public static final int schedule_star_tag=0x7f0a1bdb;
  public static final int schedule_tag=0x7f0a1bdc;
  public static final int schedule_tag_container=0x7f0a1bdd;
  public static final int schedule_ticket_tags_container=0x7f0a1bde;
  public static final int schedule_upper=0x7f0a1bdf;
  public static final int schedule_vip_discount=0x7f0a1be0;
  /**
   * scoll_content (0x7f0a1be2) and scroll_content (0x7f0a1c2f) are two separate ids. A view
   * carrying one is not found by a lookup of the other.
   */
  public static final int scoll_content=0x7f0a1be2;
  public static final int score=0x7f0a1be3;
  public static final int scoreStar_view=0x7f0a1be4;
  public static final int score_cate=0x7f0a1be9;
  public static final int score_favor_right_hint=0x7f0a1beb;
  public static final int score_icon=0x7f0a1bec;
  public static final int score_info_view=0x7f0a1bed;
  public static final int score_lay=0x7f0a1bef;
  public static final int score_star=0x7f0a1bf0;
  public static final int score_text=0x7f0a1bf1;
  public static final int score_text_suffix=0x7f0a1bf2;
  public static final int score_text_title=0x7f0a1bf3;
  public static final int score_zone=0x7f0a1bf5;
  public static final int scratch_view=0x7f0a1bf6;
  public static final int screen=0x7f0a1bf7;
  public static final int script_coupon_coupon_name=0x7f0a1c06;
  public static final int script_coupon_desc=0x7f0a1c07;
  public static final int script_coupon_limit_desc=0x7f0a1c08;
  public static final int script_coupon_limit_title=0x7f0a1c09;
  public static final int script_coupon_name=0x7f0a1c0a;
  public static final int script_coupon_poster=0x7f0a1c0b;
  public static final int script_coupon_price=0x7f0a1c0c;
  public static final int script_coupon_price_icon=0x7f0a1c0d;
  public static final int script_coupon_sell_num=0x7f0a1c0e;
  public static final int script_coupon_service_clickll=0x7f0a1c0f;
  public static final int script_coupon_service_layout=0x7f0a1c10;
  public static final int script_coupon_service_more=0x7f0a1c11;
  public static final int script_coupon_service_title=0x7f0a1c12;
  public static final int script_coupon_store_icon=0x7f0a1c13;
  public static final int script_coupon_store_name=0x7f0a1c14;
  public static final int script_desc=0x7f0a1c15;
  public static final int script_detail_top_follow_layout=0x7f0a1c16;
  public static final int script_detail_top_place_h=0x7f0a1c17;
  public static final int script_detail_top_play_icon=0x7f0a1c18;
  public static final int script_detail_top_play_layout=0x7f0a1c19;
  public static final int script_detail_top_play_tv=0x7f0a1c1a;
  public static final int script_detail_top_wanna_2_see_icon=0x7f0a1c1b;
  public static final int script_detail_top_wanna_2_see_text=0x7f0a1c1c;
  public static final int script_img=0x7f0a1c1d;
  public static final int script_info_header_img=0x7f0a1c1e;
  public static final int script_info_header_limit_tag=0x7f0a1c1f;
  public static final int script_info_header_name=0x7f0a1c20;
  public static final int script_name=0x7f0a1c21;
  public static final int script_poster=0x7f0a1c22;
  public static final int script_price_tag=0x7f0a1c23;
  public static final int script_score=0x7f0a1c24;
  public static final int script_shop_score=0x7f0a1c25;
  public static final int script_tag=0x7f0a1c26;
  public static final int scriptkill_top_gaussimg=0x7f0a1c27;
  public static final int scriptkill_top_gaussimg_cover=0x7f0a1c28;
  public static final int scroll=0x7f0a1c29;
  public static final int scrollIndicatorDown=0x7f0a1c2a;
  public static final int scrollIndicatorUp=0x7f0a1c2b;
  /**
   * scrollView (0x7f0a1c2c) and scroll_view (0x7f0a1c32) are distinct ids. Layout files and code
   * must use the same spelling.
   */
  public static final int scrollView=0x7f0a1c2c;
  public static final int scroll_content=0x7f0a1c2f;
  public static final int scroll_root=0x7f0a1c30;
  public static final int scroll_simple_date=0x7f0a1c31;
  public static final int scroll_view=0x7f0a1c32;
  public static final int scroll_view_root=0x7f0a1c33;
  public static final int scrollable=0x7f0a1c34;
  public static final int scv_ticket_info=0x7f0a1c38;
  public static final int sdv_sale_item_image=0x7f0a1c40;
  public static final int search=0x7f0a1c41;
  public static final int search_ai_btn_lottie=0x7f0a1c42;
  public static final int search_ai_entry=0x7f0a1c43;
  public static final int search_badge=0x7f0a1c44;
  public static final int search_bar=0x7f0a1c45;
  public static final int search_btn=0x7f0a1c47;
  public static final int search_button=0x7f0a1c48;
  public static final int search_close_btn=0x7f0a1c49;
  public static final int search_container=0x7f0a1c4a;
  public static final int search_content=0x7f0a1c4b;
  public static final int search_edit_frame=0x7f0a1c4c;
  public static final int search_egg_list=0x7f0a1c4d;
  public static final int search_go_btn=0x7f0a1c4e;
  public static final int search_history=0x7f0a1c4f;
  public static final int search_history_container=0x7f0a1c50;
  public static final int search_hot_list_recycler_view=0x7f0a1c51;
  public static final int search_hot_list_root_view=0x7f0a1c52;
  public static final int search_information_item_layout=0x7f0a1c53;
  public static final int search_list_view=0x7f0a1c54;
  public static final int search_list_view_flipper=0x7f0a1c55;
  public static final int search_list_view_icon=0x7f0a1c56;
  public static final int search_mag_icon=0x7f0a1c57;
  public static final int search_plate=0x7f0a1c59;
  public static final int search_result_dispatch_tab_lottie=0x7f0a1c5a;
  public static final int search_result_dispatch_tab_pic=0x7f0a1c5b;
  public static final int search_result_favorite=0x7f0a1c5c;
  /**
   * The capital in _Ll puts this entry (0x7f0a1c5d) before search_result_favorite_fl (0x7f0a1c5e),
   * because 'L' sorts before 'f' by character code.
   */
  public static final int search_result_favorite_Ll=0x7f0a1c5d;
  public static final int search_result_favorite_fl=0x7f0a1c5e;
  public static final int search_result_favorite_fl_pioneer=0x7f0a1c5f;
  public static final int search_result_favorite_pioneer=0x7f0a1c60;
  public static final int search_result_film_banner_card_play_btn=0x7f0a1c61;
  public static final int search_result_film_banner_card_play_btn_pioneer=0x7f0a1c62;
  public static final int search_result_film_banner_card_poster=0x7f0a1c63;
  public static final int search_result_film_card_banner=0x7f0a1c64;
  public static final int search_result_film_card_buy_btn=0x7f0a1c65;
  public static final int search_result_film_card_name=0x7f0a1c6a;
  public static final int search_result_film_card_no_banner=0x7f0a1c6b;
  public static final int search_result_film_card_normal_header=0x7f0a1c6c;
  public static final int search_result_film_card_notice=0x7f0a1c6d;
  public static final int search_result_film_card_notice_content=0x7f0a1c6e;
  public static final int search_result_film_card_notice_divider=0x7f0a1c6f;
  public static final int search_result_film_card_notice_title=0x7f0a1c70;
  public static final int search_result_film_card_other_info=0x7f0a1c71;
  public static final int search_result_film_card_poster=0x7f0a1c75;
  public static final int search_result_film_card_score_favor=0x7f0a1c76;
  public static final int search_result_film_card_score_favor_left=0x7f0a1c77;
  public static final int search_result_film_card_score_favor_right=0x7f0a1c78;
  public static final int search_result_tab_layout=0x7f0a1c79;
  public static final int search_src_text=0x7f0a1c7a;
  public static final int search_title_close=0x7f0a1c7b;
  public static final int search_title_container=0x7f0a1c7c;
  public static final int search_title_content=0x7f0a1c7d;
  public static final int search_title_layout=0x7f0a1c7e;
  public static final int search_v2_container=0x7f0a1c7f;
  public static final int search_v2_egg_layout=0x7f0a1c80;
  public static final int search_v2_history_clear=0x7f0a1c81;
  public static final int search_v2_history_layout=0x7f0a1c82;
  public static final int search_v2_history_layout_container=0x7f0a1c83;
  public static final int search_v2_history_word_title=0x7f0a1c84;
  public static final int search_v2_history_word_title_bg=0x7f0a1c85;
  public static final int search_v2_history_word_ui=0x7f0a1c86;
  public static final int search_v2_hot_word_ui=0x7f0a1c87;
  public static final int search_v2_iconList=0x7f0a1c88;
  public static final int search_v2_rank_number=0x7f0a1c89;
  public static final int search_v2_rank_tag_local=0x7f0a1c8a;
  public static final int search_v2_rank_text=0x7f0a1c8b;
  public static final int search_v2_rank_word_ui=0x7f0a1c8c;
  public static final int search_v2_search_history_layout=0x7f0a1c8d;
  public static final int search_v2_search_result=0x7f0a1c8e;
  public static final int search_v2_suggest_recycler=0x7f0a1c8f;
  public static final int search_v2_top_bg=0x7f0a1c90;
  public static final int search_v2_word_suggest_layout=0x7f0a1c91;
  public static final int search_v2_word_tab_ui=0x7f0a1c92;
  public static final int search_view=0x7f0a1c93;
  public static final int search_view_container=0x7f0a1c94;
  public static final int search_view_hint=0x7f0a1c95;
  public static final int search_view_icon=0x7f0a1c96;
  public static final int search_view_img=0x7f0a1c97;
  public static final int search_view_txt=0x7f0a1c98;
  public static final int search_voice_btn=0x7f0a1c99;
  public static final int seat=0x7f0a1c9a;
  public static final int seat_bottom_panel=0x7f0a1c9b;
  public static final int seat_container=0x7f0a1c9c;
  public static final int seat_effect_layer=0x7f0a1c9d;
  public static final int seat_group=0x7f0a1c9e;
  public static final int seat_name=0x7f0a1ca0;
  public static final int seat_number=0x7f0a1ca1;
  public static final int seat_number_layout=0x7f0a1ca3;
  public static final int seat_overlay_bottom=0x7f0a1ca4;
  public static final int seat_price=0x7f0a1ca5;
  public static final int seat_price_icon=0x7f0a1ca6;
  public static final int seat_warn_tv=0x7f0a1ca7;
  public static final int seattable=0x7f0a1ca8;
  public static final int second_line=0x7f0a1cb0;
  public static final int second_line_layout=0x7f0a1cb1;
  public static final int second_line_view=0x7f0a1cb2;
  public static final int see_more_default=0x7f0a1cb6;
  /**
   * seek_bar (0x7f0a1cb8) and seekbar (0x7f0a1cb9) are different ids, even though the two names
   * differ only by the underscore.
   */
  public static final int seek_bar=0x7f0a1cb8;
  public static final int seekbar=0x7f0a1cb9;
  public static final int select_add=0x7f0a1cbf;
  public static final int select_amount=0x7f0a1cc0;
  public static final int select_artist_list_item=0x7f0a1cc1;
  public static final int select_bottom=0x7f0a1cc2;
  public static final int select_city_hot_list_item=0x7f0a1cc3;
  public static final int select_city_list_item=0x7f0a1cc4;
  public static final int select_city_list_item_divider=0x7f0a1cc5;
  public static final int select_city_list_item_divider_bottom=0x7f0a1cc6;
  public static final int select_dialog_listview=0x7f0a1cc7;
  public static final int select_float_list_item=0x7f0a1cc9;
  public static final int select_hint_first=0x7f0a1cca;
  public static final int select_hint_second=0x7f0a1ccb;
  public static final int select_minus=0x7f0a1ccc;
  public static final int select_privileged_audience_btn=0x7f0a1ccd;
  public static final int select_seat_area_tip_message=0x7f0a1cce;
  public static final int select_seat_info_deliver=0x7f0a1ccf;
  public static final int select_zone=0x7f0a1cd0;
  public static final int selected=0x7f0a1cd1;
  public static final int selection_type=0x7f0a1cd2;
  public static final int selector_item_check=0x7f0a1cd3;
  public static final int senior_tv_stock=0x7f0a1cd7;
  public static final int senior_tv_stock_top=0x7f0a1cd8;
  public static final int senior_vip_tag_v2=0x7f0a1cd9;
  public static final int seperate_line=0x7f0a1cda;
  public static final int serif=0x7f0a1cdd;
  public static final int server_result=0x7f0a1cde;
  public static final int server_status=0x7f0a1cdf;
  public static final int server_text=0x7f0a1ce0;
  public static final int service_notice_container=0x7f0a1ce2;
  public static final int service_support=0x7f0a1ce3;
  public static final int service_support_icon=0x7f0a1ce4;
  public static final int session_time=0x7f0a1ce8;
  public static final int session_time_tab=0x7f0a1ce9;
  public static final int sex_desc=0x7f0a1d08;
  public static final int sex_icon=0x7f0a1d09;
  public static final int sex_line=0x7f0a1d0a;
  public static final int shadow_left_danmaku=0x7f0a1d13;
  public static final int shadow_right_danmaku=0x7f0a1d14;
  public static final int shape_bacground=0x7f0a1d15;
  public static final int share=0x7f0a1d16;
  public static final int share_btn=0x7f0a1d18;
  public static final int share_btn_v2=0x7f0a1d19;
  public static final int share_channel_container=0x7f0a1d1a;
  public static final int share_channel_icon=0x7f0a1d1b;
  public static final int share_channel_name=0x7f0a1d1c;
  public static final int share_container_divider=0x7f0a1d36;
  /**
   * share_item0 through share_item3 each have _img, _subtitle and _title entries. The group roots
   * are four apart here (0x7f0a1d39, 0x7f0a1d3d, 0x7f0a1d41, 0x7f0a1d45) only because each group
   * currently has exactly four names. Adding one name to a group shifts every later root. Any code
   * that maps an index to a group has to list the constants by name.
   */
  public static final int share_item0=0x7f0a1d39;
  public static final int share_item0_img=0x7f0a1d3a;
  public static final int share_item0_subtitle=0x7f0a1d3b;
  public static final int share_item0_title=0x7f0a1d3c;
  public static final int share_item1=0x7f0a1d3d;
  public static final int share_item1_img=0x7f0a1d3e;
  public static final int share_item1_subtitle=0x7f0a1d3f;
  public static final int share_item1_title=0x7f0a1d40;
  public static final int share_item2=0x7f0a1d41;
  public static final int share_item2_img=0x7f0a1d42;
  public static final int share_item2_subtitle=0x7f0a1d43;
  public static final int share_item2_title=0x7f0a1d44;
  public static final int share_item3=0x7f0a1d45;
  public static final int share_item3_img=0x7f0a1d46;
  public static final int share_item3_subtitle=0x7f0a1d47;
  public static final int share_item3_title=0x7f0a1d48;
  public static final int share_item_bg=0x7f0a1d49;
  public static final int share_item_iconfont=0x7f0a1d4a;
  public static final int share_item_image=0x7f0a1d4b;
  public static final int share_item_text=0x7f0a1d4c;
  public static final int share_layout=0x7f0a1d4d;
  public static final int share_menu_title=0x7f0a1d53;
  public static final int share_page_user_grade_layout=0x7f0a1d56;
  public static final int share_root=0x7f0a1d57;
  public static final int sharedValueSet=0x7f0a1d63;
  public static final int sharedValueUnset=0x7f0a1d64;
  public static final int sheet_container=0x7f0a1d65;
  public static final int sheet_content=0x7f0a1d66;
  public static final int sheet_title=0x7f0a1d67;
  public static final int shimmer=0x7f0a1d68;
  public static final int shop_address=0x7f0a1d69;
  public static final int shop_img=0x7f0a1d6a;
  public static final int shop_name=0x7f0a1d6b;
  public static final int shortcut=0x7f0a1d6c;
  public static final int showCustom=0x7f0a1d6d;
  public static final int showHome=0x7f0a1d6e;
  public static final int showTitle=0x7f0a1d6f;
  public static final int showWhenTouch=0x7f0a1d70;
  public static final int show_bogo=0x7f0a1d71;
  public static final int show_city=0x7f0a1d72;
  public static final int show_count_icon=0x7f0a1d73;
  public static final int show_icon=0x7f0a1d78;
  public static final int show_location=0x7f0a1d79;
  public static final int show_name=0x7f0a1d7a;
  public static final int show_poster=0x7f0a1d7b;
  public static final int show_poster_mask=0x7f0a1d7c;
  public static final int show_time=0x7f0a1d7d;
  public static final int show_tip=0x7f0a1d7f;
  public static final int show_tomorrow=0x7f0a1d80;
  public static final int signal_result=0x7f0a1d82;
  public static final int signal_status=0x7f0a1d83;
  public static final int signal_text=0x7f0a1d84;
  public static final int simplePwdLayout=0x7f0a1d85;
  public static final int simplified_business_container=0x7f0a1d87;
  public static final int simplified_business_root_view=0x7f0a1d88;
  public static final int simplified_business_top_view=0x7f0a1d8d;
  public static final int sin=0x7f0a1d8e;
  public static final int single=0x7f0a1d8f;
  /**
   * Names compare as text, not as numbers. size_100x100 (0x7f0a1d92) sorts before size_30x30
   * (0x7f0a1d93) because '1' precedes '3'. Sorting these ids by value therefore does not sort them
   * by the size in their names.
   */
  public static final int size_100x100=0x7f0a1d92;
  public static final int size_30x30=0x7f0a1d93;
  public static final int size_40x40=0x7f0a1d94;
  public static final int size_50x50=0x7f0a1d95;
  public static final int size_60x60=0x7f0a1d96;
  public static final int size_63x63=0x7f0a1d97;
  public static final int size_70x70=0x7f0a1d98;
  public static final int size_80x80=0x7f0a1d99;
  public static final int skipped=0x7f0a1d9b;
  public static final int sku_contanier=0x7f0a1d9c;
  public static final int sku_dollar_tv=0x7f0a1d9d;
  public static final int sku_ellipsis_tv=0x7f0a1d9e;
  public static final int sku_price_tv=0x7f0a1d9f;
  public static final int slide=0x7f0a1da3;
  public static final int slideIndicator=0x7f0a1da4;
  public static final int sliding_image=0x7f0a1da5;
  public static final int sliding_image_bottom_bar=0x7f0a1da6;
  public static final int sliding_image_gradient=0x7f0a1da7;
  public static final int sliding_item=0x7f0a1da8;
  public static final int sliding_item_default=0x7f0a1da9;
  public static final int sliding_tag=0x7f0a1daa;
  public static final int snackbar_action=0x7f0a1db0;
  public static final int snackbar_text=0x7f0a1db1;
  public static final int snap=0x7f0a1db2;
  public static final int snapMargins=0x7f0a1db3;
  public static final int snap_horizontal_list=0x7f0a1db4;
  public static final int sns_share=0x7f0a1db5;
  public static final int software=0x7f0a1db6;
  public static final int solid=0x7f0a1db7;
  public static final int sort_filter_check=0x7f0a1dbd;
  public static final int sort_filter_item=0x7f0a1dbe;
  public static final int sort_type=0x7f0a1dbf;
  public static final int south=0x7f0a1dc0;
  public static final int sp_line2=0x7f0a1dc1;
  public static final int sp_protocol=0x7f0a1dc2;
  public static final int space=0x7f0a1dc3;
  public static final int space_around=0x7f0a1dc4;
  public static final int space_between=0x7f0a1dc5;
  public static final int space_bottom=0x7f0a1dc6;
  public static final int space_evenly=0x7f0a1dc7;
  public static final int space_line=0x7f0a1dc8;
  public static final int spacer=0x7f0a1dc9;
  public static final int spb_interpolator_accelerate=0x7f0a1dca;
  public static final int spb_interpolator_acceleratedecelerate=0x7f0a1dcb;
  public static final int spb_interpolator_decelerate=0x7f0a1dcc;
  public static final int spb_interpolator_linear=0x7f0a1dcd;
  public static final int special_effects_controller_view_tag=0x7f0a1dd3;
  public static final int special_schedule_tag=0x7f0a1dd7;
  public static final int special_schedule_tag_view=0x7f0a1dd8;
  public static final int special_tag_view=0x7f0a1dd9;
  public static final int splice_order_activity_level_subtitle=0x7f0a1dea;
  public static final int splice_order_activity_level_title=0x7f0a1deb;
  public static final int splice_order_launch_one=0x7f0a1dec;
  public static final int splice_order_launch_one_arrow=0x7f0a1ded;
  public static final int splice_order_launch_one_pre=0x7f0a1dee;
  public static final int splice_order_level_btn_container=0x7f0a1def;
  public static final int splice_order_notice_avatar=0x7f0a1df0;
  public static final int splice_order_notice_des=0x7f0a1df1;
  public static final int splice_order_pop_content_container=0x7f0a1df2;
  public static final int splice_order_pop_content_core_state=0x7f0a1df3;
  public static final int spline=0x7f0a1df4;
  public static final int split_action_bar=0x7f0a1df5;
  public static final int spm_block=0x7f0a1df6;
  public static final int spmd=0x7f0a1df7;
  public static final int spread=0x7f0a1df8;
  public static final int spread_inside=0x7f0a1df9;
  public static final int spring=0x7f0a1dfa;
  public static final int spwd_input=0x7f0a1dfb;
  /**
   * spwd_iv_1 through spwd_iv_6 are consecutive today, from 0x7f0a1dfc to 0x7f0a1e01. That follows
   * only from the current set of names and not from any rule. Code that computes spwd_iv_1 + i
   * breaks as soon as a name that sorts between them appears. An explicit list of the six
   * constants keeps working after renumbering.
   */
  public static final int spwd_iv_1=0x7f0a1dfc;
  public static final int spwd_iv_2=0x7f0a1dfd;
  public static final int spwd_iv_3=0x7f0a1dfe;
  public static final int spwd_iv_4=0x7f0a1dff;
  /**
   * This is where the entry index carries. spwd_iv_4 is 0x7f0a1dff and spwd_iv_5 is 0x7f0a1e00, so
   * the low 16 bits roll from 0x1dff to 0x1e00. The 0x7f package byte and the 0x0a type byte stay
   * the same.
   */
  public static final int spwd_iv_5=0x7f0a1e00;
  public static final int spwd_iv_6=0x7f0a1e01;
  /**
   * spwd_rl_n pairs with spwd_iv_n by the digit in the name alone. Right now spwd_rl_1 minus
   * spwd_iv_1 is 0x7f0a1e02 - 0x7f0a1dfc = 6, but that offset changes whenever the set of names
   * changes. Pair the views through the named constants rather than through the offset.
   */
  public static final int spwd_rl_1=0x7f0a1e02;
  public static final int spwd_rl_2=0x7f0a1e03;
  public static final int spwd_rl_3=0x7f0a1e04;
  public static final int spwd_rl_4=0x7f0a1e05;
  public static final int spwd_rl_5=0x7f0a1e06;
  public static final int spwd_rl_6=0x7f0a1e07;
  public static final int square=0x7f0a1e08;
  public static final int src_atop=0x7f0a1e09;
}
