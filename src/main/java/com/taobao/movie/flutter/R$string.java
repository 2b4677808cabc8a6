package com.taobao.movie.flutter;

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it
 * when that class is compiled. A number changed here does not reach callers that are already
 * compiled until they are rebuilt. Until then, a stale copy names a different string or none at
 * all. The values follow the Android resource id layout 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x12 shared by every field in this class, and a 16-bit entry index in the low half. The class is
 * final and has only static fields, so it is only read by name.
 */
public final class R$string {
    /**
     * Worked example: 0x7f1204f9 splits into package 0x7f, type 0x12 and entry 0x04f9, which is
     * 1273. The top byte is 0x7f, below 0x80, so every value here is a positive int. None of them
     * is 0, the value Android reserves to mean no resource.
     */
    public static final int homepage_buy = 0x7f1204f9;
    public static final int homepage_eva_grade_tip = 0x7f1204fa;
    public static final int homepage_pre = 0x7f1204fb;
    public static final int homepage_watch_film = 0x7f1204fc;
    /**
     * The numbering is not contiguous. homepage_watch_film is 0x7f1204fc, but i_know is 0x7f120500
     * and the next field is 0x7f120503. Never derive one id from another by adding an offset;
     * refer to each field by its name.
     */
    public static final int i_know = 0x7f120500;
    public static final int icon_content_description = 0x7f120503;
    /**
     * Ids in the icon_font_ run increase by exactly one per field from 0x7f120503 to 0x7f120590,
     * with no gaps, but that holds only inside this run. Code that walks entries by incrementing
     * an id must not assume the same elsewhere.
     */
    public static final int icon_font_add = 0x7f120504;
    public static final int icon_font_add_fill = 0x7f120505;
    /**
     * icon_font_arrow_back, iconf_back (0x7f12059d) and iconfont_back (0x7f120680) are likewise
     * three distinct ids even though their names overlap. Pick the field by its exact name, not by
     * what it appears to mean.
     */
    public static final int icon_font_arrow_back = 0x7f120506;
    public static final int icon_font_arrow_down = 0x7f120507;
    public static final int icon_font_arrow_normal_down = 0x7f120508;
    public static final int icon_font_arrow_right = 0x7f120509;
    public static final int icon_font_arrow_right_fill = 0x7f12050a;
    public static final int icon_font_arrow_up = 0x7f12050b;
    public static final int icon_font_bank_special_offer = 0x7f12050c;
    public static final int icon_font_billboard_down = 0x7f12050d;
    public static final int icon_font_billboard_new = 0x7f12050e;
    public static final int icon_font_billboard_not_change = 0x7f12050f;
    public static final int icon_font_billboard_up = 0x7f120510;
    public static final int icon_font_block_more = 0x7f120511;
    public static final int icon_font_box_office = 0x7f120512;
    public static final int icon_font_calendar = 0x7f120513;
    public static final int icon_font_check_icon = 0x7f120514;
    public static final int icon_font_check_icon_fill = 0x7f120515;
    public static final int icon_font_checked = 0x7f120516;
    public static final int icon_font_cinema_card = 0x7f120517;
    /**
     * icon_font_close (0x7f120518), iconf_close (0x7f1205a8) and iconfont_Daohangguanbi18 are
     * separate entries with separate values. Similar names do not make them interchangeable, so a
     * lookup by one id never returns the string of another.
     */
    public static final int icon_font_close = 0x7f120518;
    public static final int icon_font_close_bold = 0x7f120519;
    public static final int icon_font_close_line = 0x7f12051a;
    public static final int icon_font_collect_fill = 0x7f12051b;
    public static final int icon_font_collected = 0x7f12051c;
    public static final int icon_font_colon_end = 0x7f12051d;
    public static final int icon_font_colon_start = 0x7f12051e;
    public static final int icon_font_comment_icon = 0x7f12051f;
    public static final int icon_font_community_add = 0x7f120520;
    public static final int icon_font_coupon = 0x7f120521;
    public static final int icon_font_data_line = 0x7f120522;
    public static final int icon_font_delete = 0x7f120523;
    public static final int icon_font_down_small = 0x7f120524;
    public static final int icon_font_edit_stroke = 0x7f120525;
    public static final int icon_font_electronic_icon = 0x7f120526;
    public static final int icon_font_eye = 0x7f120527;
    public static final int icon_font_failed = 0x7f120528;
    /**
     * icon_font_failed_90e and icon_font_success_90d (0x7f120529 and 0x7f120578) each sort
     * directly after their shorter names, because each longer name extends the shorter one. They
     * are separate entries from icon_font_failed and icon_font_success.
     */
    public static final int icon_font_failed_90e = 0x7f120529;
    public static final int icon_font_favor_fill = 0x7f12052a;
    public static final int icon_font_favor_unfill = 0x7f12052b;
    public static final int icon_font_film_icon = 0x7f12052c;
    public static final int icon_font_film_ticket = 0x7f12052d;
    public static final int icon_font_filter = 0x7f12052e;
    public static final int icon_font_filter_selected = 0x7f12052f;
    public static final int icon_font_fire = 0x7f120530;
    public static final int icon_font_flash_fill = 0x7f120531;
    public static final int icon_font_flash_stroke = 0x7f120532;
    public static final int icon_font_friend = 0x7f120533;
    public static final int icon_font_gantanhao = 0x7f120534;
    public static final int icon_font_gift_card = 0x7f120535;
    public static final int icon_font_has_saw_film = 0x7f120536;
    public static final int icon_font_header = 0x7f120537;
    public static final int icon_font_heart_empty = 0x7f120538;
    public static final int icon_font_heart_favored = 0x7f120539;
    public static final int icon_font_heart_fill = 0x7f12053a;
    public static final int icon_font_heart_unfavored = 0x7f12053b;
    public static final int icon_font_help = 0x7f12053c;
    public static final int icon_font_left_small = 0x7f12053d;
    public static final int icon_font_like = 0x7f12053e;
    public static final int icon_font_link = 0x7f12053f;
    public static final int icon_font_loading = 0x7f120540;
    public static final int icon_font_location = 0x7f120541;
    public static final int icon_font_machine_tip = 0x7f120542;
    public static final int icon_font_map = 0x7f120543;
    public static final int icon_font_mark_fill = 0x7f120544;
    public static final int icon_font_mark_line = 0x7f120545;
    public static final int icon_font_money_save_card = 0x7f120546;
    public static final int icon_font_movie_card = 0x7f120547;
    public static final int icon_font_mute_off = 0x7f120548;
    public static final int icon_font_mute_on = 0x7f120549;
    public static final int icon_font_my_address = 0x7f12054a;
    public static final int icon_font_my_audience = 0x7f12054b;
    public static final int icon_font_my_coupons = 0x7f12054c;
    public static final int icon_font_new = 0x7f12054d;
    public static final int icon_font_news_center = 0x7f12054e;
    public static final int icon_font_no_selected = 0x7f12054f;
    public static final int icon_font_notice = 0x7f120550;
    public static final int icon_font_notice_fill = 0x7f120551;
    public static final int icon_font_order_recommend_film = 0x7f120552;
    public static final int icon_font_personal_setting_icon = 0x7f120553;
    public static final int icon_font_phone = 0x7f120554;
    public static final int icon_font_play = 0x7f120555;
    public static final int icon_font_play_next = 0x7f120556;
    public static final int icon_font_plus = 0x7f120557;
    public static final int icon_font_publish_icon = 0x7f120558;
    public static final int icon_font_ranking = 0x7f120559;
    public static final int icon_font_reduce_line = 0x7f12055a;
    public static final int icon_font_refresh = 0x7f12055b;
    public static final int icon_font_replay = 0x7f12055c;
    public static final int icon_font_report = 0x7f12055d;
    public static final int icon_font_reward = 0x7f12055e;
    public static final int icon_font_right_small = 0x7f12055f;
    public static final int icon_font_safe = 0x7f120560;
    public static final int icon_font_safe_watch = 0x7f120561;
    public static final int icon_font_save = 0x7f120562;
    public static final int icon_font_scan_album = 0x7f120563;
    public static final int icon_font_scan_flash = 0x7f120564;
    public static final int icon_font_score_star = 0x7f120565;
    public static final int icon_font_search = 0x7f120566;
    public static final int icon_font_selected_no = 0x7f120567;
    public static final int icon_font_share = 0x7f120568;
    public static final int icon_font_share_icon = 0x7f120569;
    public static final int icon_font_share_round = 0x7f12056a;
    public static final int icon_font_show = 0x7f12056b;
    public static final int icon_font_special_offer = 0x7f12056c;
    public static final int icon_font_status_endorsed = 0x7f12056d;
    public static final int icon_font_status_exchanged = 0x7f12056e;
    public static final int icon_font_status_expire = 0x7f12056f;
    public static final int icon_font_status_invalided = 0x7f120570;
    public static final int icon_font_status_refunded = 0x7f120571;
    public static final int icon_font_status_refundfail = 0x7f120572;
    public static final int icon_font_status_robbed = 0x7f120573;
    public static final int icon_font_status_showover = 0x7f120574;
    public static final int icon_font_status_used = 0x7f120575;
    public static final int icon_font_status_using = 0x7f120576;
    public static final int icon_font_success = 0x7f120577;
    public static final int icon_font_success_90d = 0x7f120578;
    public static final int icon_font_test = 0x7f120579;
    public static final int icon_font_three_point_more = 0x7f12057a;
    public static final int icon_font_ticket = 0x7f12057b;
    public static final int icon_font_ticket_call_phone = 0x7f12057c;
    public static final int icon_font_ticket_location = 0x7f12057d;
    public static final int icon_font_ticket_time_wait = 0x7f12057e;
    public static final int icon_font_time_fill = 0x7f12057f;
    public static final int icon_font_time_line = 0x7f120580;
    public static final int icon_font_tip_icon = 0x7f120581;
    public static final int icon_font_titlebar_back = 0x7f120582;
    public static final int icon_font_to_top = 0x7f120583;
    public static final int icon_font_topic_fill = 0x7f120584;
    public static final int icon_font_topic_fuhao = 0x7f120585;
    public static final int icon_font_tpp_secretary = 0x7f120586;
    public static final int icon_font_up_small = 0x7f120587;
    public static final int icon_font_wallet = 0x7f120588;
    public static final int icon_font_wheat_left = 0x7f120589;
    public static final int icon_font_wheat_right = 0x7f12058a;
    public static final int icon_font_wifi = 0x7f12058b;
    public static final int icon_font_write_fill = 0x7f12058c;
    public static final int icon_font_write_stroke = 0x7f12058d;
    public static final int icon_font_youku_choose = 0x7f12058e;
    public static final int icon_font_zoom = 0x7f12058f;
    public static final int icon_font_zoom_out = 0x7f120590;
    /**
     * icon_gantan follows icon_font_zoom_out (0x7f120590) because "icon_g" sorts after "icon_f".
     * It is a separate entry from icon_font_gantanhao at 0x7f120534.
     */
    public static final int icon_gantan = 0x7f120591;
    /**
     * The iconf_ block starts at 0x7f120592, directly after icon_gantan at 0x7f120591. Under byte
     * order, "icon_" sorts before "iconf" because '_' (0x5F) is smaller than 'f' (0x66). In the
     * same way, "iconf_" sorts before "iconfo" because '_' is smaller than 'o' (0x6F), so the
     * iconfont_ block follows at 0x7f12066e.
     */
    public static final int iconf_3d_glass = 0x7f120592;
    public static final int iconf_add = 0x7f120593;
    public static final int iconf_add_favor = 0x7f120594;
    public static final int iconf_add_focus = 0x7f120595;
    public static final int iconf_add_focus_already = 0x7f120596;
    public static final int iconf_add_focus_loading = 0x7f120597;
    public static final int iconf_afternoon = 0x7f120598;
    public static final int iconf_album = 0x7f120599;
    public static final int iconf_androidcunchukongjianquanxian = 0x7f12059a;
    public static final int iconf_androidshebeixinxiquanxian = 0x7f12059b;
    public static final int iconf_androidweizhixinxiquanxian = 0x7f12059c;
    /**
     * iconf_back is 0x7f12059d, entry 0x059d or 1437, and it sits well apart from
     * icon_font_arrow_back (entry 0x0506, 1286). Entries are grouped by name prefix, not by
     * meaning.
     */
    public static final int iconf_back = 0x7f12059d;
    public static final int iconf_box_office = 0x7f12059e;
    public static final int iconf_boy = 0x7f12059f;
    public static final int iconf_card_close = 0x7f1205a0;
    public static final int iconf_card_success = 0x7f1205a1;
    public static final int iconf_card_waiting = 0x7f1205a2;
    public static final int iconf_checked = 0x7f1205a3;
    public static final int iconf_checked_yes = 0x7f1205a4;
    public static final int iconf_cinema_card = 0x7f1205a5;
    public static final int iconf_cinema_card_new = 0x7f1205a6;
    public static final int iconf_cinema_phone = 0x7f1205a7;
    public static final int iconf_close = 0x7f1205a8;
    public static final int iconf_close_broadcast = 0x7f1205a9;
    public static final int iconf_comment_down_arrow = 0x7f1205aa;
    public static final int iconf_comment_up_arrow = 0x7f1205ab;
    public static final int iconf_community_close = 0x7f1205ac;
    public static final int iconf_content_tips = 0x7f1205ad;
    public static final int iconf_damai_logo = 0x7f1205ae;
    public static final int iconf_decorate_arrow_right = 0x7f1205af;
    public static final int iconf_delete_comment = 0x7f1205b0;
    public static final int iconf_derivatives = 0x7f1205b1;
    public static final int iconf_diamond = 0x7f1205b2;
    public static final int iconf_disabled = 0x7f1205b3;
    public static final int iconf_discover_film_detail = 0x7f1205b4;
    public static final int iconf_discover_share = 0x7f1205b5;
    public static final int iconf_discuss_subject = 0x7f1205b6;
    public static final int iconf_do_reply = 0x7f1205b7;
    public static final int iconf_do_write_comment = 0x7f1205b8;
    public static final int iconf_done = 0x7f1205b9;
    public static final int iconf_dont_support = 0x7f1205ba;
    public static final int iconf_down_arrow = 0x7f1205bb;
    /**
     * The _73 suffixed entries, such as iconf_down_arrow_73 at 0x7f1205bc, are distinct ids placed
     * right after their unsuffixed names. The suffix is part of the name, and a field referenced
     * without it resolves to a different string.
     */
    public static final int iconf_down_arrow_73 = 0x7f1205bc;
    public static final int iconf_easter_egg = 0x7f1205bd;
    public static final int iconf_easter_egg_arrow = 0x7f1205be;
    public static final int iconf_edit = 0x7f1205bf;
    public static final int iconf_edit_comment = 0x7f1205c0;
    public static final int iconf_edit_comment2 = 0x7f1205c1;
    public static final int iconf_empty_reply = 0x7f1205c2;
    public static final int iconf_enabled = 0x7f1205c3;
    public static final int iconf_endorse = 0x7f1205c4;
    public static final int iconf_error = 0x7f1205c5;
    public static final int iconf_exchanged = 0x7f1205c6;
    public static final int iconf_exclamation = 0x7f1205c7;
    public static final int iconf_extend = 0x7f1205c8;
    public static final int iconf_favor_cinema = 0x7f1205c9;
    public static final int iconf_festival_date = 0x7f1205ca;
    public static final int iconf_festival_schedule_delete = 0x7f1205cb;
    /**
     * The second kind of gap appears here. iconf_festival_schedule_delete is 0x7f1205cb, this
     * field is 0x7f1205cd, and iconf_filter is 0x7f1205cf, so entries 0x5cc and 0x5ce have no
     * field.
     */
    public static final int iconf_film_bg = 0x7f1205cd;
    public static final int iconf_filter = 0x7f1205cf;
    public static final int iconf_filter_selected = 0x7f1205d0;
    public static final int iconf_friend = 0x7f1205d1;
    public static final int iconf_genghuanjuzhao = 0x7f1205d2;
    public static final int iconf_gif_icon = 0x7f1205d3;
    public static final int iconf_girl = 0x7f1205d4;
    public static final int iconf_gou = 0x7f1205d5;
    public static final int iconf_have_done = 0x7f1205d6;
    public static final int iconf_hint = 0x7f1205d7;
    public static final int iconf_home_tab_cinema = 0x7f1205d8;
    public static final int iconf_home_tab_cinema_selected = 0x7f1205d9;
    public static final int iconf_home_tab_discovery = 0x7f1205da;
    public static final int iconf_home_tab_discovery_selected = 0x7f1205db;
    public static final int iconf_home_tab_film = 0x7f1205dc;
    public static final int iconf_home_tab_film_selected = 0x7f1205dd;
    public static final int iconf_home_tab_performance = 0x7f1205de;
    public static final int iconf_home_tab_performance_selected = 0x7f1205df;
    public static final int iconf_home_tab_profile = 0x7f1205e0;
    public static final int iconf_home_tab_profile_selected = 0x7f1205e1;
    public static final int iconf_info = 0x7f1205e2;
    public static final int iconf_invalid = 0x7f1205e3;
    public static final int iconf_is_add_favor = 0x7f1205e4;
    public static final int iconf_jianshao = 0x7f1205e5;
    public static final int iconf_large = 0x7f1205e6;
    public static final int iconf_left_arrow_bold = 0x7f1205e7;
    public static final int iconf_live_show = 0x7f1205e8;
    public static final int iconf_loc_info = 0x7f1205e9;
    public static final int iconf_loc_info2 = 0x7f1205ea;
    public static final int iconf_locate = 0x7f1205eb;
    public static final int iconf_long_video_brightness = 0x7f1205ec;
    public static final int iconf_long_video_film_detail_entry = 0x7f1205ed;
    public static final int iconf_long_video_full_screen = 0x7f1205ee;
    public static final int iconf_long_video_next = 0x7f1205ef;
    public static final int iconf_long_video_pause = 0x7f1205f0;
    public static final int iconf_long_video_play = 0x7f1205f1;
    public static final int iconf_long_video_try_see_again_icon = 0x7f1205f2;
    public static final int iconf_long_video_try_see_again_text = 0x7f1205f3;
    public static final int iconf_long_video_un_full_screen = 0x7f1205f4;
    public static final int iconf_long_video_volume = 0x7f1205f5;
    public static final int iconf_long_video_volume_silence = 0x7f1205f6;
    public static final int iconf_machine_tip = 0x7f1205f7;
    public static final int iconf_mall = 0x7f1205f8;
    public static final int iconf_map = 0x7f1205f9;
    /**
     * iconf_map2 (0x7f1205fa) sorts directly after iconf_map (0x7f1205f9), and iconf_phone2 and
     * iconf_phone3 follow iconf_phone the same way. The digit is part of the name, so each
     * numbered variant is its own entry.
     */
    public static final int iconf_map2 = 0x7f1205fa;
    public static final int iconf_member_tag = 0x7f1205fb;
    public static final int iconf_member_xp = 0x7f1205fc;
    public static final int iconf_messages = 0x7f1205fd;
    public static final int iconf_miracast_icon = 0x7f1205fe;
    public static final int iconf_miracast_wifi_connected = 0x7f1205ff;
    public static final int iconf_miracast_wifi_disconnected = 0x7f120600;
    public static final int iconf_morning = 0x7f120601;
    public static final int iconf_muted = 0x7f120602;
    public static final int iconf_my_coupons = 0x7f120603;
    public static final int iconf_my_coupons_new = 0x7f120604;
    public static final int iconf_my_tickets = 0x7f120605;
    public static final int iconf_my_tickets_new = 0x7f120606;
    public static final int iconf_nearby = 0x7f120607;
    public static final int iconf_next_video = 0x7f120608;
    public static final int iconf_night = 0x7f120609;
    public static final int iconf_no_discuss = 0x7f12060a;
    public static final int iconf_notice = 0x7f12060b;
    public static final int iconf_off_muted = 0x7f12060c;
    public static final int iconf_off_single_close = 0x7f12060d;
    public static final int iconf_off_single_dialog_close = 0x7f12060e;
    public static final int iconf_overdue = 0x7f12060f;
    public static final int iconf_personal_setting_icon = 0x7f120610;
    public static final int iconf_phone = 0x7f120611;
    public static final int iconf_phone2 = 0x7f120612;
    public static final int iconf_phone3 = 0x7f120613;
    public static final int iconf_phone_book = 0x7f120614;
    public static final int iconf_play = 0x7f120615;
    public static final int iconf_portrait_video_add_favor = 0x7f120616;
    public static final int iconf_portrait_video_comment = 0x7f120617;
    public static final int iconf_portrait_video_open_index = 0x7f120618;
    public static final int iconf_portrait_video_open_index_arrow = 0x7f120619;
    public static final int iconf_portrait_video_share = 0x7f12061a;
    public static final int iconf_question_mark = 0x7f12061b;
    public static final int iconf_rank_watched_down = 0x7f12061c;
    public static final int iconf_rank_watched_hold = 0x7f12061d;
    public static final int iconf_rank_watched_icon = 0x7f12061e;
    public static final int iconf_rank_watched_up = 0x7f12061f;
    public static final int iconf_refresh = 0x7f120620;
    public static final int iconf_refund = 0x7f120621;
    public static final int iconf_refund_step_1 = 0x7f120622;
    public static final int iconf_refund_step_2 = 0x7f120623;
    public static final int iconf_refund_step_3 = 0x7f120624;
    public static final int iconf_refund_step_4 = 0x7f120625;
    public static final int iconf_refunded = 0x7f120626;
    public static final int iconf_refunded_fail = 0x7f120627;
    public static final int iconf_refunding = 0x7f120628;
    public static final int iconf_replay = 0x7f120629;
    public static final int iconf_report = 0x7f12062a;
    public static final int iconf_right_arrow = 0x7f12062b;
    public static final int iconf_right_arrow_73 = 0x7f12062c;
    public static final int iconf_right_arrow_bold = 0x7f12062d;
    public static final int iconf_riqian = 0x7f12062e;
    public static final int iconf_round_check_fill = 0x7f12062f;
    public static final int iconf_round_close = 0x7f120630;
    public static final int iconf_route = 0x7f120631;
    public static final int iconf_route_bus = 0x7f120632;
    public static final int iconf_route_drive = 0x7f120633;
    public static final int iconf_route_walk = 0x7f120634;
    public static final int iconf_scan = 0x7f120635;
    public static final int iconf_scan_flash = 0x7f120636;
    public static final int iconf_scan_img = 0x7f120637;
    public static final int iconf_schedule_close_broadcast = 0x7f120638;
    public static final int iconf_search = 0x7f120639;
    public static final int iconf_selected_no = 0x7f12063a;
    public static final int iconf_selected_yes = 0x7f12063b;
    public static final int iconf_share = 0x7f12063c;
    public static final int iconf_share_comment = 0x7f12063d;
    public static final int iconf_showing_hot = 0x7f12063e;
    public static final int iconf_shown = 0x7f12063f;
    public static final int iconf_small = 0x7f120640;
    public static final int iconf_snack = 0x7f120641;
    public static final int iconf_state_fail = 0x7f120642;
    public static final int iconf_state_success = 0x7f120643;
    public static final int iconf_station = 0x7f120644;
    public static final int iconf_subject_pound = 0x7f120645;
    public static final int iconf_success_fill = 0x7f120646;
    public static final int iconf_take_photo = 0x7f120647;
    public static final int iconf_template_arrow_down = 0x7f120648;
    public static final int iconf_template_checked = 0x7f120649;
    public static final int iconf_template_download = 0x7f12064a;
    public static final int iconf_template_download_arrow = 0x7f12064b;
    public static final int iconf_template_download_bg = 0x7f12064c;
    public static final int iconf_template_image = 0x7f12064d;
    public static final int iconf_template_preview_close = 0x7f12064e;
    public static final int iconf_template_refresh = 0x7f12064f;
    public static final int iconf_template_select = 0x7f120650;
    public static final int iconf_template_share = 0x7f120651;
    public static final int iconf_ticket_tip = 0x7f120652;
    public static final int iconf_time = 0x7f120653;
    public static final int iconf_titlebar_map = 0x7f120654;
    public static final int iconf_tuipiaowuyou = 0x7f120655;
    public static final int iconf_un_favor_cinema = 0x7f120656;
    public static final int iconf_up_arrow = 0x7f120657;
    public static final int iconf_up_arrow_73 = 0x7f120658;
    public static final int iconf_used = 0x7f120659;
    public static final int iconf_usersetting = 0x7f12065a;
    public static final int iconf_using = 0x7f12065b;
    public static final int iconf_valid_period = 0x7f12065c;
    public static final int iconf_vertical_video_film_info = 0x7f12065d;
    public static final int iconf_vertical_video_un_full_screen = 0x7f12065e;
    public static final int iconf_video = 0x7f12065f;
    public static final int iconf_video_play = 0x7f120660;
    public static final int iconf_vod_play = 0x7f120661;
    public static final int iconf_want = 0x7f120662;
    public static final int iconf_want_icon = 0x7f120663;
    public static final int iconf_want_watch = 0x7f120664;
    public static final int iconf_wanted = 0x7f120665;
    public static final int iconf_warning = 0x7f120666;
    public static final int iconf_watched = 0x7f120667;
    public static final int iconf_watched_icon = 0x7f120668;
    public static final int iconf_weibo = 0x7f120669;
    public static final int iconf_yianchu = 0x7f12066a;
    public static final int iconf_yianchu_new = 0x7f12066b;
    public static final int iconf_youku = 0x7f12066c;
    public static final int iconf_zengjia = 0x7f12066d;
    /**
     * Fields appear in byte order of their names, and the values rise in the same order.
     * Upper-case letters sort ahead of lower-case ones, so iconfont_Daohangguanbi18 through
     * iconfont_Zhuanzai16 (0x7f12066e to 0x7f120676) come before iconfont_a_bixinyoubangzhu2x at
     * 0x7f120677.
     */
    public static final int iconfont_Daohangguanbi18 = 0x7f12066e;
    public static final int iconfont_Dining = 0x7f12066f;
    public static final int iconfont_Fucengguanbi18 = 0x7f120670;
    public static final int iconfont_Gengduo18 = 0x7f120671;
    public static final int iconfont_Inprocessing = 0x7f120672;
    public static final int iconfont_Path = 0x7f120673;
    /**
     * iconfont_Path and iconfont_Path1 are distinct ids, 0x7f120673 and 0x7f120674. The shorter
     * name sorts first because it is a prefix of the longer one.
     */
    public static final int iconfont_Path1 = 0x7f120674;
    public static final int iconfont_Successfulpayment = 0x7f120675;
    public static final int iconfont_Zhuanzai16 = 0x7f120676;
    public static final int iconfont_a_bixinyoubangzhu2x = 0x7f120677;
    public static final int iconfont_a_huaban2x = 0x7f120678;
    public static final int iconfont_a_maizuoheyanguanli = 0x7f120679;
    public static final int iconfont_a_maizuoxiaoshouguanli = 0x7f12067a;
    public static final int iconfont_a_saomaxin = 0x7f12067b;
    public static final int iconfont_ahuaban2x = 0x7f12067c;
    public static final int iconfont_album = 0x7f12067d;
    public static final int iconfont_arrow_down = 0x7f12067e;
    public static final int iconfont_arrow_up = 0x7f12067f;
    /**
     * iconfont_back is 0x7f120680, entry 0x0680 or 1664. It belongs to the iconfont_ block and
     * keeps the same type byte 0x12 as every other field here.
     */
    public static final int iconfont_back = 0x7f120680;
    public static final int iconfont_bangzhuzhongxin24 = 0x7f120681;
    public static final int iconfont_banpingfenmian_24 = 0x7f120682;
    public static final int iconfont_baocuntupian32 = 0x7f120683;
    public static final int iconfont_bianji = 0x7f120684;
    public static final int iconfont_bianji16 = 0x7f120685;
    public static final int iconfont_bianji18 = 0x7f120686;
    public static final int iconfont_bianji24 = 0x7f120687;
    /**
     * iconfont_bianji_ comes after iconfont_bianji24 because '_' (0x5F) sorts after the digit '2'
     * (0x32). The trailing underscore is part of the name and must be kept wherever the field is
     * referenced.
     */
    public static final int iconfont_bianji_ = 0x7f120688;
    public static final int iconfont_biaoqian16 = 0x7f120689;
    public static final int iconfont_biaoqian_ = 0x7f12068a;
    public static final int iconfont_biaoqing32 = 0x7f12068b;
    public static final int iconfont_bofang22 = 0x7f12068c;
    public static final int iconfont_bofang32 = 0x7f12068d;
    /**
     * This is the last entry, 0x068e, which is 1678. Entries 1273 to 1678 span 406 numbers but
     * hold 399 fields. The seven numbers with no field are 0x4fd to 0x4ff, 0x501, 0x502, 0x5cc and
     * 0x5ce, so a table indexed by entry number would have holes at those places.
     */
    public static final int iconfont_butongzhi16 = 0x7f12068e;
}
