package com.alibaba.yymidservice;

public final class R {
  /**
   * Resource ids for the drawables this package can reach, grouped by name prefix and sorted by
   * name. Because every field is static final with a constant value, javac copies the number into
   * each class that reads it. Changing a value here without recompiling those classes leaves them
   * holding the old id. The values must match the resource table built with the app, or a lookup
   * returns a different drawable or fails as not found.
   */
  public static final class drawable {
    /**
     * Each id packs three parts as 0xPPTTEEEE. Here PP 0x7f marks the app's own package, TT 0x08 is
     * the type index shared by every entry in this class, and EEEE 0x0007 is the entry index within
     * that type. All fields here keep the same 0x7f08 upper half. Only the low 16 bits differ.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

    public static final int abc_action_bar_item_background_material = 0x7f080008;

    public static final int abc_btn_borderless_material = 0x7f080009;

    public static final int abc_btn_check_material = 0x7f08000a;

    public static final int abc_btn_check_material_anim = 0x7f08000b;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

    public static final int abc_btn_colored_material = 0x7f08000e;

    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

    public static final int abc_btn_radio_material = 0x7f080010;

    public static final int abc_btn_radio_material_anim = 0x7f080011;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

    public static final int abc_cab_background_internal_bg = 0x7f080016;

    public static final int abc_cab_background_top_material = 0x7f080017;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

    public static final int abc_control_background_material = 0x7f080019;

    public static final int abc_dialog_material_background = 0x7f08001a;

    public static final int abc_edit_text_material = 0x7f08001b;

    public static final int abc_ic_ab_back_material = 0x7f08001c;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

    public static final int abc_ic_clear_material = 0x7f08001e;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

    public static final int abc_ic_go_search_api_material = 0x7f080020;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

    public static final int abc_ic_menu_overflow_material = 0x7f080023;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

    public static final int abc_ic_search_api_material = 0x7f080027;

    public static final int abc_ic_voice_search_api_material = 0x7f080028;

    public static final int abc_item_background_holo_dark = 0x7f080029;

    public static final int abc_item_background_holo_light = 0x7f08002a;

    public static final int abc_list_divider_material = 0x7f08002b;

    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

    public static final int abc_list_focused_holo = 0x7f08002d;

    public static final int abc_list_longpressed_holo = 0x7f08002e;

    public static final int abc_list_pressed_holo_dark = 0x7f08002f;

    public static final int abc_list_pressed_holo_light = 0x7f080030;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

    public static final int abc_list_selector_holo_dark = 0x7f080035;

    public static final int abc_list_selector_holo_light = 0x7f080036;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

    public static final int abc_popup_background_mtrl_mult = 0x7f080038;

    public static final int abc_ratingbar_indicator_material = 0x7f080039;

    public static final int abc_ratingbar_material = 0x7f08003a;

    public static final int abc_ratingbar_small_material = 0x7f08003b;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

    public static final int abc_seekbar_thumb_material = 0x7f080041;

    public static final int abc_seekbar_tick_mark_material = 0x7f080042;

    public static final int abc_seekbar_track_material = 0x7f080043;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

    public static final int abc_spinner_textfield_background_material = 0x7f080045;

    /**
     * The ids jump from 0x7f080045 to 0x7f080048, so values here are not consecutive. Do not
     * renumber entries to close such gaps, because each value has to equal the index the resource
     * table gives that name.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

    public static final int abc_tab_indicator_material = 0x7f08004a;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

    public static final int abc_text_cursor_material = 0x7f08004c;

    /**
     * Another jump, from 0x7f08004c to 0x7f080050. Entry order follows the names, but the count
     * between two names cannot be worked out from this list.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

    public static final int abc_textfield_search_material = 0x7f080054;

    public static final int abc_vector_test = 0x7f080055;

    /**
     * From here the low half rises in larger steps, such as 0x0055 to 0x017a. Code must not derive
     * one id from another by adding an offset. It should read the named field instead.
     */
    public static final int amap_map3d_collapse = 0x7f08017a;

    public static final int amap_map3d_divider_vertical_bright_opaque = 0x7f08017b;

    public static final int amap_map3d_down = 0x7f08017c;

    public static final int amap_map3d_downarrow = 0x7f08017d;

    public static final int amap_map3d_expand = 0x7f08017e;

    public static final int amap_map3d_group_collapse = 0x7f08017f;

    public static final int amap_map3d_group_expand = 0x7f080180;

    public static final int amap_map3d_offline_common_bar_bg = 0x7f080181;

    public static final int amap_map3d_offlinearrow_start = 0x7f080182;

