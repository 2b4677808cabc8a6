package com.taobao.movie.android.component;

/**
 * Holds one int ID per drawable resource and nothing else. Every field is public, static and
 * final, so callers read the values straight off the class. Code that refers to a field by name
 * must use the spelling exactly as declared, odd spellings included, or it will not compile.
 */
public final class R$drawable {
        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. Here 0x7f080631 splits into package 0x7f, type 0x08 and entry
         * 0x0631, which is 1585. The whole value is 2131232305 in decimal. It stays positive
         * because the top byte 0x7f is below 0x80, and no field here is 0, the value Android
         * treats as "no resource".
         */
        public static final int bricks_uikit_default_image_bg_gradient_radius3=0x7f080631;
        public static final int bricks_uikit_default_image_bg_gradient_radius_9=0x7f080632;
        public static final int bricks_uikit_default_image_bg_gradient_round=0x7f080633;
        public static final int bricks_uikit_default_image_bg_gradient_v2=0x7f080634;
        public static final int bricks_uikit_default_image_bg_grey=0x7f080635;
        public static final int bricks_uikit_default_image_bg_grey_noborder=0x7f080636;
        public static final int bricks_uikit_default_image_bg_grey_radius_9=0x7f080637;
        public static final int bricks_uikit_default_image_bg_mask_gradient=0x7f080638;
        public static final int bricks_uikit_default_image_venue_bg_gradient=0x7f080639;
        public static final int bricks_uikit_default_image_venue_for_border=0x7f08063a;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient=0x7f08063b;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8=0x7f08063c;
        public static final int bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle=0x7f08063d;
        public static final int bricks_uikit_dm_avatar_border=0x7f08063e;
        public static final int bricks_uikit_dm_avatar_inner_border=0x7f08063f;
        public static final int bricks_uikit_dm_avatar_white_border=0x7f080640;
        public static final int bricks_uikit_pull_to_refresh_loading=0x7f080641;
        public static final int bricks_uikit_pull_to_refresh_starting=0x7f080642;
        public static final int bricks_uikit_user_default_icon=0x7f080643;
        public static final int bricks_uikit_user_default_icon_trans_white=0x7f080644;
        public static final int bricks_up_arrow=0x7f080645;
        public static final int bricks_user_v_tag=0x7f080646;
        public static final int bricks_venue_album_end_gradient_bg=0x7f080647;
        public static final int bricks_venue_album_item_error=0x7f080648;
        public static final int bricks_venue_benefit_member_coin=0x7f080649;
        public static final int bricks_venue_coupon_cardbg=0x7f08064a;
        /**
         * The triple "l" in "folllowed" is part of the field name. Correcting it here without
         * changing every reference breaks those references.
         */
        public static final int bricks_venue_folllowed_btn_bg=0x7f08064b;
        public static final int bricks_venue_folllowed_btn_bg_pioneer=0x7f08064c;
        public static final int bricks_venue_icon=0x7f08064d;
        public static final int bricks_venue_legend_play=0x7f08064e;
        public static final int bricks_venue_legend_scan=0x7f08064f;
        public static final int bricks_venue_unfolllowed_btn_bg_pioneer=0x7f080650;
        public static final int bricks_vertical_line=0x7f080651;
        public static final int bricks_vip_promotion_tag_bg=0x7f080652;
        public static final int bricks_vip_promotion_tag_label_bg=0x7f080653;
        public static final int bricks_want_see_background=0x7f080654;
        public static final int bricks_want_see_background_already=0x7f080655;
        public static final int bricks_welfare_bg=0x7f080656;
        public static final int bricks_welfare_title=0x7f080657;
        public static final int bricks_welfare_zaodiao_icon=0x7f080658;
        public static final int bricks_wish_arrow_1=0x7f080659;
        public static final int bricks_wish_arrow_2=0x7f08065a;
        public static final int bricks_wish_bg_city_1=0x7f08065b;
        public static final int bricks_wish_bg_city_2=0x7f08065c;
        public static final int bricks_wish_bg_full_1=0x7f08065d;
        public static final int bricks_wish_bg_full_2=0x7f08065e;
        /**
         * The numbering jumps from 0x65f here to 0x661 on the next line. IDs in this class are not
         * contiguous, so no ID may be worked out from another by adding an offset.
         */
        public static final int bricks_x_close=0x7f08065f;
        public static final int btn_buy_bg_4_dm_horscroll_card_v2=0x7f080661;
        public static final int btn_checkbox_checked_mtrl=0x7f080662;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080663;
        public static final int btn_checkbox_unchecked_mtrl=0x7f080664;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080665;
        public static final int btn_main_background=0x7f080667;
        public static final int btn_main_disable_background=0x7f080668;
        public static final int btn_main_press_background=0x7f080669;
        public static final int btn_main_round_background=0x7f08066a;
        public static final int btn_presale_bg_4_dm_horscroll_card_v2=0x7f08066b;
        public static final int btn_radio_off_mtrl=0x7f08066c;
        public static final int btn_radio_off_to_on_mtrl_animation=0x7f08066d;
        public static final int btn_radio_on_mtrl=0x7f08066e;
        public static final int btn_radio_on_to_off_mtrl_animation=0x7f08066f;
        public static final int btn_sale_plus=0x7f080670;
        public static final int btn_sale_sub=0x7f080671;
        public static final int btn_shadow_bg=0x7f080672;
        public static final int btn_top_right_pop_bg_31=0x7f080673;
        public static final int btn_want_bg_4_dm_horscroll_card_v2=0x7f080674;
        public static final int btn_wantdone_bg_4_dm_horscroll_card_v2=0x7f080675;
        /**
         * The sequence skips 0x676 between the previous field (0x675) and this one (0x677).
         * Adjacent names do not imply adjacent IDs.
         */
        public static final int bundle_bg=0x7f080677;
        public static final int business_feed_media_tag=0x7f080678;
        public static final int business_feed_media_tag_no_stroke=0x7f080679;
        /**
         * The IDs go from 0x679 straight to 0x67c, skipping two entry indexes. Any lookup that
         * walks IDs numerically would land on values with no field in this class.
         */
        public static final int button=0x7f08067c;
        public static final int button_bg_gray=0x7f08067d;
        public static final int button_bg_normal=0x7f08067e;
        public static final int button_text_normal=0x7f08067f;
        public static final int buy_now_project_label=0x7f080680;
        public static final int buy_now_search_and_channel_label=0x7f080681;
        /**
         * The jump from 0x681 to 0x68b spans nine unused indexes in this listing. Fields are
         * ordered by name, not packed by number.
         */
        public static final int calendar_tip_bg=0x7f08068b;
        public static final int calendar_tip_left_btn_bg=0x7f08068c;
        public static final int calendar_tip_right_btn_bg=0x7f08068d;
        public static final int campaign_dialog_background=0x7f08068e;
        /**
         * 0x68f through 0x691 have no field here. The previous field ends at 0x68e and this one
         * starts at 0x692.
         */
        public static final int cancel=0x7f080692;
        public static final int card_note_project_descbg=0x7f080694;
        public static final int card_note_project_scorebg=0x7f080695;
        public static final int card_note_tag_pub=0x7f080696;
        public static final int category_ball_container_bg=0x7f080697;
        public static final int category_ball_gradient_text_bg=0x7f080698;
        public static final int category_ball_icon_indicator_bg=0x7f080699;
        public static final int category_ball_icon_indicator_container_bg=0x7f08069a;
        public static final int center_toast_bg=0x7f08069b;
        public static final int cert_info_project_detail_tag=0x7f08069c;
        public static final int cert_info_project_detail_tag_new=0x7f08069d;
        public static final int cert_info_tag=0x7f08069e;
        public static final int cert_info_tag_left=0x7f08069f;
        public static final int cert_info_white_tag=0x7f0806a0;
        public static final int cert_info_white_tag_left=0x7f0806a1;
        public static final int change_img=0x7f0806a2;
        public static final int channel_artist_task_info_block_bg=0x7f0806a3;
        public static final int channel_brand=0x7f0806a4;
        public static final int channel_card_grab_view_bg=0x7f0806a6;
        public static final int channel_recomment_tag_bg_pioneer=0x7f0806a7;
        public static final int channel_recomment_tag_bg_pioneer_tpp=0x7f0806a8;
        public static final int channel_venue=0x7f0806a9;
        /**
         * The gap runs from 0x6a9 to 0x6b5, eleven indexes. Entry order still rises with name
         * order, so "check" sorts after "channel_venue" and gets the larger index.
         */
        public static final int check=0x7f0806b5;
        public static final int check_disable=0x7f0806b7;
        public static final int check_selected=0x7f0806bb;
        public static final int checkbox=0x7f0806bc;
        public static final int checkbox_address_add_protocol=0x7f0806bd;
        public static final int checkbox_address_normal_check=0x7f0806be;
        public static final int checkbox_address_normal_uncheck=0x7f0806bf;
        public static final int checkbox_locked=0x7f0806c0;
        public static final int checkbox_locked_unchecked=0x7f0806c1;
        public static final int checkbox_movie_login_protocol=0x7f0806c2;
        public static final int checkbox_movie_normal_check=0x7f0806c3;
        public static final int checkbox_movie_normal_uncheck=0x7f0806c4;
        public static final int checkbox_normal=0x7f0806c5;
        public static final int checkbox_off=0x7f0806c6;
        public static final int checkbox_on=0x7f0806c7;
        public static final int choose_header_fromcamera=0x7f0806c8;
        public static final int choose_header_frompic=0x7f0806c9;
        public static final int chucunkongjian=0x7f0806ca;
        public static final int cineam_collect_dialog_bg=0x7f0806cb;
        public static final int cineam_locate_tip_item_bg=0x7f0806cc;
        public static final int cineam_question_bg_gray=0x7f0806cd;
        public static final int cineam_question_bg_selected=0x7f0806ce;
        public static final int cineam_question_btn_selector=0x7f0806cf;
        public static final int cineam_reply_content_bg=0x7f0806d0;
        public static final int cineamlist_recomment_tag_bg=0x7f0806d1;
        public static final int cineamlist_recomment_tag_bg_pioneer=0x7f0806d2;
        public static final int cineamlist_recomment_tag_bg_v2=0x7f0806d3;
        public static final int cinema_appraise_no_score_round_fill_bg=0x7f0806d4;
        public static final int cinema_appraise_tag_round_fill_bg=0x7f0806d5;
        public static final int cinema_appraise_tag_round_right_bg=0x7f0806d6;
        public static final int cinema_base_card_bg=0x7f0806d7;
        public static final int cinema_card_bg=0x7f0806d8;
        public static final int cinema_card_bogo=0x7f0806d9;
        /**
         * Entry 0x6da is skipped between cinema_card_bogo (0x6d9) and this field (0x6db). The two
         * "mark" fields sit next to each other, but not right after the previous one.
         */
        public static final int cinema_card_mark1=0x7f0806db;
        public static final int cinema_card_mark2=0x7f0806dc;
        public static final int cinema_citypass_icon=0x7f0806de;
        public static final int cinema_coupon_package_tip_bg=0x7f0806e0;
        public static final int cinema_default_bg=0x7f0806e1;
        public static final int cinema_fast_ciri_bg=0x7f0806e2;
        public static final int cinema_fast_schedule_divider=0x7f0806e3;
        public static final int cinema_fast_schedule_tag_bg=0x7f0806e4;
        public static final int cinema_filter_normal_bg=0x7f0806e5;
        public static final int cinema_filter_normal_pioneer_bg=0x7f0806e6;
        public static final int cinema_filter_pop_comfirm_button=0x7f0806e7;
        public static final int cinema_filter_selected_bg=0x7f0806e8;
        public static final int cinema_filter_selected_pioneer_bg=0x7f0806e9;
        public static final int cinema_item_favorite_btn_bg=0x7f0806ea;
        public static final int cinema_item_favorite_btn_favorited_bg=0x7f0806eb;
        public static final int cinema_key_grey_white_bg=0x7f0806ec;
        public static final int cinema_key_grey_white_bg_68=0x7f0806ed;
        public static final int cinema_key_red_bg_68=0x7f0806ee;
        public static final int cinema_key_red_pink_bg=0x7f0806ef;
        public static final int cinema_list_login_bg=0x7f0806f1;
        public static final int cinema_list_recent_best_schedule_item_bg=0x7f0806f2;
        public static final int cinema_list_recent_best_schedule_item_tag=0x7f0806f3;
        public static final int cinema_no_data_with_city=0x7f0806f4;
        public static final int cinema_no_data_with_filter=0x7f0806f5;
        public static final int circle_bottom=0x7f0806f6;
        public static final int circle_left=0x7f0806f7;
        public static final int circle_right=0x7f0806f8;
        public static final int circle_title_add_bg=0x7f0806f9;
        public static final int circle_top=0x7f0806fa;
        public static final int city_pass_cinema_item_bg=0x7f0806fb;
        public static final int citypass_activity_bg=0x7f0806fc;
        public static final int citypass_big=0x7f0806fd;
        public static final int citypass_icon=0x7f0806fe;
        public static final int citypass_overdue_icon=0x7f0806ff;
        public static final int citypass_small=0x7f080700;
        public static final int close_icon_bg=0x7f080701;
        public static final int closed_deduct_icon=0x7f080703;
        public static final int cm_choose_false_icon=0x7f080704;
        public static final int cm_choose_true_icon=0x7f080705;
        public static final int cm_member_tpp_logo=0x7f080706;
        public static final int cn_member_tip_arrow_bg=0x7f080707;
        public static final int collect_tip=0x7f080708;
        /**
         * Despite the name, this field has type byte 0x08 like every other field in the class, so
         * it is a drawable ID. The characters after "color_" are part of the name only and have no
         * bearing on the numeric value.
         */
        public static final int color_3A3A7A=0x7f080709;
        public static final int combolist_btn=0x7f08070b;
        public static final int combolist_btn_default=0x7f08070c;
        public static final int combolist_btn_pressed=0x7f08070d;
        public static final int combolist_button_text_color=0x7f08070e;
        public static final int comment_badge_tip_solid_bg=0x7f080710;
        public static final int comment_bg=0x7f080711;
        public static final int comment_bg_cardnew=0x7f080712;
        /**
         * Entries 0x713 and 0x714 are skipped here. 0x712 is followed by 0x715.
         */
        public static final int comment_btn_outline_red_r30=0x7f080715;
        public static final int comment_dialog_bg=0x7f080719;
        public static final int comment_dot=0x7f08071c;
        public static final int comment_empty_img=0x7f08071d;
        public static final int comment_first_bg=0x7f08071f;
        public static final int comment_hotdiscuss_usercircle=0x7f080720;
        public static final int comment_key_word_flex_divider=0x7f080721;
        public static final int comment_key_word_flex_divider_v2=0x7f080722;
        public static final int comment_last_bg=0x7f080723;
        public static final int comment_left_circle=0x7f080724;
        public static final int comment_list_divder=0x7f080725;
        public static final int comment_luxury_icon_new=0x7f080726;
        public static final int comment_master_icon=0x7f080727;
        public static final int comment_master_icon_v2=0x7f080728;
        /**
         * 0x729 and 0x72a have no field in this class, so this value is three above
         * comment_master_icon_v2 (0x728).
         */
        public static final int comment_only_bg=0x7f08072b;
        public static final int comment_publish_line=0x7f08072c;
        public static final int comment_reply_bg=0x7f08072d;
        public static final int comment_reply_expandable_bg=0x7f08072e;
        public static final int comment_reply_expandable_transparent_bg=0x7f08072f;
        public static final int comment_report_bg=0x7f080730;
        public static final int comment_report_bg_white=0x7f080731;
        public static final int comment_right_circle=0x7f080732;
        public static final int comment_share_content_bottom_bg=0x7f080733;
        /**
         * 0x734 is skipped, so comment_share_content_bottom_bg (0x733) and this field are two
         * apart.
         */
        public static final int comment_share_evaluate_top_bg=0x7f080735;
        public static final int comment_share_line=0x7f080736;
        public static final int comment_share_repertoire=0x7f080737;
        public static final int comment_solid_60_black_radius25_bg=0x7f080738;
        public static final int comment_solid_radius15_999_bg=0x7f080739;
        public static final int comment_stroke_circle_c8_bg=0x7f08073a;
        public static final int comment_stroke_radius15_c8_bg=0x7f08073c;
        public static final int comment_stroke_radius2_99_bg=0x7f08073d;
        public static final int comment_submit_unable_btn=0x7f08073e;
        public static final int comment_ticket_item_bg=0x7f08073f;
        public static final int comment_ticket_item_btn_gray_bg=0x7f080740;
        public static final int comment_ticket_item_btn_red_bg=0x7f080741;
        public static final int comment_ticket_item_commemorative_ticket_bg=0x7f080742;
        public static final int comment_ticket_item_tag_bg=0x7f080743;
        public static final int comment_vertical_dot=0x7f080748;
        /**
         * The sequence steps from 0x748 to 0x74a, leaving 0x749 without a field.
         */
        public static final int common_16conner_0dfff_bg=0x7f08074a;
        public static final int common_advert_flag_bg=0x7f08074b;
        public static final int common_agreement_checkbox=0x7f08074c;
        public static final int common_black_diamond_gradient_round12_bg=0x7f08074d;
        public static final int common_black_diamond_gradient_round6_bg=0x7f08074e;
        public static final int common_black_diamond_spot=0x7f080750;
        public static final int common_blue_small_btn_stroke=0x7f080751;
        public static final int common_bule_small_btn=0x7f080752;
        public static final int common_bule_small_btn_7_3=0x7f080753;
        public static final int common_bule_small_btn_default=0x7f080754;
        public static final int common_bule_small_btn_pressed=0x7f080755;
        public static final int common_business_check_circle_selector=0x7f080756;
        public static final int common_business_check_circle_selector_black=0x7f080757;
        public static final int common_business_check_circle_selector_v2=0x7f080758;
        public static final int common_checkbox=0x7f080759;
        /**
         * From here the IDs climb in single steps except where a gap appears. This one is 0x75a,
         * and the next field jumps to 0x75c.
         */
        public static final int common_corner_4_information_searc_card_bg=0x7f08075a;
        public static final int common_corner_50_redstroke_bg=0x7f08075c;
        public static final int common_corner_6_white_card_bg=0x7f08075d;
        public static final int common_corner_8_whitecard_bg=0x7f08075e;
        public static final int common_corner_8_whitecard_bg_shadow=0x7f08075f;
        public static final int common_corner_9_white_card_bg=0x7f080760;
        public static final int common_coupon_bg_member=0x7f080761;
        public static final int common_coupon_bg_normal=0x7f080762;
        public static final int common_coupon_not_use_bg=0x7f080763;
        public static final int common_custom_tab_indicator=0x7f080764;
        public static final int common_dash_line=0x7f080765;
        public static final int common_def_tab_default=0x7f080766;
        public static final int common_def_tab_disable=0x7f080767;
        public static final int common_default_image_bg_grey=0x7f080768;
        public static final int common_dialog_transparent_bg=0x7f080769;
        public static final int common_empty_view=0x7f08076a;
        /**
         * 0x76b is skipped between common_empty_view (0x76a) and this field (0x76c).
         */
        public static final int common_error_ticket_empty=0x7f08076c;
        public static final int common_festival_round_radius_small_btn=0x7f08076e;
        public static final int common_film_container_bg=0x7f08076f;
        public static final int common_film_mark1=0x7f080770;
        public static final int common_film_mark2=0x7f080771;
        public static final int common_film_mark_empty=0x7f080772;
        public static final int common_gray_border_small_btn=0x7f080773;
        public static final int common_gray_round_btn_default=0x7f080774;
        public static final int common_gray_round_btn_default2=0x7f080775;
        public static final int common_gray_round_radius_small_btn=0x7f080776;
        public static final int common_gray_small_btn_disabled=0x7f080777;
        public static final int common_grey_small_btn=0x7f080778;
        public static final int common_grey_small_btn_default=0x7f080779;
        public static final int common_grey_small_btn_disable=0x7f08077a;
        public static final int common_grey_small_btn_pressed=0x7f08077b;
        public static final int common_icon_placeholder=0x7f08077c;
        public static final int common_login_item_bg=0x7f08077e;
        public static final int common_lr_tag_bg=0x7f08077f;
        public static final int common_luck_coupon_item_bg=0x7f080780;
        /**
         * 0x781 has no field here, so this value is two above common_luck_coupon_item_bg (0x780).
         */
        public static final int common_no_net=0x7f080782;
        public static final int common_no_net_with_pioneer=0x7f080783;
        public static final int common_normal_small_btn=0x7f080784;
        public static final int common_normal_small_btn_73=0x7f080785;
        public static final int common_normal_small_btn_default=0x7f080786;
        public static final int common_normal_small_btn_default_73=0x7f080787;
        public static final int common_normal_small_btn_disable=0x7f080788;
        public static final int common_normal_small_btn_disable_73=0x7f080789;
        public static final int common_normal_small_btn_pressed=0x7f08078a;
        public static final int common_normal_small_btn_pressed_73=0x7f08078b;
        public static final int common_orange_gradient_corner_6=0x7f08078c;
        public static final int common_orange_small_btn_7_3=0x7f08078d;
        public static final int common_orange_small_btn_stroke=0x7f08078e;
        public static final int common_orange_two_layer_gradient_corner_6=0x7f08078f;
        public static final int common_pic_item_bg=0x7f080790;
        /**
         * Two indexes, 0x791 and 0x792, are skipped before this field.
         */
        public static final int common_rank_bg1=0x7f080793;
        public static final int common_rank_bg_channel=0x7f080794;
        public static final int common_rank_btn_bg=0x7f080795;
        public static final int common_rank_grey_bg=0x7f080796;
        public static final int common_rank_step2_bg=0x7f080797;
        public static final int common_rank_step3_bg=0x7f080798;
        public static final int common_red_btn=0x7f080799;
        public static final int common_red_btn_default=0x7f08079a;
        public static final int common_red_btn_disable=0x7f08079b;
        public static final int common_red_btn_pressed=0x7f08079c;
        public static final int common_red_btn_stroke=0x7f08079d;
        public static final int common_red_gradient_corner_21=0x7f08079e;
        public static final int common_red_grey_btn=0x7f08079f;
        public static final int common_red_grey_btn2=0x7f0807a0;
        public static final int common_red_grey_btn_disable=0x7f0807a1;
        public static final int common_red_grey_btn_disable2=0x7f0807a2;
        public static final int common_red_round_radius_small_btn=0x7f0807a3;
        public static final int common_red_small_btn=0x7f0807a4;
        public static final int common_red_small_btn_7_3=0x7f0807a5;
        public static final int common_red_small_btn_7_3_pioneer=0x7f0807a6;
        public static final int common_red_small_btn_default=0x7f0807a7;
        public static final int common_red_small_btn_disable=0x7f0807a8;
        public static final int common_red_small_btn_pressed=0x7f0807a9;
        public static final int common_red_small_btn_r18=0x7f0807aa;
        public static final int common_red_small_btn_stroke=0x7f0807ab;
        public static final int common_red_small_round_btn=0x7f0807ac;
        public static final int common_red_small_round_btn_default=0x7f0807ad;
        public static final int common_red_small_round_btn_disable=0x7f0807ae;
        public static final int common_red_small_round_btn_pressed=0x7f0807af;
        public static final int common_round6_all_gray_bg=0x7f0807b0;
        public static final int common_round6_all_white_bg=0x7f0807b1;
        public static final int common_score_full_ratinbar=0x7f0807b2;
        public static final int common_score_ratinbar=0x7f0807b3;
        public static final int common_score_ratinbar_grey=0x7f0807b4;
        public static final int common_score_ratinbar_mini=0x7f0807b5;
        public static final int common_score_ratinbar_small=0x7f0807b6;
        /**
         * 0x7b7 is skipped, so common_score_ratinbar_small (0x7b6) and this field are two apart.
         * Note "ratinbar" and "ratingbar" are both used as spelled in the names.
         */
        public static final int common_score_ratingbar_big=0x7f0807b8;
        public static final int common_search_edit_background=0x7f0807ba;
        public static final int common_search_home_background=0x7f0807bb;
        public static final int common_solid_white_small_btn=0x7f0807bc;
        public static final int common_solid_white_small_btn_default=0x7f0807bd;
        public static final int common_solid_white_small_btn_pressed=0x7f0807be;
        public static final int common_tab_bg=0x7f0807bf;
        public static final int common_tab_black_bg=0x7f0807c0;
        /**
         * 0x7c1 has no field, so this value jumps by two from common_tab_black_bg.
         */
        public static final int common_tips_bg=0x7f0807c2;
        public static final int common_toast_image_dialog_bg=0x7f0807c3;
        public static final int common_toast_text_dialog_bg=0x7f0807c4;
        public static final int common_transparent_bg=0x7f0807c5;
        public static final int common_vertical_white_round_btn_default=0x7f0807c6;
        /**
         * 0x7c7 and 0x7c8 are skipped, so this value is three above
         * common_vertical_white_round_btn_default (0x7c6).
         */
        public static final int common_vip_tag_rectangle=0x7f0807c9;
        public static final int common_white_border_small_btn=0x7f0807ca;
        public static final int common_white_radio=0x7f0807cb;
        public static final int common_white_radius4_item_bg=0x7f0807cc;
        public static final int common_white_round_btn_default=0x7f0807cd;
        public static final int common_white_round_radius_small_btn=0x7f0807ce;
        public static final int common_white_small_btn=0x7f0807cf;
        public static final int common_yellow_round_radius_small_btn=0x7f0807d0;
        public static final int common_yellow_small_btn_7_3=0x7f0807d1;
        public static final int commonbusiness_evaluate_share_top_bg=0x7f0807d2;
        public static final int commonbusiness_help_gray_icon=0x7f0807d3;
        public static final int commonbusiness_help_icon=0x7f0807d4;
        public static final int commonbusinss_member_auth_bg=0x7f0807d5;
        public static final int commonbusinss_member_auth_bg_new=0x7f0807d6;
        /**
         * The IDs jump from 0x7d6 to 0x7de here, leaving seven indexes without a field in this
         * class.
         */
        public static final int community_add_discuss_poi_bg=0x7f0807de;
        public static final int community_add_discuss_subject_bg=0x7f0807df;
        /**
         * This is the largest gap in the listing. It goes from 0x7df to 0x7f2, nineteen indexes
         * apart.
         */
        public static final int community_show_festival_entrance_default=0x7f0807f2;
        /**
         * 0x7f3 and 0x7f4 are skipped before this field.
         */
        public static final int component_tag_tab_normal_bg=0x7f0807f5;
        public static final int component_tag_tab_normal_pioneer_bg=0x7f0807f6;
        public static final int component_tag_tab_selected_bg=0x7f0807f7;
        public static final int content_default_logo=0x7f0807f8;
        public static final int copy_bg_filter_fast_btn_selector=0x7f0807f9;
        public static final int copy_bg_filter_fast_btn_selector_orange_pioneer=0x7f0807fa;
        public static final int copy_bg_filter_fast_btn_selector_pioneer=0x7f0807fb;
        /**
         * This is the highest value in the class. Entry 0x7fc is 2044 in decimal, still well
         * within the 16-bit entry range of 0 to 65535.
         */
        public static final int copy_bg_filter_fast_btn_selector_pioneer_white=0x7f0807fc;
}
