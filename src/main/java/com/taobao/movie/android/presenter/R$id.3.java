package com.taobao.movie.android.presenter;

/**
 * Android view IDs, one int constant per ID name, read by code as R.id.<name>. The binary name
 * R$id is Java's name for the nested class id inside R. Every field is static final with a
 * constant value, so javac copies the number into each class that reads it rather than loading
 * this field at run time. If a value here changes, every class that uses it must be recompiled, or
 * it keeps the old number and its view lookups silently find nothing or the wrong view.
 */
public final class R$id {
    /**
     * Each value follows the Android resource ID layout: package in the top byte, resource type in
     * the next, entry index in the low 16 bits. For example, 2131366245 is 0x7F0A1165, which gives
     * package byte 0x7F, type byte 0x0A and entry 0x1165. Every constant in this class has the
     * same top two bytes, so only the entry part differs between names.
     */
    public static final int label = 2131366245;
    /**
     * Values skip numbers: 2131366245 is followed by 2131366247. No ID can be worked out by adding
     * one to its neighbour, so always use the named constant.
     */
    public static final int label_icon = 2131366247;
    public static final int label_item = 2131366248;
    public static final int label_zone = 2131366249;
    public static final int labeled = 2131366250;
    public static final int language_arrow = 2131366251;
    public static final int language_more_txt = 2131366252;
    public static final int last_padding = 2131366253;
    public static final int last_visited_icon = 2131366256;
    public static final int lay_sex_sel = 2131366258;
    public static final int layer_close = 2131366259;
    public static final int layer_subtitle = 2131366260;
    public static final int layer_subtitle_fake = 2131366261;
    public static final int layer_title = 2131366262;
    /**
     * These four names carry consecutive values, 2131366263 to 2131366266. That holds only for
     * this set of values and is not a rule code may rely on.
     */
    public static final int layermanager_canvas_innerview_id = 2131366263;
    public static final int layermanager_penetrate_webview_container_id = 2131366264;
    public static final int layermanager_viewmodel_page_id = 2131366265;
    public static final int layermanager_viewmodel_view_id = 2131366266;
    public static final int layout = 2131366267;
    public static final int layout1 = 2131366268;
    public static final int layout2 = 2131366269;
    /**
     * The name is case-sensitive and distinct from layout above it. Two names that differ only in
     * case or underscores still map to different numbers.
     */
    public static final int layoutFrame = 2131366275;
    public static final int layoutMorePic = 2131366280;
    public static final int layout_action = 2131366286;
    public static final int layout_address_content = 2131366287;
    public static final int layout_address_main = 2131366288;
    public static final int layout_bg = 2131366294;
    public static final int layout_bottom = 2131366295;
    public static final int layout_bottom_buy_tip = 2131366296;
    public static final int layout_bottom_discount_tip = 2131366297;
    public static final int layout_calendar = 2131366299;
    public static final int layout_cinema_price = 2131366303;
    public static final int layout_cinema_price_container = 2131366304;
    public static final int layout_comment_container = 2131366305;
    public static final int layout_comment_film_associate = 2131366306;
    public static final int layout_connection = 2131366309;
    public static final int layout_consignee_info = 2131366310;
    public static final int layout_container = 2131366311;
    public static final int layout_content = 2131366312;
    public static final int layout_date = 2131366316;
    public static final int layout_date_title = 2131366317;
    public static final int layout_day = 2131366318;
    public static final int layout_desc = 2131366319;
    public static final int layout_diagnosis = 2131366320;
    public static final int layout_diagnosis_result = 2131366321;
    public static final int layout_dialog = 2131366322;
    public static final int layout_discount = 2131366323;
    public static final int layout_fourdate = 2131366326;
    public static final int layout_guding = 2131366327;
    public static final int layout_hall_tip = 2131366328;
    public static final int layout_header = 2131366329;
    public static final int layout_heat_icon = 2131366330;
    public static final int layout_heat_list = 2131366331;
    public static final int layout_info = 2131366333;
    public static final int layout_ipvuv = 2131366334;
    public static final int layout_irc = 2131366335;
    public static final int layout_left = 2131366336;
    public static final int layout_movie_want_remark = 2131366339;
    public static final int layout_null = 2131366342;
    public static final int layout_num = 2131366343;
    public static final int layout_num_top = 2131366344;
    public static final int layout_order_delivery_info = 2131366345;
    public static final int layout_pay_freight = 2131366346;
    public static final int layout_perform_view = 2131366347;
    public static final int layout_permission = 2131366348;
    public static final int layout_poster = 2131366351;
    public static final int layout_price = 2131366352;
    public static final int layout_price_detail = 2131366353;
    public static final int layout_project_tag = 2131366356;
    public static final int layout_proxy = 2131366357;
    public static final int layout_rating = 2131366360;
    public static final int layout_refresh = 2131366361;
    public static final int layout_register = 2131366362;
    public static final int layout_score = 2131366365;
    public static final int layout_score_postfix = 2131366367;
    /**
     * The name is spelled preifx, not prefix. Code must use that exact spelling to reach this ID.
     */
    public static final int layout_score_preifx = 2131366368;
    public static final int layout_score_tip = 2131366369;
    public static final int layout_scroll = 2131366370;
    public static final int layout_search_input = 2131366371;
    public static final int layout_seat = 2131366372;
    public static final int layout_seat_img = 2131366373;
    public static final int layout_seat_parent = 2131366374;
    public static final int layout_see_heat = 2131366375;
    public static final int layout_server = 2131366376;
    public static final int layout_settings_multi_path = 2131366377;
    public static final int layout_settings_multi_quic = 2131366378;
    public static final int layout_settings_tool_bar = 2131366379;
    public static final int layout_signal = 2131366381;
    public static final int layout_simple_date = 2131366382;
    public static final int layout_simple_day = 2131366383;
    public static final int layout_sku = 2131366384;
    public static final int layout_sku_num_ll = 2131366385;
    public static final int layout_start_bg = 2131366387;
    public static final int layout_step = 2131366388;
    public static final int layout_step_detail = 2131366389;
    public static final int layout_sticky = 2131366390;
    public static final int layout_subtitle = 2131366392;
    public static final int layout_tag = 2131366394;
    public static final int layout_tag_container = 2131366395;
    public static final int layout_tag_img = 2131366396;
    public static final int layout_tag_promotion = 2131366397;
    public static final int layout_tag_righttop = 2131366398;
    public static final int layout_tag_shape_combine_layout = 2131366399;
    public static final int layout_tag_shape_post_v = 2131366400;
    public static final int layout_tag_shape_prefix_v = 2131366401;
    public static final int layout_tag_text = 2131366402;
    public static final int layout_tag_vip = 2131366403;
    public static final int layout_tag_vip_des = 2131366404;
    public static final int layout_text_input = 2131366408;
    public static final int layout_title = 2131366409;
    public static final int layout_top = 2131366411;
    public static final int layout_top_normal = 2131366412;
    public static final int layout_top_see = 2131366413;
    /**
     * Short or transliterated names such as this are used as they stand. The number, not the name,
     * is what a view lookup compares.
     */
    public static final int layout_xin = 2131366419;
    public static final int leading_role = 2131366421;
    public static final int left = 2131366422;
    public static final int leftBottom = 2131366423;
    public static final int leftCenter = 2131366424;
    public static final int leftToRight = 2131366425;
    public static final int leftTop = 2131366426;
    public static final int left_area = 2131366427;
    public static final int left_back = 2131366429;
    public static final int left_circle = 2131366430;
    public static final int left_icon = 2131366431;
    public static final int left_of_port_view = 2131366433;
    public static final int left_switch_container = 2131366435;
    public static final int left_text_container = 2131366437;
    public static final int left_view = 2131366439;
    public static final int letterText = 2131366441;
    public static final int light = 2131366442;
    public static final int like = 2131366443;
    public static final int like_icon = 2131366444;
    public static final int like_lay = 2131366445;
    public static final int like_lottie = 2131366446;
    public static final int lin_refresh_layout = 2131366447;
    public static final int lin_simple_date = 2131366448;
    public static final int line = 2131366449;
    public static final int line1 = 2131366450;
    public static final int line1_container = 2131366451;
    public static final int line2_container = 2131366453;
    public static final int line2_text = 2131366454;
    public static final int line3 = 2131366455;
    public static final int line3_text = 2131366456;
    public static final int line3_text_unit = 2131366457;
    public static final int line_page_indicator = 2131366463;
    public static final int line_title = 2131366464;
    public static final int line_view = 2131366466;
    public static final int line_waitting_inner = 2131366467;
    public static final int linear = 2131366469;
    public static final int linearLayout = 2131366470;
    public static final int linearLayout1 = 2131366471;
    public static final int linearLayout3 = 2131366473;
    public static final int linearLayout4 = 2131366474;
    public static final int linearLayout5 = 2131366475;
    public static final int liner_finger_page = 2131366476;
    public static final int listMode = 2131366477;
    public static final int listView = 2131366478;
    public static final int list_bg = 2131366479;
    public static final int list_item = 2131366482;
    public static final int list_root = 2131366484;
    public static final int listview_refresh = 2131366487;
    public static final int live_brand_bg_pic = 2131366488;
    public static final int live_brand_container = 2131366489;
    public static final int live_brand_info = 2131366490;
    public static final int live_brand_info_container = 2131366491;
    public static final int live_brand_name = 2131366492;
    public static final int live_brand_performanceCount = 2131366493;
    public static final int live_brand_pic = 2131366494;
    public static final int live_brand_price = 2131366495;
    public static final int live_brand_price_container = 2131366496;
    public static final int live_card_all = 2131366497;
    public static final int live_card_all_icon = 2131366498;
    public static final int live_card_bg_pic = 2131366499;
    public static final int live_card_flag = 2131366500;
    public static final int live_card_go_to_all = 2131366501;
    public static final int live_card_info = 2131366502;
    public static final int live_card_name = 2131366503;
    public static final int live_icon = 2131366504;
    public static final int live_remind_avatar_img = 2131366505;
    public static final int live_remind_title_tv = 2131366506;
    public static final int live_remind_vertical_flipper = 2131366507;
    public static final int live_venue_bg_pic = 2131366508;
    public static final int live_venue_container = 2131366509;
    public static final int live_venue_info = 2131366510;
    public static final int live_venue_info_container = 2131366511;
    public static final int live_venue_name = 2131366512;
    public static final int live_venue_performanceCount = 2131366513;
    public static final int live_venue_pic = 2131366514;
    public static final int live_venue_price = 2131366515;
    public static final int live_venue_price_container = 2131366516;
    public static final int llContent = 2131366518;
    public static final int llSearchTag = 2131366519;
    public static final int ll_2_part_container = 2131366520;
    public static final int ll_add = 2131366521;
    public static final int ll_address_and_distance = 2131366523;
    public static final int ll_amount = 2131366526;
    public static final int ll_banners = 2131366529;
    public static final int ll_bio_content = 2131366530;
    public static final int ll_block_card_select_area = 2131366531;
    public static final int ll_block_card_select_icons = 2131366532;
    public static final int ll_bottom = 2131366533;
    public static final int ll_bottom_coupon_package = 2131366536;
    public static final int ll_boxing_office_rank = 2131366538;
    public static final int ll_call_phone = 2131366539;
    public static final int ll_camera_root = 2131366540;
    public static final int ll_card_note_proj = 2131366541;
    public static final int ll_card_note_proj_img = 2131366542;
    public static final int ll_card_note_proj_name = 2131366543;
    public static final int ll_card_note_proj_score = 2131366544;
    public static final int ll_card_num = 2131366545;
    public static final int ll_card_type = 2131366546;
    public static final int ll_center = 2131366547;
    public static final int ll_center_content = 2131366548;
    public static final int ll_city_tour = 2131366550;
    public static final int ll_comment_banner = 2131366553;
    public static final int ll_console_windowbar = 2131366556;
    public static final int ll_container = 2131366557;
    public static final int ll_cost = 2131366559;
    public static final int ll_coupon_detail = 2131366560;
    public static final int ll_coupon_item = 2131366561;
    public static final int ll_coupon_parent = 2131366562;
    public static final int ll_coupon_price = 2131366563;
    public static final int ll_coupon_rule = 2131366564;
    public static final int ll_coupons = 2131366566;
    public static final int ll_deep_article = 2131366568;
    public static final int ll_delete = 2131366569;
    public static final int ll_discount_integral = 2131366571;
    public static final int ll_discount_stock = 2131366572;
    public static final int ll_dna = 2131366573;
    public static final int ll_draw_btn = 2131366574;
    public static final int ll_edit_comment = 2131366575;
    public static final int ll_empty_root = 2131366576;
    public static final int ll_exchange_reminder = 2131366577;
    public static final int ll_feed_hot_title = 2131366579;
    public static final int ll_feed_praise_layout = 2131366580;
    public static final int ll_feedback = 2131366581;
    public static final int ll_film_detail_comment_count = 2131366582;
    public static final int ll_film_profile_item = 2131366584;
    public static final int ll_follow = 2131366587;
    public static final int ll_hkmo_cinema_price = 2131366592;
    public static final int ll_homepage_item_bottom_left_artist = 2131366593;
    public static final int ll_homepage_show_container_combine = 2131366594;
    public static final int ll_homepage_show_container_combine_entrance = 2131366595;
    public static final int ll_images = 2131366598;
    public static final int ll_initial = 2131366600;
    public static final int ll_integral = 2131366601;
    public static final int ll_integral_convert = 2131366602;
    public static final int ll_integral_value = 2131366603;
    public static final int ll_key_area = 2131366604;
    public static final int ll_lose = 2131366605;
    public static final int ll_lose_logo = 2131366606;
    public static final int ll_member_auth_layout = 2131366609;
    public static final int ll_member_auth_protocol = 2131366610;
    public static final int ll_member_auth_protocol_instruction = 2131366611;
    public static final int ll_member_auth_title = 2131366612;
    public static final int ll_more = 2131366614;
    public static final int ll_more_tour = 2131366615;
    public static final int ll_more_tour_line = 2131366616;
    public static final int ll_name = 2131366618;
    public static final int ll_not_use_coupon_container = 2131366620;
    public static final int ll_not_use_expand = 2131366621;
    public static final int ll_notice = 2131366622;
    public static final int ll_open_card_parent = 2131366625;
    public static final int ll_order_address = 2131366626;
    public static final int ll_page = 2131366628;
    public static final int ll_parent = 2131366629;
    public static final int ll_parent_title = 2131366630;
    public static final int ll_perform_item = 2131366636;
    public static final int ll_phone_zone = 2131366638;
    public static final int ll_price = 2131366647;
    public static final int ll_profit_type = 2131366649;
    public static final int ll_project_right = 2131366650;
    public static final int ll_promotion_excel_layout = 2131366652;
    public static final int ll_red_packet = 2131366655;
    public static final int ll_renewal_number = 2131366657;
    public static final int ll_root = 2131366662;
    public static final int ll_sale = 2131366664;
    public static final int ll_score = 2131366666;
    public static final int ll_score_follow = 2131366667;
    public static final int ll_search_bottom_div = 2131366668;
    public static final int ll_search_item = 2131366669;
    public static final int ll_senior_vip_integral = 2131366671;
    public static final int ll_spring_dialog_button = 2131366678;
    public static final int ll_spring_open_card_content = 2131366679;
    public static final int ll_spring_open_card_dialog_tip = 2131366680;
    public static final int ll_step1 = 2131366681;
    public static final int ll_step2 = 2131366682;
    public static final int ll_step3 = 2131366683;
    public static final int ll_tabs = 2131366688;
    public static final int ll_text_content = 2131366690;
    public static final int ll_tiaopiaopiao_tip = 2131366692;
    public static final int ll_ticket_info = 2131366694;
    public static final int ll_timer = 2131366698;
    public static final int ll_tips_container = 2131366699;
    public static final int ll_title = 2131366700;
    public static final int ll_title_bar = 2131366701;
    public static final int ll_titlebar_login = 2131366704;
    public static final int ll_tm_right_profit_layout = 2131366705;
    public static final int ll_top = 2131366706;
    public static final int ll_top_container = 2131366707;
    public static final int ll_transpant = 2131366710;
    public static final int ll_video = 2131366712;
    public static final int ll_video_tag = 2131366715;
    public static final int ll_view_container = 2131366716;
    public static final int ll_view_root = 2131366717;
    public static final int ll_vip_item = 2131366718;
    public static final int ll_voice = 2131366719;
    public static final int load_more_layout = 2131366725;
    public static final int loadingView = 2131366726;
    public static final int loading_des = 2131366728;
    public static final int loading_item = 2131366730;
    public static final int loading_view = 2131366732;
    public static final int location = 2131366734;
    public static final int location_container = 2131366735;
    public static final int location_tip_pop_action_btn = 2131366736;
    public static final int location_tip_pop_action_close = 2131366737;
    public static final int location_tip_pop_content = 2131366738;
    public static final int location_tip_pop_content_block = 2131366739;
    public static final int location_tip_pop_content_des = 2131366740;
    public static final int location_tip_pop_content_title = 2131366741;
    public static final int location_tip_pop_img_arrow = 2131366742;
    public static final int log = 2131366746;
    public static final int loginContainer = 2131366747;
    public static final int login_btn = 2131366748;
    public static final int login_doc = 2131366749;
    public static final int login_view = 2131366750;
    public static final int lottie_animation = 2131366760;
    public static final int lottie_first_view = 2131366764;
    public static final int lottie_icon = 2131366765;
    public static final int lottie_layer_name = 2131366766;
    public static final int lottie_loop_view = 2131366767;
    public static final int lottie_view = 2131366769;
    public static final int lottie_voice = 2131366770;
    public static final int lottie_want_see = 2131366771;
    public static final int lottie_want_see_fl = 2131366772;
    public static final int lottie_wanted_normal_atmosphere = 2131366773;
    public static final int ltr = 2131366774;
    public static final int luck_draw_result_bg = 2131366775;
    public static final int luck_draw_result_empty_bg = 2131366776;
    public static final int lv_container = 2131366777;
    public static final int lv_profile = 2131366778;
    public static final int lz_tag = 2131366779;
    public static final int main = 2131366783;
    public static final int main_desc = 2131366785;
    public static final int main_image = 2131366786;
    public static final int main_title = 2131366787;
    public static final int main_view = 2131366788;
    public static final int mark_bottom_spacing = 2131366791;
    public static final int market_tag_container = 2131366793;
    public static final int marqueeTextView = 2131366799;
    public static final int mask = 2131366800;
    public static final int mask_bottom = 2131366802;
    public static final int mask_grab_time = 2131366803;
    public static final int mask_image = 2131366805;
    public static final int mask_invalid = 2131366806;
    public static final int mask_layer = 2131366807;
    public static final int mask_top = 2131366808;
    public static final int mask_view = 2131366809;
    public static final int masked = 2131366814;
    public static final int master_tag = 2131366823;
    /**
     * This is the highest value in the class. The declarations that follow have lower values, so
     * file order is not numeric order.
     */
    public static final int match_constraint = 2131366824;
    /**
     * From here on the values fall back to the 2131366103 range, below every constant above. Order
     * in the file has no effect on lookups. Only uniqueness matters: two names sharing one value
     * would make a lookup by either return the same view.
     */
    public static final int iv_icon = 2131366103;
    public static final int iv_icon_coupon_package = 2131366104;
    public static final int iv_identify = 2131366106;
    public static final int iv_integral_coin = 2131366108;
    public static final int iv_jiantou = 2131366109;
    public static final int iv_left = 2131366111;
    public static final int iv_line = 2131366112;
    public static final int iv_logo = 2131366113;
    public static final int iv_lottery_close_btn = 2131366114;
    public static final int iv_lottie_coupon_package = 2131366115;
    public static final int iv_luck_film_poster = 2131366116;
    public static final int iv_magic_comment_cover = 2131366117;
    public static final int iv_media_vod = 2131366121;
    public static final int iv_member_bg = 2131366122;
    public static final int iv_member_bg_gif = 2131366123;
    public static final int iv_member_container = 2131366124;
    public static final int iv_mini_toast = 2131366131;
    public static final int iv_more_images = 2131366132;
    public static final int iv_movie_image = 2131366133;
    public static final int iv_movie_image_first = 2131366134;
    public static final int iv_movie_image_first_fl = 2131366135;
    public static final int iv_movie_image_second = 2131366136;
    public static final int iv_movie_image_second_fl = 2131366137;
    public static final int iv_movie_image_third = 2131366138;
    public static final int iv_movie_image_third_fl = 2131366139;
    public static final int iv_movie_trailer_list = 2131366141;
    public static final int iv_notice = 2131366142;
    public static final int iv_pay_icon = 2131366146;
    public static final int iv_pay_sub_icon = 2131366147;
    public static final int iv_pic = 2131366148;
    public static final int iv_price = 2131366152;
    public static final int iv_profile_header = 2131366153;
    public static final int iv_question_one = 2131366158;
    public static final int iv_question_three = 2131366159;
    public static final int iv_question_two = 2131366160;
    public static final int iv_recommend_1 = 2131366162;
    public static final int iv_recommend_1_container = 2131366163;
    public static final int iv_recommend_2 = 2131366164;
    public static final int iv_recommend_2_container = 2131366165;
    public static final int iv_recommend_3 = 2131366166;
    public static final int iv_recommend_3_container = 2131366167;
    public static final int iv_recommend_4 = 2131366168;
    public static final int iv_recommend_4_container = 2131366169;
    public static final int iv_reward = 2131366170;
    public static final int iv_ribbons = 2131366171;
    public static final int iv_schedule_lucky_tag = 2131366174;
    public static final int iv_schedule_tag_icon = 2131366175;
    public static final int iv_settings_back = 2131366177;
    public static final int iv_settings_right_btn = 2131366178;
    public static final int iv_spring_dialog_content = 2131366185;
    public static final int iv_spring_dialog_content_error = 2131366186;
    public static final int iv_symbol = 2131366192;
    public static final int iv_tabindicator = 2131366193;
    public static final int iv_tag_name_prefix = 2131366194;
    public static final int iv_tips_icon = 2131366199;
    public static final int iv_tpl = 2131366201;
    public static final int iv_triangle = 2131366202;
    public static final int iv_vip = 2131366206;
    public static final int iv_wanted_normal_atmosphere = 2131366207;
    public static final int iv_watching_tip = 2131366211;
    /**
     * The join_ entries continue the same rising run from the iv_ block. This range stops just
     * below label at 2131366245, so it does not overlap the first part of the class.
     */
    public static final int join_layout = 2131366214;
    public static final int join_tv = 2131366215;
    public static final int jumpToEnd = 2131366216;
    public static final int jumpToStart = 2131366217;
    public static final int key = 2131366218;
    public static final int key_123 = 2131366219;
    public static final int key_ABC = 2131366220;
    public static final int key_bottom = 2131366221;
    public static final int key_del1 = 2131366222;
    public static final int key_enter = 2131366223;
    public static final int key_fake = 2131366224;
    public static final int key_space = 2131366225;
    public static final int keyboard_container = 2131366227;
    public static final int keyboard_layout = 2131366228;
    /**
     * Values from l1s1 to l4s1 run without gaps, 2131366229 to 2131366241. Any loop that walks
     * these IDs by arithmetic would depend on that run staying unbroken. Reading each named
     * constant does not.
     */
    public static final int l1s1 = 2131366229;
    public static final int l1s2 = 2131366230;
    public static final int l1s3 = 2131366231;
    public static final int l1s4 = 2131366232;
    public static final int l1s5 = 2131366233;
    public static final int l1s6 = 2131366234;
    public static final int l2s1 = 2131366235;
    public static final int l2s2 = 2131366236;
    public static final int l2s3 = 2131366237;
    public static final int l2s4 = 2131366238;
    public static final int l2s5 = 2131366239;
    public static final int l3s1 = 2131366240;
    public static final int l4s1 = 2131366241;
}
