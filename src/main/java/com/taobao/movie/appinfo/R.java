package com.taobao.movie.appinfo;

public final class R {
    public static final class style {
        public static final int mtopsdk_checkcode_bg=0x7f0901f8;
        public static final int mtopsdk_checkcode_button_style=0x7f0901f9;
        public static final int mtopsdk_checkcode_mainButtonStyle=0x7f0901fa;
    }
    public static final class string {
        public static final int app_name=0x7f07015b;
        public static final int mtopsdkChangeCheckCode=0x7f070326;
        public static final int mtopsdkCheckCodeInputContentBlank=com.taobao.movie.android.R.string.mtopsdkCheckCodeInputContentBlank;
        public static final int mtopsdkCheckCodeValidateFail=com.taobao.movie.android.R.string.mtopsdkCheckCodeValidateFail;
        public static final int mtopsdkCheckCodeValidateSuccess=com.taobao.movie.android.R.string.mtopsdkCheckCodeValidateSuccess;
        public static final int mtopsdkConfirmCheckCode=0x7f07032a;
    }
    public static final class layout {
        public static final int mtopsdk_checkcode_validate=0x7f03013e;
    }
    public static final class id {
        public static final int mtopsdk_change_checkcode_btn=0x7f0e0423;
        public static final int mtopsdk_checkcode_imageview=0x7f0e0422;
        public static final int mtopsdk_checkcode_input_edittxt=0x7f0e0424;
        public static final int mtopsdk_checkcode_logo_imageview=0x7f0e0421;
        public static final int mtopsdk_confirm_checkcode_btn=0x7f0e0425;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020230;
        public static final int mtopsdk_checkcode_button_normal=0x7f0202f9;
        public static final int mtopsdk_checkcode_logo=0x7f0202fa;

        /*
         * Holds the drawable resource IDs of this package as int constants. Each field is a compile-time
         * constant, so any class that reads it gets the number copied into its own bytecode. If an ID here
         * changes, callers compiled against the old value keep the old number until they are rebuilt. The
         * class and its IDs should therefore be regenerated and compiled together with everything that
         * uses them.
         */