    public static final int amap_map3d_offlinearrow_stop = 0x7f080183;

    public static final int amap_map3d_rightarrow = 0x7f080184;

    public static final int amap_map3d_route_history_close = 0x7f080185;

    public static final int amap_map3d_shape = 0x7f080186;

    public static final int amap_map3d_sousuo = 0x7f080187;

    public static final int amap_map3d_title_back = 0x7f080188;

    /**
     * These two ids sit next to each other (0x01a6 and 0x01a7) only because their names sort
     * together. Nothing in this class ties them as a pair.
     */
    public static final int avd_hide_password = 0x7f0801a6;

    public static final int avd_show_password = 0x7f0801a7;

    public static final int btn_checkbox_checked_mtrl = 0x7f080662;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080663;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f080664;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080665;

    public static final int btn_radio_off_mtrl = 0x7f08066c;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08066d;

    public static final int btn_radio_on_mtrl = 0x7f08066e;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08066f;

    public static final int debug_category_selector = 0x7f080864;

    public static final int design_fab_background = 0x7f08086e;

    public static final int design_ic_visibility = 0x7f08086f;

    public static final int design_ic_visibility_off = 0x7f080870;

    public static final int design_password_eye = 0x7f080871;

    public static final int design_snackbar_background = 0x7f080872;

    public static final int home_default_place_bg = 0x7f0809e8;

    public static final int home_default_place_round_bg = 0x7f0809e9;

    public static final int ic_clock_black_24dp = 0x7f080a12;

    public static final int ic_keyboard_black_24dp = 0x7f080a21;

    public static final int ic_mtrl_checked_circle = 0x7f080a34;

    public static final int ic_mtrl_chip_checked_black = 0x7f080a35;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080a36;

    public static final int ic_mtrl_chip_close_circle = 0x7f080a37;

    public static final int img_standard_grey_default = 0x7f080ac5;

    public static final int layout_divider_vertical = 0x7f080b03;

    public static final int material_cursor_drawable = 0x7f080b44;

    public static final int material_ic_calendar_black_24dp = 0x7f080b45;

    public static final int material_ic_clear_black_24dp = 0x7f080b46;

    public static final int material_ic_edit_black_24dp = 0x7f080b47;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080b48;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080b49;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080b4a;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080b4b;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080b4c;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080b4d;

    public static final int mtrl_dialog_background = 0x7f080bbd;

    public static final int mtrl_dropdown_arrow = 0x7f080bbe;

    public static final int mtrl_ic_arrow_drop_down = 0x7f080bbf;

    public static final int mtrl_ic_arrow_drop_up = 0x7f080bc0;

    public static final int mtrl_ic_cancel = 0x7f080bc1;

    public static final int mtrl_ic_error = 0x7f080bc2;

    public static final int mtrl_navigation_bar_item_background = 0x7f080bc3;

    public static final int mtrl_popupmenu_background = 0x7f080bc4;

    public static final int mtrl_tabs_default_indicator = 0x7f080bc6;

    public static final int navigation_empty_icon = 0x7f080bcb;

    public static final int notification_action_background = 0x7f080c04;

    public static final int notification_bg = 0x7f080c05;

    public static final int notification_bg_low = 0x7f080c06;

    public static final int notification_bg_low_normal = 0x7f080c07;

    public static final int notification_bg_low_pressed = 0x7f080c08;

    public static final int notification_bg_normal = 0x7f080c09;

    public static final int notification_bg_normal_pressed = 0x7f080c0a;

    public static final int notification_icon_background = 0x7f080c0b;

    public static final int notification_template_icon_bg = 0x7f080c0c;

    public static final int notification_template_icon_low_bg = 0x7f080c0d;

    public static final int notification_tile_bg = 0x7f080c0e;

    public static final int notify_panel_notification_icon_bg = 0x7f080c0f;

    public static final int onearch_img_standard_default = 0x7f080c21;

    public static final int test_custom_background = 0x7f080fd2;

    /**
     * The two tooltip frames are likewise adjacent by name only (0x1049 and 0x104a). They are picked
     * by field, never by id arithmetic.
     */
    public static final int tooltip_frame_dark = 0x7f081049;

    public static final int tooltip_frame_light = 0x7f08104a;

    public static final int transparent = 0x7f081086;

    /**
     * The private constructor means the class is never instantiated. It serves only as a holder for
     * the constant fields above.
     */
    private drawable() {}
  }
    public static final class id {
        public static final int component_common_gaiax_layout = 2131363602;
    }
    public static final class layout {
        public static final int component_common_gaiax = 2131616096;
    }
}
