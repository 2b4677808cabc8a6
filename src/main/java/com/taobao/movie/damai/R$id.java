package com.taobao.movie.damai;

/**
 * Static integer constants for view identifiers of the R.id resource class.
 */
public final class R$id {
    /**
     * Each value follows the Android resource id layout: top byte 0x7f for the app package, next
     * byte 0x0a for the type shared by every constant in this class, and the low 16 bits as the
     * entry index. For 0x7f0a10b8 the entry is 0x10b8 = 4280, and the whole int is 2131366072.
     * Because the top byte is below 0x80, every value here is a positive int, so none can match
     * View.NO_ID (-1). These are compile-time constants, and javac copies them into every class
     * that reads them. Changing a value here without recompiling those classes leaves them holding
     * the old number. Values must stay distinct: two names with one value could not both appear as
     * case labels in a switch, and a view lookup could not tell them apart.
     */
    public static final int iv_comment_title=0x7f0a10b8;
    public static final int iv_comment_title2=0x7f0a10b9;
    public static final int iv_comment_title_left_icon=0x7f0a10ba;
    public static final int iv_comment_title_right_icon=0x7f0a10bb;
    public static final int iv_convert_status=0x7f0a10bc;
    /**
     * 0x7f0a10bd, which falls between iv_convert_status and this entry, has no name in this class.
     * Code must not assume that neighbouring constants differ by one.
     */
    public static final int iv_coupon_luck_bg=0x7f0a10be;
    public static final int iv_coupon_tip_tag=0x7f0a10bf;
    public static final int iv_delete=0x7f0a10c1;
    public static final int iv_discount=0x7f0a10c2;
    public static final int iv_dna_pic=0x7f0a10c3;
    public static final int iv_easter_egg=0x7f0a10c4;
    /**
     * The jump from 0x10c4 to 0x10cd leaves eight indices unnamed here. Stepping through ids by
     * arithmetic produces numbers that match no constant in this class.
     */
    public static final int iv_exchange_reminder_icon=0x7f0a10cd;
    public static final int iv_finger_imageView=0x7f0a10ce;
    public static final int iv_braletro_dialog_layout=0x7f0a10cf;
    public static final int iv_have_problem=0x7f0a10d2;
    public static final int iv_help=0x7f0a10d5;
    /**
     * This constant only names an id. findViewById with it returns null when the current view tree
     * holds no view carrying that id, so callers must handle null.
     */
    public static final int iv_icon=0x7f0a10d7;
    public static final int iv_icon_coupon_package=0x7f0a10d8;
    public static final int iv_identify=0x7f0a10da;
    public static final int iv_integral_coin=0x7f0a10dc;
    public static final int iv_jiantou=0x7f0a10dd;
    public static final int iv_left=0x7f0a10df;
    public static final int iv_line=0x7f0a10e0;
    public static final int iv_logo=0x7f0a10e1;
    public static final int iv_lottery_close_btn=0x7f0a10e2;
    public static final int iv_lottie_coupon_package=0x7f0a10e3;
    public static final int iv_luck_film_poster=0x7f0a10e4;
    public static final int iv_magic_comment_cover=0x7f0a10e5;
    public static final int iv_marketing_interaction_bg=0x7f0a10e7;
    public static final int iv_media_vod=0x7f0a10e9;
    public static final int iv_member_bg=0x7f0a10ea;
    public static final int iv_member_bg_gif=0x7f0a10eb;
    public static final int iv_member_container=0x7f0a10ec;
    public static final int iv_mini_toast=0x7f0a10f3;
    public static final int iv_more_images=0x7f0a10f4;
    public static final int iv_movie_image=0x7f0a10f5;
    public static final int iv_movie_image_first=0x7f0a10f6;
    public static final int iv_movie_image_first_fl=0x7f0a10f7;
    public static final int iv_movie_image_second=0x7f0a10f8;
    public static final int iv_movie_image_second_fl=0x7f0a10f9;
    public static final int iv_movie_image_third=0x7f0a10fa;
    public static final int iv_movie_image_third_fl=0x7f0a10fb;
    public static final int iv_movie_trailer_list=0x7f0a10fd;
    public static final int iv_notice=0x7f0a10fe;
    public static final int iv_pay=0x7f0a1101;
    public static final int iv_pay_icon=0x7f0a1102;
    public static final int iv_pay_sub_icon=0x7f0a1103;
    public static final int iv_pic=0x7f0a1104;
    public static final int iv_price=0x7f0a1108;
    public static final int iv_profile_header=0x7f0a1109;
    public static final int iv_project=0x7f0a110b;
    public static final int iv_project_price_promotion=0x7f0a110c;
    public static final int iv_project_price_promotion_inner=0x7f0a110d;
    public static final int iv_question_one=0x7f0a110e;
    public static final int iv_question_three=0x7f0a110f;
    public static final int iv_question_two=0x7f0a1110;
    public static final int iv_recommend_1=0x7f0a1112;
    public static final int iv_recommend_1_container=0x7f0a1113;
    public static final int iv_recommend_2=0x7f0a1114;
    public static final int iv_recommend_2_container=0x7f0a1115;
    public static final int iv_recommend_3=0x7f0a1116;
    public static final int iv_recommend_3_container=0x7f0a1117;
    public static final int iv_recommend_4=0x7f0a1118;
    public static final int iv_recommend_4_container=0x7f0a1119;
    public static final int iv_reward=0x7f0a111a;
    public static final int iv_ribbons=0x7f0a111b;
    public static final int iv_right=0x7f0a111c;
    public static final int iv_right_guide_enter=0x7f0a111d;
    public static final int iv_schedule_lucky_tag=0x7f0a111e;
    public static final int iv_schedule_tag_icon=0x7f0a111f;
    public static final int iv_score=0x7f0a1120;
    public static final int iv_settings_back=0x7f0a1121;
    public static final int iv_settings_right_btn=0x7f0a1122;
    public static final int iv_spring_dialog_content=0x7f0a1129;
    public static final int iv_spring_dialog_content_error=0x7f0a112a;
    public static final int iv_symbol=0x7f0a1130;
    public static final int iv_tabindicator=0x7f0a1131;
    public static final int iv_tag_name_prefix=0x7f0a1132;
    public static final int iv_ticket_tip=0x7f0a1136;
    public static final int iv_tips_icon=0x7f0a1137;
    public static final int iv_tpl=0x7f0a1139;
    public static final int iv_triangle=0x7f0a113a;
    public static final int iv_vip=0x7f0a113e;
    public static final int iv_wanted_normal_atmosphere=0x7f0a113f;
    public static final int iv_watching_tip=0x7f0a1143;
    /**
     * Values keep rising across the change of prefix from iv_ to join_ (0x1143 to 0x1146).
     * Throughout the file the numeric order follows the byte-wise order of the names.
     */
    public static final int join_layout=0x7f0a1146;
    public static final int join_tv=0x7f0a1147;
    public static final int jumpToEnd=0x7f0a1148;
    public static final int jumpToStart=0x7f0a1149;
    public static final int key=0x7f0a114a;
    public static final int key_123=0x7f0a114b;
    public static final int key_ABC=0x7f0a114c;
    public static final int key_bottom=0x7f0a114d;
    public static final int key_del1=0x7f0a114e;
    public static final int key_enter=0x7f0a114f;
    public static final int key_fake=0x7f0a1150;
    public static final int key_space=0x7f0a1151;
    public static final int keyboard_container=0x7f0a1153;
    public static final int keyboard_layout=0x7f0a1154;
    /**
     * Digits sort before letters, so l1s1 through l4s1 take 0x1155 to 0x1161, between
     * keyboard_layout and label.
     */
    public static final int l1s1=0x7f0a1155;
    public static final int l1s2=0x7f0a1156;
    public static final int l1s3=0x7f0a1157;
    public static final int l1s4=0x7f0a1158;
    public static final int l1s5=0x7f0a1159;
    public static final int l1s6=0x7f0a115a;
    public static final int l2s1=0x7f0a115b;
    public static final int l2s2=0x7f0a115c;
    public static final int l2s3=0x7f0a115d;
    public static final int l2s4=0x7f0a115e;
    public static final int l2s5=0x7f0a115f;
    public static final int l3s1=0x7f0a1160;
    public static final int l4s1=0x7f0a1161;
    public static final int label=0x7f0a1165;
    public static final int label_icon=0x7f0a1167;
    public static final int label_item=0x7f0a1168;
    public static final int label_zone=0x7f0a1169;
    public static final int labeled=0x7f0a116a;
    public static final int language_arrow=0x7f0a116b;
    public static final int language_more_txt=0x7f0a116c;
    public static final int last_padding=0x7f0a116d;
    public static final int last_select_day=0x7f0a116e;
    public static final int last_select_day_ignore_current=0x7f0a116f;
    public static final int last_visited_icon=0x7f0a1170;
    public static final int lay_sex_sel=0x7f0a1172;
    public static final int layer_close=0x7f0a1173;
    public static final int layer_subtitle=0x7f0a1174;
    public static final int layer_subtitle_fake=0x7f0a1175;
    public static final int layer_title=0x7f0a1176;
    public static final int layermanager_canvas_innerview_id=0x7f0a1177;
    public static final int layermanager_penetrate_webview_container_id=0x7f0a1178;
    public static final int layermanager_viewmodel_page_id=0x7f0a1179;
    public static final int layermanager_viewmodel_view_id=0x7f0a117a;
    /**
     * A name that is a prefix of others, such as layout, sorts before all of them. That gives it
     * the lowest value of its group, 0x117b.
     */
    public static final int layout=0x7f0a117b;
    public static final int layout1=0x7f0a117c;
    public static final int layout2=0x7f0a117d;
    /**
     * Upper-case letters sort before the underscore in byte order. That is why layoutFrame
     * (0x1183) and layoutMorePic (0x1188) come ahead of layout_action (0x118e), even though all
     * three share the layout prefix.
     */
    public static final int layoutFrame=0x7f0a1183;
    public static final int layoutMorePic=0x7f0a1188;
    public static final int layout_action=0x7f0a118e;
    public static final int layout_address_content=0x7f0a118f;
    public static final int layout_address_main=0x7f0a1190;
    public static final int layout_bg=0x7f0a1196;
    public static final int layout_bottom=0x7f0a1197;
    public static final int layout_bottom_buy_tip=0x7f0a1198;
    public static final int layout_bottom_discount_tip=0x7f0a1199;
    public static final int layout_calendar=0x7f0a119b;
    public static final int layout_cinema_price=0x7f0a119f;
    public static final int layout_cinema_price_container=0x7f0a11a0;
    public static final int layout_comment_container=0x7f0a11a1;
    public static final int layout_comment_film_associate=0x7f0a11a2;
    public static final int layout_connection=0x7f0a11a5;
    public static final int layout_consignee_info=0x7f0a11a6;
    public static final int layout_container=0x7f0a11a7;
    public static final int layout_content=0x7f0a11a8;
    public static final int layout_date=0x7f0a11ac;
    public static final int layout_date_title=0x7f0a11ad;
    public static final int layout_day=0x7f0a11ae;
    public static final int layout_desc=0x7f0a11af;
    public static final int layout_diagnosis=0x7f0a11b0;
    public static final int layout_diagnosis_result=0x7f0a11b1;
    public static final int layout_dialog=0x7f0a11b2;
    public static final int layout_discount=0x7f0a11b3;
    public static final int layout_fourdate=0x7f0a11b6;
    public static final int layout_guding=0x7f0a11b7;
    public static final int layout_hall_tip=0x7f0a11b8;
    public static final int layout_header=0x7f0a11b9;
    public static final int layout_heat_icon=0x7f0a11ba;
    public static final int layout_heat_list=0x7f0a11bb;
    public static final int layout_info=0x7f0a11bd;
    public static final int layout_ipvuv=0x7f0a11be;
    public static final int layout_irc=0x7f0a11bf;
    public static final int layout_left=0x7f0a11c0;
    public static final int layout_main=0x7f0a11c2;
    public static final int layout_movie_want_remark=0x7f0a11c3;
    public static final int layout_null=0x7f0a11c6;
    public static final int layout_num=0x7f0a11c7;
    public static final int layout_num_top=0x7f0a11c8;
    public static final int layout_order_delivery_info=0x7f0a11c9;
    public static final int layout_pay_freight=0x7f0a11ca;
    public static final int layout_perform_view=0x7f0a11cb;
    public static final int layout_permission=0x7f0a11cc;
    public static final int layout_poster=0x7f0a11cf;
    public static final int layout_price=0x7f0a11d0;
    public static final int layout_price_detail=0x7f0a11d1;
    public static final int layout_project_tag=0x7f0a11d4;
    public static final int layout_proxy=0x7f0a11d5;
    public static final int layout_rating=0x7f0a11d8;
    public static final int layout_refresh=0x7f0a11d9;
    public static final int layout_register=0x7f0a11da;
    public static final int layout_score=0x7f0a11dd;
    public static final int layout_score_content=0x7f0a11de;
    public static final int layout_score_postfix=0x7f0a11df;
    /**
     * The name is used exactly as spelled. Any reference through R.id must match it character for
     * character, or the build fails.
     */
    public static final int layout_score_preifx=0x7f0a11e0;
    public static final int layout_score_tip=0x7f0a11e1;
    public static final int layout_scroll=0x7f0a11e2;
    public static final int layout_search_input=0x7f0a11e3;
    public static final int layout_seat=0x7f0a11e4;
    public static final int layout_seat_img=0x7f0a11e5;
    public static final int layout_seat_parent=0x7f0a11e6;
    public static final int layout_see_heat=0x7f0a11e7;
    public static final int layout_server=0x7f0a11e8;
    public static final int layout_settings_multi_path=0x7f0a11e9;
    public static final int layout_settings_multi_quic=0x7f0a11ea;
    public static final int layout_settings_tool_bar=0x7f0a11eb;
    public static final int layout_signal=0x7f0a11ed;
    public static final int layout_simple_date=0x7f0a11ee;
    public static final int layout_simple_day=0x7f0a11ef;
    public static final int layout_sku=0x7f0a11f0;
    public static final int layout_sku_num_ll=0x7f0a11f1;
    public static final int layout_start_bg=0x7f0a11f3;
    public static final int layout_step=0x7f0a11f4;
    public static final int layout_step_detail=0x7f0a11f5;
    public static final int layout_sticky=0x7f0a11f6;
    public static final int layout_subtitle=0x7f0a11f8;
    public static final int layout_tag=0x7f0a11fa;
    public static final int layout_tag_container=0x7f0a11fb;
    public static final int layout_tag_img=0x7f0a11fc;
    public static final int layout_tag_promotion=0x7f0a11fd;
    public static final int layout_tag_righttop=0x7f0a11fe;
    public static final int layout_tag_shape_combine_layout=0x7f0a11ff;
    public static final int layout_tag_shape_post_v=0x7f0a1200;
    public static final int layout_tag_shape_prefix_v=0x7f0a1201;
    public static final int layout_tag_text=0x7f0a1202;
    public static final int layout_tag_vip=0x7f0a1203;
    public static final int layout_tag_vip_des=0x7f0a1204;
    public static final int layout_text_input=0x7f0a1208;
    public static final int layout_title=0x7f0a1209;
    public static final int layout_top=0x7f0a120b;
    public static final int layout_top_normal=0x7f0a120c;
    public static final int layout_top_see=0x7f0a120d;
    public static final int layout_video_and_pic=0x7f0a1210;
    public static final int layout_xin=0x7f0a1213;
    public static final int leading_role=0x7f0a1215;
    /**
     * left (0x1216) sorts ahead of leftBottom, leftCenter, leftToRight and leftTop, which in turn
     * come before left_area (0x121b). The camel-case names sit between the bare word and the
     * underscore forms.
     */
    public static final int left=0x7f0a1216;
    public static final int leftBottom=0x7f0a1217;
    public static final int leftCenter=0x7f0a1218;
    public static final int leftToRight=0x7f0a1219;
    public static final int leftTop=0x7f0a121a;
    public static final int left_area=0x7f0a121b;
    public static final int left_back=0x7f0a121d;
    public static final int left_circle=0x7f0a121e;
    public static final int left_icon=0x7f0a121f;
    public static final int left_of_port_view=0x7f0a1221;
    public static final int left_switch_container=0x7f0a1223;
    public static final int left_text_container=0x7f0a1225;
    public static final int left_text_title=0x7f0a1226;
    public static final int left_view=0x7f0a1227;
    public static final int letterText=0x7f0a1229;
    public static final int light=0x7f0a122a;
    public static final int like=0x7f0a122b;
    public static final int like_icon=0x7f0a122c;
    public static final int like_lay=0x7f0a122d;
    public static final int like_lottie=0x7f0a122e;
    public static final int lin_refresh_layout=0x7f0a122f;
    public static final int lin_simple_date=0x7f0a1230;
    public static final int line=0x7f0a1231;
    public static final int line1=0x7f0a1232;
    public static final int line1_container=0x7f0a1233;
    public static final int line2_container=0x7f0a1235;
    public static final int line2_text=0x7f0a1236;
    public static final int line3=0x7f0a1237;
    public static final int line3_text=0x7f0a1238;
    public static final int line3_text_unit=0x7f0a1239;
    public static final int line_page_indicator=0x7f0a123f;
    public static final int line_title=0x7f0a1240;
    public static final int line_view=0x7f0a1242;
    public static final int line_waitting_inner=0x7f0a1243;
    /**
     * linear (0x1245), linearLayout (0x1246) and linearLayout1 to linearLayout5 (0x1247 to 0x124b)
     * are contiguous. liner_finger_page follows at 0x124c because "linea" sorts before "liner".
     */
    public static final int linear=0x7f0a1245;
    public static final int linearLayout=0x7f0a1246;
    public static final int linearLayout1=0x7f0a1247;
    public static final int linearLayout2=0x7f0a1248;
    public static final int linearLayout3=0x7f0a1249;
    public static final int linearLayout4=0x7f0a124a;
    public static final int linearLayout5=0x7f0a124b;
    public static final int liner_finger_page=0x7f0a124c;
    public static final int listMode=0x7f0a124d;
    public static final int listView=0x7f0a124e;
    public static final int list_bg=0x7f0a124f;
    public static final int list_item=0x7f0a1252;
    public static final int list_root=0x7f0a1254;
    public static final int listview_refresh=0x7f0a1257;
    public static final int live_brand_bg_pic=0x7f0a1258;
    public static final int live_brand_container=0x7f0a1259;
    public static final int live_brand_info=0x7f0a125a;
    public static final int live_brand_info_container=0x7f0a125b;
    public static final int live_brand_name=0x7f0a125c;
    public static final int live_brand_performanceCount=0x7f0a125d;
    public static final int live_brand_pic=0x7f0a125e;
    public static final int live_brand_price=0x7f0a125f;
    public static final int live_brand_price_container=0x7f0a1260;
    public static final int live_card_all=0x7f0a1261;
    public static final int live_card_all_icon=0x7f0a1262;
    public static final int live_card_bg_pic=0x7f0a1263;
    public static final int live_card_flag=0x7f0a1264;
    public static final int live_card_go_to_all=0x7f0a1265;
    public static final int live_card_info=0x7f0a1266;
    public static final int live_card_name=0x7f0a1267;
    public static final int live_icon=0x7f0a1268;
    public static final int live_remind_avatar_img=0x7f0a1269;
    public static final int live_remind_title_tv=0x7f0a126a;
    public static final int live_remind_vertical_flipper=0x7f0a126b;
    public static final int live_venue_bg_pic=0x7f0a126c;
    public static final int live_venue_container=0x7f0a126d;
    public static final int live_venue_info=0x7f0a126e;
    public static final int live_venue_info_container=0x7f0a126f;
    public static final int live_venue_name=0x7f0a1270;
    public static final int live_venue_performanceCount=0x7f0a1271;
    public static final int live_venue_pic=0x7f0a1272;
    public static final int live_venue_price=0x7f0a1273;
    public static final int live_venue_price_container=0x7f0a1274;
    /**
     * ll (0x1275) is a bare two-letter name and has its own value. It is distinct from every ll_
     * constant after it.
     */
    public static final int ll=0x7f0a1275;
    /**
     * llContent and llSearchTag come before ll_2_part_container for the same byte-order reason:
     * 'C' and 'S' sort below '_'.
     */
    public static final int llContent=0x7f0a1276;
    public static final int llSearchTag=0x7f0a1277;
    public static final int ll_2_part_container=0x7f0a1278;
    public static final int ll_add=0x7f0a1279;
    public static final int ll_address_and_distance=0x7f0a127b;
    public static final int ll_amount=0x7f0a127e;
    public static final int ll_banner_count=0x7f0a1280;
    public static final int ll_banners=0x7f0a1281;
    public static final int ll_bio_content=0x7f0a1282;
    public static final int ll_block_card_select_area=0x7f0a1283;
    public static final int ll_block_card_select_icons=0x7f0a1284;
    public static final int ll_bottom=0x7f0a1285;
    public static final int ll_bottom_container=0x7f0a1286;
    public static final int ll_bottom_content=0x7f0a1287;
    public static final int ll_bottom_coupon_package=0x7f0a1288;
    public static final int ll_boxing_office_rank=0x7f0a128a;
    public static final int ll_call_phone=0x7f0a128b;
    public static final int ll_camera_root=0x7f0a128c;
    public static final int ll_card_note_proj=0x7f0a128d;
    public static final int ll_card_note_proj_img=0x7f0a128e;
    public static final int ll_card_note_proj_name=0x7f0a128f;
    public static final int ll_card_note_proj_score=0x7f0a1290;
    public static final int ll_card_num=0x7f0a1291;
    public static final int ll_card_type=0x7f0a1292;
    public static final int ll_center=0x7f0a1293;
    public static final int ll_center_content=0x7f0a1294;
    public static final int ll_cert_layout=0x7f0a1295;
    public static final int ll_city_tour=0x7f0a1296;
    public static final int ll_comment_banner=0x7f0a1299;
    public static final int ll_concert_info=0x7f0a129a;
    public static final int ll_concert_price=0x7f0a129b;
    public static final int ll_console_windowbar=0x7f0a129c;
    public static final int ll_container=0x7f0a129d;
    public static final int ll_content=0x7f0a129e;
    public static final int ll_cost=0x7f0a129f;
    public static final int ll_coupon_detail=0x7f0a12a0;
    public static final int ll_coupon_item=0x7f0a12a1;
    public static final int ll_coupon_parent=0x7f0a12a2;
    public static final int ll_coupon_price=0x7f0a12a3;
    public static final int ll_coupon_rule=0x7f0a12a4;
    public static final int ll_coupon_unused_reson=0x7f0a12a5;
    public static final int ll_coupons=0x7f0a12a6;
    public static final int ll_deep_article=0x7f0a12a8;
    public static final int ll_delete=0x7f0a12a9;
    public static final int ll_discount_integral=0x7f0a12ab;
    public static final int ll_discount_stock=0x7f0a12ac;
    public static final int ll_dna=0x7f0a12ad;
    public static final int ll_draw_btn=0x7f0a12ae;
    public static final int ll_edit_comment=0x7f0a12af;
    public static final int ll_empty_root=0x7f0a12b0;
    public static final int ll_exchange_reminder=0x7f0a12b1;
    public static final int ll_expend=0x7f0a12b2;
    public static final int ll_feed_hot_title=0x7f0a12b3;
    public static final int ll_feed_praise_layout=0x7f0a12b4;
    public static final int ll_feedback=0x7f0a12b5;
    public static final int ll_film_detail_comment_count=0x7f0a12b6;
    public static final int ll_film_profile_item=0x7f0a12b8;
    public static final int ll_follow=0x7f0a12bb;
    public static final int ll_group_coupon_container=0x7f0a12bd;
    public static final int ll_group_coupon_title=0x7f0a12be;
    public static final int ll_highlight=0x7f0a12bf;
    public static final int ll_hkmo_cinema_price=0x7f0a12c0;
    public static final int ll_homepage_item_bottom_left_artist=0x7f0a12c1;
    public static final int ll_homepage_show_container_combine=0x7f0a12c2;
    public static final int ll_homepage_show_container_combine_entrance=0x7f0a12c3;
    public static final int ll_images=0x7f0a12c6;
    public static final int ll_initial=0x7f0a12c8;
    public static final int ll_integral=0x7f0a12c9;
    public static final int ll_integral_convert=0x7f0a12ca;
    public static final int ll_integral_value=0x7f0a12cb;
    public static final int ll_key_area=0x7f0a12cc;
    public static final int ll_lose=0x7f0a12cd;
    public static final int ll_lose_logo=0x7f0a12ce;
    public static final int ll_member_auth_layout=0x7f0a12d1;
    public static final int ll_member_auth_protocol=0x7f0a12d2;
    public static final int ll_member_auth_protocol_instruction=0x7f0a12d3;
    public static final int ll_member_auth_title=0x7f0a12d4;
    public static final int ll_more=0x7f0a12d6;
    public static final int ll_more_tour=0x7f0a12d7;
    public static final int ll_more_tour_line=0x7f0a12d8;
    public static final int ll_name=0x7f0a12da;
    public static final int ll_not_use_coupon_container=0x7f0a12dc;
    public static final int ll_not_use_expand=0x7f0a12dd;
    public static final int ll_notice=0x7f0a12de;
    public static final int ll_notice_expand=0x7f0a12df;
    public static final int ll_open_card_parent=0x7f0a12e1;
    public static final int ll_order_address=0x7f0a12e2;
    public static final int ll_order_btn=0x7f0a12e3;
    public static final int ll_page=0x7f0a12e4;
    public static final int ll_parent=0x7f0a12e5;
    public static final int ll_parent_title=0x7f0a12e6;
    public static final int ll_pay_info=0x7f0a12e9;
    public static final int ll_pay_type=0x7f0a12ea;
    public static final int ll_payment_details=0x7f0a12eb;
    public static final int ll_perform_item=0x7f0a12ec;
    public static final int ll_phone_zone=0x7f0a12ee;
    public static final int ll_pickup_name=0x7f0a12ef;
    public static final int ll_popup=0x7f0a12f3;
    public static final int ll_popup_detail=0x7f0a12f4;
    public static final int ll_price=0x7f0a12f7;
    public static final int ll_profit_type=0x7f0a12f9;
    public static final int ll_project_right=0x7f0a12fa;
    public static final int ll_promotion=0x7f0a12fb;
    public static final int ll_promotion_excel_layout=0x7f0a12fc;
    public static final int ll_red_packet=0x7f0a12ff;
    public static final int ll_renewal_number=0x7f0a1301;
    public static final int ll_reserve=0x7f0a1302;
    public static final int ll_reserve_time=0x7f0a1303;
    public static final int ll_reset_attendees_layout=0x7f0a1304;
    public static final int ll_root=0x7f0a1306;
    public static final int ll_sale=0x7f0a1308;
    public static final int ll_score=0x7f0a130a;
    public static final int ll_score_follow=0x7f0a130b;
    public static final int ll_search_bottom_div=0x7f0a130c;
    public static final int ll_search_item=0x7f0a130d;
    public static final int ll_senior_vip_integral=0x7f0a130f;
    public static final int ll_show_all=0x7f0a1312;
    public static final int ll_show_time=0x7f0a1313;
    public static final int ll_spring_dialog_button=0x7f0a1316;
    public static final int ll_spring_open_card_content=0x7f0a1317;
    public static final int ll_spring_open_card_dialog_tip=0x7f0a1318;
    public static final int ll_step1=0x7f0a1319;
    public static final int ll_step2=0x7f0a131a;
    public static final int ll_step3=0x7f0a131b;
    public static final int ll_subscibe_bg=0x7f0a131d;
    public static final int ll_tabs=0x7f0a1320;
    public static final int ll_text_content=0x7f0a1322;
    public static final int ll_tiaopiaopiao_tip=0x7f0a1324;
    public static final int ll_ticket_detail=0x7f0a1325;
    public static final int ll_ticket_info=0x7f0a1326;
    public static final int ll_timer=0x7f0a132a;
    public static final int ll_tips_container=0x7f0a132b;
    public static final int ll_title=0x7f0a132c;
    public static final int ll_title_bar=0x7f0a132d;
    public static final int ll_title_bottom=0x7f0a132e;
    public static final int ll_titlebar_login=0x7f0a1330;
    public static final int ll_tm_right_profit_layout=0x7f0a1331;
    public static final int ll_top=0x7f0a1332;
    public static final int ll_top_container=0x7f0a1333;
    public static final int ll_tour=0x7f0a1335;
    public static final int ll_transpant=0x7f0a1336;
    public static final int ll_video=0x7f0a1338;
    public static final int ll_video_tag=0x7f0a133b;
    public static final int ll_view_container=0x7f0a133c;
    public static final int ll_view_root=0x7f0a133d;
    public static final int ll_vip_item=0x7f0a133e;
    public static final int ll_voice=0x7f0a133f;
    public static final int ll_week=0x7f0a1341;
    public static final int load_more_layout=0x7f0a1345;
    public static final int loadingView=0x7f0a1346;
    public static final int loading_des=0x7f0a1348;
    public static final int loading_item=0x7f0a134a;
    public static final int loading_view=0x7f0a134c;
    public static final int location=0x7f0a134e;
    public static final int location_container=0x7f0a134f;
    public static final int location_tip_pop_action_btn=0x7f0a1350;
    public static final int location_tip_pop_action_close=0x7f0a1351;
    public static final int location_tip_pop_content=0x7f0a1352;
    public static final int location_tip_pop_content_block=0x7f0a1353;
    public static final int location_tip_pop_content_des=0x7f0a1354;
    public static final int location_tip_pop_content_title=0x7f0a1355;
    /**
     * The last value is 0x7f0a1356. The span from 0x7f0a10b8 covers 0x29e + 1 = 671 indices,
     * against the 472 constants declared here. That leaves 199 indices in that range with no name
     * in this class.
     */
    public static final int location_tip_pop_img_arrow=0x7f0a1356;
}