        /**
         * Each ID follows the Android resource layout 0xPPTTEEEE: the top byte is the package (0x7F),
         * the next byte is the resource type (0x08 for every field in this class), and the low 16 bits
         * are the entry index. For 0x7F080007 that gives package 0x7F, type 0x08 and entry 0x0007.
         * Because the top byte is below 0x80, every value is a positive int and never 0, so it cannot
         * be mistaken for the null resource ID 0.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080007;
        public static final int abc_action_bar_item_background_material = 0x7F080008;
        public static final int abc_btn_borderless_material = 0x7F080009;
        public static final int abc_btn_check_material = 0x7F08000A;
        public static final int abc_btn_check_material_anim = 0x7F08000B;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000C;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000D;
        public static final int abc_btn_colored_material = 0x7F08000E;
        public static final int abc_btn_default_mtrl_shape = 0x7F08000F;
        public static final int abc_btn_radio_material = 0x7F080010;
        public static final int abc_btn_radio_material_anim = 0x7F080011;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080012;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080013;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080014;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080015;
        public static final int abc_cab_background_internal_bg = 0x7F080016;
        public static final int abc_cab_background_top_material = 0x7F080017;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7F080018;
        public static final int abc_control_background_material = 0x7F080019;
        public static final int abc_dialog_material_background = 0x7F08001A;
        public static final int abc_edit_text_material = 0x7F08001B;
        public static final int abc_ic_ab_back_material = 0x7F08001C;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001D;
        public static final int abc_ic_clear_material = 0x7F08001E;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001F;
        public static final int abc_ic_go_search_api_material = 0x7F080020;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080021;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080022;
        public static final int abc_ic_menu_overflow_material = 0x7F080023;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080024;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080025;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080026;
        public static final int abc_ic_search_api_material = 0x7F080027;
        public static final int abc_ic_voice_search_api_material = 0x7F080028;
        public static final int abc_item_background_holo_dark = 0x7F080029;
        public static final int abc_item_background_holo_light = 0x7F08002A;
        public static final int abc_list_divider_material = 0x7F08002B;
        public static final int abc_list_divider_mtrl_alpha = 0x7F08002C;
        public static final int abc_list_focused_holo = 0x7F08002D;
        public static final int abc_list_longpressed_holo = 0x7F08002E;
        public static final int abc_list_pressed_holo_dark = 0x7F08002F;
        public static final int abc_list_pressed_holo_light = 0x7F080030;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7F080031;
        public static final int abc_list_selector_background_transition_holo_light = 0x7F080032;
        public static final int abc_list_selector_disabled_holo_dark = 0x7F080033;
        public static final int abc_list_selector_disabled_holo_light = 0x7F080034;
        public static final int abc_list_selector_holo_dark = 0x7F080035;
        public static final int abc_list_selector_holo_light = 0x7F080036;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080037;
        public static final int abc_popup_background_mtrl_mult = 0x7F080038;
        public static final int abc_ratingbar_indicator_material = 0x7F080039;
        public static final int abc_ratingbar_material = 0x7F08003A;
        public static final int abc_ratingbar_small_material = 0x7F08003B;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003C;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003D;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08003E;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08003F;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7F080040;
        public static final int abc_seekbar_thumb_material = 0x7F080041;
        public static final int abc_seekbar_tick_mark_material = 0x7F080042;
        public static final int abc_seekbar_track_material = 0x7F080043;
        public static final int abc_spinner_mtrl_am_alpha = 0x7F080044;
        public static final int abc_spinner_textfield_background_material = 0x7F080045;
        /**
         * Entry indices are not contiguous: the previous field is entry 0x0045 and this one is 0x0048.
         * No ID can be computed from a neighbouring one by adding or subtracting, so always refer to
         * each resource by its own field.
         */
        public static final int abc_switch_thumb_material = 0x7F080048;
        public static final int abc_switch_track_mtrl_alpha = 0x7F080049;
        public static final int abc_tab_indicator_material = 0x7F08004A;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;
        public static final int abc_text_cursor_material = 0x7F08004C;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7F080050;
        public static final int abc_textfield_default_mtrl_alpha = 0x7F080051;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080052;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080053;
        public static final int abc_textfield_search_material = 0x7F080054;
        public static final int abc_vector_test = 0x7F080055;
        /**
         * Fields are in alphabetical order by name, and their IDs increase in the same order. Sorting
         * therefore says nothing about how the drawables are related or grouped. Adding or removing a
         * resource can renumber every later entry, which is another reason to always reference the
         * field rather than a copied literal.
         */
        public static final int avd_hide_password = 0x7F08019B;
        public static final int avd_show_password = 0x7F08019C;
        public static final int background_transparent = 0x7F08019D;
        public static final int btn_checkbox_checked_mtrl = 0x7F080638;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080639;
        public static final int btn_checkbox_unchecked_mtrl = 0x7F08063A;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08063B;
        public static final int btn_radio_off_mtrl = 0x7F080640;
        public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080641;
        public static final int btn_radio_on_mtrl = 0x7F080642;
        public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080643;
        public static final int bundle_bg = 0x7F080649;
        public static final int button = 0x7F08064E;
        public static final int button_bg_gray = 0x7F08064F;
        public static final int button_bg_normal = 0x7F080650;
        public static final int button_text_normal = 0x7F080651;
        public static final int cancel = 0x7F08065C;
        public static final int checkbox = 0x7F080686;
        public static final int checkbox_locked = 0x7F08068A;
        public static final int checkbox_locked_unchecked = 0x7F08068B;
        public static final int checkbox_normal = 0x7F08068F;
        public static final int checkbox_on = 0x7F080691;
        /**
         * The field name must match the drawable resource name exactly as it is spelled, because the
         * ID is tied to that name. Renaming the field alone, without renaming the resource, breaks the
         * link between the two.
         */
        public static final int custorm_button = 0x7F0807F3;
        public static final int design_fab_background = 0x7F080828;
        public static final int design_ic_visibility = 0x7F080829;
        public static final int design_ic_visibility_off = 0x7F08082A;
        public static final int design_password_eye = 0x7F08082B;
        public static final int design_snackbar_background = 0x7F08082C;
        public static final int dialog_background = 0x7F080833;
        public static final int ic_mtrl_checked_circle = 0x7F0809ED;
        public static final int ic_mtrl_chip_checked_black = 0x7F0809EE;
        public static final int ic_mtrl_chip_checked_circle = 0x7F0809EF;
        public static final int ic_mtrl_chip_close_circle = 0x7F0809F0;
        public static final int material_ic_calendar_black_24dp = 0x7F080AF4;
        public static final int material_ic_clear_black_24dp = 0x7F080AF5;
        public static final int material_ic_edit_black_24dp = 0x7F080AF6;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F080AF7;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F080AFA;
        public static final int material_ic_menu_arrow_down_black_24dp = 0x7F080AFB;
        public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080AFC;
        public static final int mtrl_dialog_background = 0x7F080B66;
        public static final int mtrl_dropdown_arrow = 0x7F080B67;
        public static final int mtrl_ic_arrow_drop_down = 0x7F080B68;
        public static final int mtrl_ic_arrow_drop_up = 0x7F080B69;
        public static final int mtrl_ic_cancel = 0x7F080B6A;
        public static final int mtrl_ic_error = 0x7F080B6B;
        public static final int mtrl_popupmenu_background = 0x7F080B6D;
        public static final int mtrl_popupmenu_background_dark = 0x7F080B6E;
        public static final int mtrl_tabs_default_indicator = 0x7F080B6F;
        public static final int navigation_empty_icon = 0x7F080B74;
        public static final int notification_action_background = 0x7F080B97;
        public static final int notification_bg = 0x7F080B98;
        public static final int notification_bg_low = 0x7F080B99;
        public static final int notification_bg_low_normal = 0x7F080B9A;
        public static final int notification_bg_low_pressed = 0x7F080B9B;
        public static final int notification_bg_normal = 0x7F080B9C;
        public static final int notification_bg_normal_pressed = 0x7F080B9D;
        public static final int notification_icon_background = 0x7F080B9E;
        public static final int notification_template_icon_bg = 0x7F080B9F;
        public static final int notification_template_icon_low_bg = 0x7F080BA0;
        public static final int notification_tile_bg = 0x7F080BA1;
        public static final int notify_panel_notification_icon_bg = 0x7F080BA2;
        public static final int progress = 0x7F080CE9;
        public static final int progress_bg = 0x7F080CEA;
        public static final int progress_drawable = 0x7F080CEB;
        public static final int progress_horizontal_bg = 0x7F080CEC;
        public static final int shape_button_gray_dw = 0x7F080E17;
        public static final int shape_button_gray_nm = 0x7F080E18;
        public static final int shape_button_normal_ds = 0x7F080E19;
        public static final int shape_button_normal_dw = 0x7F080E1A;
        public static final int shape_button_normal_gray_dw = 0x7F080E1B;
        public static final int shape_button_normal_gray_nm = 0x7F080E1C;
        public static final int shape_button_normal_nm = 0x7F080E1D;
        public static final int test_custom_background = 0x7F080F08;
        public static final int tooltip_frame_dark = 0x7F080F6B;
        public static final int tooltip_frame_light = 0x7F080F6C;
        /**
         * This is the highest entry in this class, 0x0FF8 within type 0x08. Every other drawable ID
         * listed here is lower.
         */
        public static final int update_logo = 0x7F080FF8;

        /**
         * The constructor is private and the class is final, so it can be neither instantiated nor
         * subclassed. Its only purpose is to hold the static ID constants.
         */
        private drawable() {
        }
    }
    public static final class color {
        public static final int mtopsdk_checkcode_backgroud_Color=0x7f0d010f;
        public static final int mtopsdk_checkcode_button_text_Color=0x7f0d0110;
        public static final int mtopsdk_checkcode_edit_text_Color=0x7f0d0111;
    }
}
