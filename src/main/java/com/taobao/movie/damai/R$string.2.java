package com.taobao.movie.damai;

// This file is an excerpt of the larger R$string class. It declares a contiguous block of
// string resource identifiers, from the face detection prompts through the hms messages.
public final class R$string {

    /**
     * These ids are generated to match the string resources by name, so edit the resource, not
     * these values. Each value follows the Android layout 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. Worked example: 0x7f120342 splits into package 0x7f, type 0x12
     * (string in this table) and entry 0x0342, which is 834. Every field is static final with a
     * literal initializer, so javac inlines the number into each class that reads it. A class
     * compiled against an older value keeps that older number until it is recompiled. The same
     * rule lets these fields serve as switch case labels. All values are nonzero and below
     * 0x80000000, so each one is a positive int and never equals 0, which Android treats as "no
     * resource".
     */
    public final static int face_detect_toast_action_too_small=0x7f120342;
    public final static int face_detect_toast_face_light=0x7f120343;
    public final static int face_detect_toast_no_dectect_action=0x7f120344;
    public final static int face_detect_toast_not_in_region=0x7f120345;
    public final static int face_detect_toast_pitch_angle_not_suitable=0x7f120346;
    public final static int face_detect_toast_raise_phone=0x7f120347;
    public final static int face_detect_toast_too_close=0x7f120348;
    public final static int face_detect_toast_too_dark=0x7f120349;
    public final static int face_detect_toast_too_far=0x7f12034a;
    public final static int face_detect_toast_too_shake=0x7f12034b;
    /**
     * Constant names must match the resource names character for character. Runtime lookups by
     * name, such as Resources.getIdentifier, therefore need exactly the spelling written here.
     * Renaming a constant without renaming the resource breaks the build wherever R$string is
     * regenerated.
     */
    public final static int face_detect_token_expired_or_invalid=0x7f12034c;
    public final static int face_detect_token_repeate_submit=0x7f12034d;
    public final static int face_detect_top_back_text=0x7f12034e;
    public final static int face_detect_unkonwn_error=0x7f12034f;
    public final static int face_detect_upload_process_text=0x7f120350;
    public final static int face_detect_uploading=0x7f120351;
    public final static int face_detect_verify_not_match=0x7f120352;
    public final static int face_detect_verify_not_pass=0x7f120353;
    public final static int face_detect_windows_close=0x7f120354;
    public final static int face_dialog_exit_button_cancel=0x7f120355;
    public final static int face_dialog_exit_button_confirm=0x7f120356;
    public final static int face_dialog_exit_message=0x7f120357;
    public final static int face_failed_pwd_tip=0x7f120358;
    public final static int face_guide_click_start_verify=0x7f120359;
    public final static int face_guide_face_no_other_usage=0x7f12035a;
    public final static int face_guide_face_small_tip=0x7f12035b;
    public final static int face_guide_not_install=0x7f12035c;
    public final static int face_guide_please=0x7f12035d;
    public final static int face_guide_print=0x7f12035e;
    public final static int face_guide_self_operation=0x7f12035f;
    public final static int face_init_activating=0x7f120360;
    public final static int face_init_activating_warning=0x7f120361;
    public final static int face_init_net_connecting_error=0x7f120362;
    public final static int face_init_progress=0x7f120363;
    public final static int face_liveness_action_fail=0x7f120364;
    public final static int face_liveness_action_fail_msg=0x7f120365;
    public final static int face_liveness_action_fail_msg_timeout=0x7f120366;
    public final static int face_liveness_action_fail_tip_action_wrong=0x7f120367;
    public final static int face_liveness_action_fail_tip_common=0x7f120368;
    public final static int face_liveness_action_fail_tip_face_error=0x7f120369;
    public final static int face_liveness_action_fail_tip_occlusion=0x7f12036a;
    public final static int face_liveness_adjust_fail=0x7f12036b;
    public final static int face_liveness_adjust_fail_msg=0x7f12036c;
    public final static int face_liveness_business_reach_retry_threshold_1=0x7f12036d;
    public final static int face_liveness_env_too_bright=0x7f12036e;
    public final static int face_liveness_file_upload_fail=0x7f12036f;
    public final static int face_liveness_nav_button_text=0x7f120370;
    public final static int face_liveness_nav_hint_text=0x7f120371;
    public final static int face_liveness_nav_tip_text=0x7f120372;
    public final static int face_liveness_nav_title=0x7f120373;
    public final static int face_liveness_ok=0x7f120374;
    public final static int face_liveness_reach_retry_threshold=0x7f120375;
    public final static int face_liveness_recognize_fail=0x7f120376;
    public final static int face_liveness_recognize_fail_hint=0x7f120377;
    public final static int face_liveness_recognize_fail_msg=0x7f120378;
    public final static int face_liveness_recognize_fail_once_submitted=0x7f120379;
    public final static int face_liveness_remote_loading_fail=0x7f12037a;
    public final static int face_liveness_retry=0x7f12037b;
    public final static int face_liveness_success=0x7f12037c;
    public final static int face_liveness_upload_fail=0x7f12037d;
    public final static int face_liveness_upload_fail_msg=0x7f12037e;
    public final static int face_login_open=0x7f12037f;
    public final static int face_nav_btn_video=0x7f120380;
    public final static int face_no_permission_pwd_tip=0x7f120381;
    public final static int face_password=0x7f120382;
    public final static int face_proto=0x7f120383;
    public final static int face_really_wanna_leave=0x7f120384;
    public final static int face_res_error_confirm=0x7f120385;
    public final static int face_res_net_error=0x7f120386;
    public final static int face_skip=0x7f120387;
    public final static int face_system_block=0x7f120388;
    public final static int face_try_again_title=0x7f120389;
    public final static int faceverify_realname_auth_cardid_hint=0x7f12038a;
    public final static int faceverify_realname_auth_name_hint=0x7f12038b;
    public final static int faceverify_realname_title=0x7f12038c;
    public final static int fail_liveness_exception=0x7f12038d;
    public final static int fail_liveness_failed=0x7f12038e;
    public final static int fail_liveness_limited=0x7f12038f;
    public final static int fail_upload_error_msg=0x7f120390;
    public final static int fans_list_empty=0x7f120391;
    /**
     * Numbering jumps here from 0x7f120391 to 0x7f120394. Ids are entry indices, not a dense
     * counter, so no code may derive one id from its neighbour by adding one.
     */
    public final static int feed_film_card_total_film=0x7f120394;
    /**
     * The five ids run consecutively from 0x7f120395 to 0x7f120399, but that is only a side effect
     * of name-sorted assignment. Map a score from 1 to 5 to its id explicitly rather than
     * computing base + score - 1.
     */
    public final static int feed_film_comment_evaluation_1=0x7f120395;
    public final static int feed_film_comment_evaluation_2=0x7f120396;
    public final static int feed_film_comment_evaluation_3=0x7f120397;
    public final static int feed_film_comment_evaluation_4=0x7f120398;
    public final static int feed_film_comment_evaluation_5=0x7f120399;
    public final static int feedback_cancel=0x7f12039a;
    public final static int feedback_hint_msg=0x7f12039b;
    public final static int feedback_ok=0x7f12039c;
    public final static int feedback_pop_default_title=0x7f12039d;
    public final static int feedback_submit_boring=0x7f12039e;
    public final static int feedback_submit_comfirm=0x7f12039f;
    public final static int feedback_submit_response_fail=0x7f1203a0;
    public final static int feedback_submit_response_success=0x7f1203a1;
    public final static int feedback_tip_msg=0x7f1203a2;
    public final static int festival_coupon=0x7f1203a3;
    public final static int film_comment_block_num=0x7f1203a4;
    /**
     * Another jump, from 0x7f1203a4 to 0x7f1203aa. Only the names are stable across builds; the
     * hex values can shift whenever a string is added or removed earlier in the sort order.
     */
    public final static int film_comment_dialog_guide_tip=0x7f1203aa;
    public final static int film_comment_dialog_score=0x7f1203ab;
    public final static int film_comment_dialog_title=0x7f1203ac;
    /**
     * The _v2 variants sit between the plain entries. Worked example: evaluation_1 is 0x7f1203ad
     * and evaluation_2 is 0x7f1203af, two apart, with evaluation_1_v2 at 0x7f1203ae between them.
     * Any arithmetic over this family would return the wrong string.
     */
    public final static int film_comment_evaluation_1=0x7f1203ad;
    public final static int film_comment_evaluation_1_v2=0x7f1203ae;
    public final static int film_comment_evaluation_2=0x7f1203af;
    public final static int film_comment_evaluation_2_v2=0x7f1203b0;
    public final static int film_comment_evaluation_3=0x7f1203b1;
    public final static int film_comment_evaluation_3_v2=0x7f1203b2;
    public final static int film_comment_evaluation_4=0x7f1203b3;
    public final static int film_comment_evaluation_4_v2=0x7f1203b4;
    public final static int film_comment_evaluation_5=0x7f1203b5;
    /**
     * evaluation_5_text falls between evaluation_5 and evaluation_5_v2. This breaks the 1/1_v2
     * alternation that the lines above follow, so the v2 ids are not evenly spaced either: 4_v2 is
     * 0x7f1203b4 and 5_v2 is 0x7f1203b7.
     */
    public final static int film_comment_evaluation_5_text=0x7f1203b6;
    public final static int film_comment_evaluation_5_v2=0x7f1203b7;
    /**
     * film_comment_num, num3 and num_zore are three separate resources with unrelated ids.
     * Choosing among them is up to the calling code, since nothing here links them to one another.
     */
    public final static int film_comment_num=0x7f1203ba;
    public final static int film_comment_num3=0x7f1203bb;
    public final static int film_comment_num_zore=0x7f1203bc;
    public final static int film_detail_all_photo=0x7f1203bf;
    public final static int film_detail_all_tag=0x7f1203c0;
    public final static int film_detail_all_video=0x7f1203c1;
    public final static int film_detail_article_list_title=0x7f1203c2;
    public final static int film_detail_article_num=0x7f1203c3;
    public final static int film_detail_article_title=0x7f1203c4;
    public final static int film_detail_background_title=0x7f1203c5;
    public final static int film_detail_boxoffice_more=0x7f1203c6;
    public final static int film_detail_boxoffice_title=0x7f1203c7;
    public final static int film_detail_comment_add=0x7f1203c8;
    public final static int film_detail_comment_block_left=0x7f1203c9;
    public final static int film_detail_comment_done=0x7f1203ca;
    public final static int film_detail_comment_empty=0x7f1203cb;
    public final static int film_detail_comment_mine=0x7f1203cc;
    public final static int film_detail_comment_tip=0x7f1203cd;
    public final static int film_detail_comment_user=0x7f1203ce;
    public final static int film_detail_comment_want=0x7f1203cf;
    public final static int film_detail_coupon_timer_text=0x7f1203d0;
    public final static int film_detail_deep_article_num=0x7f1203d1;
    public final static int film_detail_deep_article_title=0x7f1203d2;
    public final static int film_detail_discuss_zone=0x7f1203d3;
    public final static int film_detail_dynamic_article_title=0x7f1203d4;
    public final static int film_detail_friend_comment_block_left=0x7f1203d6;
    public final static int film_detail_friend_list_title=0x7f1203d7;
    public final static int film_detail_friend_marker_desc=0x7f1203d8;
    public final static int film_detail_friend_remark_1=0x7f1203d9;
    public final static int film_detail_friend_remark_n=0x7f1203da;
    public final static int film_detail_info_roles_num=0x7f1203db;
    public final static int film_detail_info_title=0x7f1203dc;
    public final static int film_detail_info_trailers_num=0x7f1203dd;
    public final static int film_detail_info_video_num=0x7f1203de;
    public final static int film_detail_intro_title=0x7f1203df;
    public final static int film_detail_marker_desc=0x7f1203e0;
    public final static int film_detail_no_comment_tip=0x7f1203e1;
    public final static int film_detail_no_preschedule_remark=0x7f1203e2;
    public final static int film_detail_preschedule_remark_desc=0x7f1203e3;
    public final static int film_detail_preschedule_remark_desc_new=0x7f1203e4;
    public final static int film_detail_prize_title=0x7f1203e5;
    public final static int film_detail_pro_comment=0x7f1203e6;
    public final static int film_detail_pro_comment_num=0x7f1203e7;
    public final static int film_detail_profession_comment_title=0x7f1203e8;
    public final static int film_detail_profession_remark_desc=0x7f1203e9;
    public final static int film_detail_remark_count=0x7f1203ea;
    public final static int film_detail_tip_title=0x7f1203ee;
    public final static int film_detail_topic_list_title=0x7f1203f0;
    public final static int film_detail_topic_num=0x7f1203f1;
    public final static int film_detail_topic_title=0x7f1203f2;
    public final static int film_detail_trailers=0x7f1203f3;
    /**
     * Largest jump in this block, from 0x7f1203f3 to 0x7f120400. Stored or logged ids can only be
     * compared against values from the same build.
     */
    public final static int film_detail_video=0x7f120400;
    public final static int film_detail_want_desc=0x7f120401;
    public final static int film_detail_wow_subtitle=0x7f120402;
    public final static int film_detail_wow_title=0x7f120403;
    public final static int film_detail_youku_block_title=0x7f120404;
    public final static int film_detail_youku_desc=0x7f120405;
    public final static int film_detail_youku_dialog_button=0x7f120406;
    public final static int film_detail_youku_dialog_desc1=0x7f120407;
    public final static int film_detail_youku_dialog_desc2=0x7f120408;
    public final static int film_detail_youku_dialog_title=0x7f120409;
    public final static int film_detail_youku_title=0x7f12040a;
    public final static int film_detaler_error=0x7f12040b;
    public final static int film_detaler_error_def=0x7f12040c;
    public final static int film_duration_minute_postfix=0x7f12040d;
    public final static int film_friend_comment_num1=0x7f12040e;
    public final static int film_friend_comment_num2=0x7f12040f;
    /**
     * The digits in these names are part of the resource names and carry no meaning in this class.
     * The ids themselves, 0x7f120410 to 0x7f120413, do not encode those digits.
     */
    public final static int film_list_error_btn_52000_56003=0x7f120410;
    public final static int film_list_error_message_250009=0x7f120411;
    public final static int film_list_error_message_52000=0x7f120412;
    public final static int film_list_error_message_56003=0x7f120413;
    public final static int film_mark_zhoubian=0x7f120414;
    public final static int film_mark_zixun=0x7f120415;
    public final static int film_open_day_list_title=0x7f120417;
    /**
     * The postfix, postfix2 to postfix5 family is consecutive here (0x7f120418 to 0x7f12041c).
     * Like the evaluation family, it must still be looked up by name and not by offset.
     */
    public final static int film_open_day_postfix=0x7f120418;
    public final static int film_open_day_postfix2=0x7f120419;
    public final static int film_open_day_postfix3=0x7f12041a;
    public final static int film_open_day_postfix4=0x7f12041b;
    public final static int film_open_day_postfix5=0x7f12041c;
    public final static int film_poster_all_photo=0x7f12041d;
    public final static int film_search_empty=0x7f12041f;
    public final static int film_search_empty_desc=0x7f120420;
    public final static int film_search_empty_desc_format=0x7f120421;
    public final static int finger_cancel=0x7f120423;
    public final static int finger_close=0x7f120424;
    public final static int finger_closed_cancel=0x7f120425;
    public final static int finger_closed_confirm=0x7f120426;
    public final static int finger_closed_dialog_msg=0x7f120427;
    public final static int finger_closed_dialog_title=0x7f120428;
    public final static int finger_guide_not_install=0x7f120429;
    public final static int finger_guide_print=0x7f12042a;
    public final static int finger_install=0x7f12042b;
    public final static int finger_open_title=0x7f12042c;
    public final static int finger_open_warning_one=0x7f12042d;
    public final static int finger_open_warning_two=0x7f12042e;
    public final static int finger_proto=0x7f12042f;
    public final static int finger_register=0x7f120430;
    public final static int first_weekend_boxoffice=0x7f120431;
    /**
     * Both lottie_url entries are ordinary string ids. The text they resolve to comes from the
     * resource table at runtime, not from this class.
     */
    public final static int flash_packet_atmosphere_lottie_url=0x7f120432;
    public final static int flash_packet_tag_lottie_url=0x7f120433;
    public final static int braletro_auto_switch_channel=0x7f120434;
    public final static int braletro_baoxian_close_text=0x7f120435;
    public final static int braletro_baoxian_open_text=0x7f120436;
    public final static int braletro_baoxian_open_title=0x7f120437;
    public final static int braletro_baoxian_open_webview_title=0x7f120438;
    public final static int braletro_baoxian_webview_title=0x7f120439;
    public final static int braletro_bl_tips=0x7f12043a;
    public final static int braletro_bl_val_failed=0x7f12043b;
    public final static int braletro_bl_val_ok=0x7f12043c;
    public final static int braletro_call_phone_no_permission=0x7f12043d;
    /**
     * braletro_cancel, braletro_close and braletro_exit are distinct ids even where their text may
     * read alike. Passing one where another is expected still compiles, because every field here
     * has the same int type.
     */
    public final static int braletro_cancel=0x7f12043e;
    public final static int braletro_channel=0x7f12043f;
    public final static int braletro_channel_label=0x7f120440;
    public final static int braletro_channel_list_label=0x7f120441;
    public final static int braletro_close=0x7f120442;
    public final static int braletro_closed_deduct=0x7f120443;
    public final static int braletro_default_channel=0x7f120444;
    public final static int braletro_default_channel_main=0x7f120445;
    public final static int braletro_down=0x7f120446;
    public final static int braletro_download_now=0x7f120447;
    public final static int braletro_exit=0x7f120448;
    public final static int braletro_faceid_open_failed=0x7f120449;
    public final static int braletro_faceid_opening=0x7f12044a;
    public final static int braletro_feedback_advice=0x7f12044b;
    public final static int braletro_feedback_ok=0x7f12044c;
    public final static int braletro_feedback_title=0x7f12044d;
    public final static int braletro_fingerprint_agreement_prefix=0x7f12044e;
    public final static int braletro_fingerprint_agreement_suffix=0x7f12044f;
    public final static int braletro_fingerprint_label=0x7f120450;
    public final static int braletro_fingerprint_setup_prefix=0x7f120451;
    public final static int braletro_fingerprint_setup_suffix=0x7f120452;
    public final static int braletro_fingerprint_update_prefix=0x7f120453;
    public final static int braletro_fingerprint_update_suffix=0x7f120454;
    public final static int braletro_fp_confirm_to_close_fingerprint=0x7f120455;
    public final static int braletro_fp_download_service_failed_tip=0x7f120456;
    public final static int braletro_fp_init_error_not_support_area=0x7f120457;
    public final static int braletro_fp_init_error_not_support_rom=0x7f120458;
    public final static int braletro_fp_init_error_not_support_rom_newer=0x7f120459;
    public final static int braletro_fp_init_error_service_disabled=0x7f12045a;
    public final static int braletro_fp_init_error_service_intercept=0x7f12045b;
    public final static int braletro_fp_init_failed=0x7f12045c;
    public final static int braletro_fp_local_data_changed=0x7f12045d;
    public final static int braletro_fp_local_data_not_matched=0x7f12045e;
    public final static int braletro_fp_oem_need_upgrade=0x7f12045f;
    public final static int braletro_fp_open=0x7f120460;
    public final static int braletro_fp_retry_tips=0x7f120461;
    public final static int braletro_fp_service_need_update=0x7f120462;
    public final static int braletro_fp_service_not_ready=0x7f120463;
    public final static int braletro_fp_tips=0x7f120464;
    public final static int braletro_fp_unavailable=0x7f120465;
    public final static int braletro_fp_val_failed=0x7f120466;
    public final static int braletro_fp_val_ok=0x7f120467;
    public final static int braletro_fp_validate_too_often=0x7f120468;
    public final static int braletro_fp_validating=0x7f120469;
    public final static int braletro_go_on=0x7f12046a;
    public final static int braletro_go_to_password=0x7f12046b;
    public final static int braletro_h5_message=0x7f12046c;
    public final static int braletro_hava_problem=0x7f12046d;
    public final static int braletro_mobilegwerror_tips=0x7f12046e;
    public final static int braletro_no_pwd_check_item=0x7f12046f;
    public final static int braletro_nopwd_and_deduct=0x7f120470;
    public final static int braletro_nopwd_check_label=0x7f120471;
    public final static int braletro_nopwd_hint=0x7f120472;
    public final static int braletro_nopwd_label=0x7f120473;
    public final static int braletro_nopwd_value_label=0x7f120474;
    public final static int braletro_other_deduct=0x7f120475;
    public final static int braletro_paycode_hint=0x7f120476;
    public final static int braletro_red_envelope_first=0x7f120477;
    public final static int braletro_save_setting=0x7f120478;
    public final static int braletro_save_setting_label=0x7f120479;
    public final static int braletro_save_setting_title=0x7f12047a;
    public final static int braletro_sd_val_success=0x7f12047b;
    public final static int braletro_setting_ali_nopwd_label=0x7f12047c;
    public final static int braletro_setting_channel_auto_label=0x7f12047d;
    public final static int braletro_setting_channel_hint=0x7f12047e;
    public final static int braletro_setting_channel_label=0x7f12047f;
    public final static int braletro_setting_close=0x7f120480;
    public final static int braletro_setting_find_pwd=0x7f120481;
    public final static int braletro_setting_label=0x7f120482;
    public final static int braletro_setting_nopwdcheck_label=0x7f120483;
    public final static int braletro_setting_nopwduncheck_label=0x7f120484;
    public final static int braletro_setting_paycode_label=0x7f120485;
    public final static int braletro_setting_paycode_management=0x7f120486;
    public final static int braletro_setting_thirdpard_nopwd_label=0x7f120487;
    public final static int braletro_setting_thirdpart_label=0x7f120488;
    public final static int braletro_setting_use_default=0x7f120489;
    public final static int braletro_smart_device_label=0x7f12048a;
    public final static int braletro_smart_device_text=0x7f12048b;
    public final static int braletro_status_close=0x7f12048c;
    public final static int braletro_status_open=0x7f12048d;
    public final static int braletro_status_sign=0x7f12048e;
    public final static int braletro_sure=0x7f12048f;
    public final static int braletro_system_error=0x7f120490;
    public final static int braletro_thirdwap_text=0x7f120491;
    public final static int braletro_thirdwap_tips=0x7f120492;
    public final static int braletro_up=0x7f120493;
    public final static int braletro_update_now=0x7f120494;
    public final static int braletro_use_hongbao=0x7f120495;
    public final static int braletro_use_jfb=0x7f120496;
    public final static int braletro_verifying=0x7f120497;
    public final static int braletro_yuan_bi=0x7f120498;
    /**
     * follow and followed have adjacent ids 0x7f120499 and 0x7f12049a. Any toggle between them
     * should still name both constants rather than add or subtract one.
     */
    public final static int follow=0x7f120499;
    public final static int followed=0x7f12049a;
    public final static int fontsize_item_text=0x7f12049b;
    public final static int fp_auth_cancel=0x7f12049c;
    public final static int fp_auth_default_text=0x7f12049d;
    public final static int fp_auth_failure=0x7f12049e;
    public final static int fp_auth_input_pwd=0x7f12049f;
    public final static int fp_auth_not_match=0x7f1204a0;
    public final static int fp_auth_over_count=0x7f1204a1;
    public final static int fp_auth_processing=0x7f1204a2;
    public final static int fp_auth_start_title=0x7f1204a3;
    public final static int fp_auth_succ_uploading=0x7f1204a4;
    public final static int fp_auth_success=0x7f1204a5;
    public final static int fp_auth_switch_other=0x7f1204a6;
    public final static int fp_auth_timeout=0x7f1204a7;
    public final static int fp_check_security_service_update=0x7f1204a8;
    public final static int fp_inputting=0x7f1204a9;
    public final static int fp_retry_text=0x7f1204aa;
    public final static int fp_security_service=0x7f1204ab;
    public final static int fp_server_verifying=0x7f1204ac;
    public final static int fp_service_downloading=0x7f1204ad;
    public final static int fp_tips_app_text=0x7f1204ae;
    public final static int fp_to_pwd_intelligent=0x7f1204af;
    public final static int framework_on_refresh_release=0x7f1204b0;
    public final static int framework_pull_refresh=0x7f1204b1;
    public final static int framework_release_refresh=0x7f1204b2;
    public final static int framework_second=0x7f1204b3;
    public final static int framework_second_guide_tip=0x7f1204b4;
    public final static int framework_second_tip=0x7f1204b5;
    public final static int friend_comment_empty=0x7f1204b6;
    public final static int friend_watch_num1=0x7f1204b7;
    public final static int friend_watch_num2=0x7f1204b8;
    /**
     * Jump from 0x7f1204b8 to 0x7f1204bb. Code that iterates over a range of ids would have to
     * handle indices that have no field in this class.
     */
    public final static int gen_text_all=0x7f1204bb;
    public final static int gesture_tips_hint=0x7f1204bc;
    public final static int gesture_tips_title=0x7f1204bd;
    public final static int give_up=0x7f1204bf;
    public final static int go_face_pay=0x7f1204c0;
    public final static int go_faceid_pay=0x7f1204c1;
    public final static int go_fp_pay=0x7f1204c2;
    public final static int go_login=0x7f1204c3;
    public final static int go_pwd_pay=0x7f1204c4;
    public final static int goods_pay_result_paying_desc=0x7f1204c6;
    public final static int goods_pay_result_title=0x7f1204c7;
    public final static int goto_buy_tip=0x7f1204c8;
    public final static int group_booking_timer_text=0x7f1204c9;
    public final static int group_movie_people_num=0x7f1204cb;
    public final static int guide_button_default=0x7f1204cc;
    public final static int guide_change_other=0x7f1204cd;
    public final static int guide_subtitle_default=0x7f1204ce;
    public final static int guide_title_bar_text=0x7f1204cf;
    public final static int guide_title_default=0x7f1204d0;
    /**
     * Despite the ic_ prefix, these three are declared as string ids, so they resolve through
     * getString and not as drawables.
     */
    public final static int h5_ic_arrow_back=0x7f1204d1;
    public final static int h5_ic_settings=0x7f1204d2;
    public final static int h5_ic_share=0x7f1204d3;
    public final static int h5_invalidparam=0x7f1204d4;
    public final static int half_length_portrait_hint=0x7f1204d5;
    public final static int half_length_portrait_title=0x7f1204d6;
    public final static int hall_tip_behavior=0x7f1204d7;
    public final static int happy_icon_need=0x7f1204d8;
    public final static int has_no_schedule=0x7f1204d9;
    public final static int has_no_schedule_for_show=0x7f1204da;
    public final static int header_behavior=0x7f1204db;
    public final static int header_tip_ing_close=0x7f1204dc;
    public final static int header_tip_ing_enable=0x7f1204dd;
    /**
     * Jump from 0x7f1204dd to 0x7f1204df.
     */
    public final static int help=0x7f1204df;
    /**
     * Names ending in _behavior are still plain string ids here. Whatever reads their text decides
     * how that value is used.
     */
    public final static int hide_bottom_view_on_scroll_behavior=0x7f1204e0;
    public final static int hk_id_tips_hint=0x7f1204e1;
    public final static int hk_id_tips_title=0x7f1204e2;
    /**
     * Last field of this block, with entry 0x04e3 to 0x04e8 for the hms ids. Worked example:
     * 0x04e8 is 1256, so this block spans entry indices 834 to 1256 with gaps.
     */
    public final static int hms_apk_not_installed_hints=0x7f1204e3;
    public final static int hms_bindfaildlg_message=0x7f1204e4;
    public final static int hms_bindfaildlg_title=0x7f1204e5;
    public final static int hms_confirm=0x7f1204e6;
    public final static int hms_is_spoof=0x7f1204e7;
    /**
     * Every value in this block stays within type byte 0x12. Code that masks an id with 0x00ff0000
     * to check its type would see 0x12 for all of them.
     */
    public final static int hms_push_channel=0x7f1204e8;
}
