package com.alibaba.pictures.kit;

public final class R {
    /**
     * Attribute identifiers for the kit's custom views, used only as constants and never instantiated.
     */
    public static final class attr {
        public static final int clip_bottom_radius = 2130969035;
        public static final int clip_corner_radius = 2130969037;
        public static final int clip_top_radius = 2130969038;
        public static final int horizonScrollEnabled = 2130969512;
        public static final int linear_max_ratio = 2130969779;
        public static final int tmFontFamily = 2130970859;
        public static final int verticalScrollEnabled = 2130970958;

        private attr() {
        }
    }

    /**
     * Color identifiers held as int constants; the private constructor blocks instances.
     */
    public static final class color {
        public static final int black = 2131099837;
        public static final int purple_200 = 2131100930;
        public static final int purple_500 = 2131100931;
        public static final int purple_700 = 2131100932;
        public static final int teal_200 = 2131101012;
        public static final int teal_700 = 2131101013;
        public static final int transparent = 2131101134;
        public static final int white = 2131101173;

        private color() {
        }
    }

    /**
     * Dimen identifiers of the permission dialog's top image (width and height); numbered like the
     * other dimens filled in for names the code reads but no R of the first commit holds.
     */
    public static final class dimen {
        public static final int pic_theme_top_image_bg_w = 2131222588;
        public static final int pic_theme_top_image_h = 2131222589;
        private dimen() {
        }
    }
    /**
     * Drawable identifiers. Every picture_theme_*_icon has a *_pioneer_icon sibling one value higher,
     * parallel to the picture_theme_dialog and picture_theme_dialog_pioneer layouts.
     */
    public static final class drawable {
        public static final int bg_submit_button_171717 = 2131231571;
        public static final int bricks_icon_back_black_normal = 2131232060;
        public static final int bricks_permission_dialog_top_bg = 2131232175;
        public static final int damai_theme_dialog_bg = 2131232838;
        public static final int ic_launcher = 2131233314;
        public static final int ic_launcher_background = 2131233315;
        public static final int ic_launcher_foreground = 2131233316;
        public static final int ic_launcher_round = 2131233317;
        public static final int picture_theme_album_icon = 2131234000;
        public static final int picture_theme_album_pioneer_icon = 2131234001;
        public static final int picture_theme_calendar_icon = 2131234002;
        public static final int picture_theme_calendar_pioneer_icon = 2131234003;
        public static final int picture_theme_camera_icon = 2131234004;
        public static final int picture_theme_camera_pioneer_icon = 2131234005;
        public static final int picture_theme_dialog_mask_bg = 2131234006;
        public static final int picture_theme_dialog_top_bg = 2131234007;
        public static final int picture_theme_location_icon = 2131234008;
        public static final int picture_theme_location_pioneer_icon = 2131234009;
        public static final int picture_theme_microphone_icon = 2131234010;
        public static final int picture_theme_microphone_pioneer_icon = 2131234011;
        public static final int picture_theme_notification_icon = 2131234012;
        public static final int picture_theme_notification_pioneer_icon = 2131234013;
        public static final int picture_theme_phones_icon = 2131234014;
        public static final int picture_theme_phones_pioneer_icon = 2131234015;
        public static final int pioneer_permission_top_bg = 2131234051;

        /**
         * Private so the class serves only as a holder of constants.
         */
        private drawable() {
        }
    }

    /**
     * View identifiers. The six font ids from DINBold to PuHuiNum reuse the names of TMFontTypeface
     * constants; DecodeConfig has no matching id here.
     */
    public static final class id {
        public static final int DINBold = 2131361807;
        public static final int Default = 2131361808;
        public static final int DmDigit = 2131361809;
        public static final int FakeBold = 2131361811;
        public static final int PuHui = 2131361819;
        public static final int PuHuiNum = 2131361820;
        public static final int bricks_base_header_left = 2131362765;
        public static final int bricks_base_header_title = 2131362766;
        public static final int bricks_base_left_icon = 2131362767;
        public static final int bricks_refresh_layout_footer = 2131362853;
        public static final int bricks_refresh_layout_header = 2131362854;
        /**
         * Ids for the parts of the theme dialog layouts: confirm and cancel buttons, title, tip
         * content and top image each have their own.
         */
        public static final int damai_theme_dialog_bottom_space = 2131363795;
        public static final int damai_theme_dialog_cancel_btn = 2131363796;
        public static final int damai_theme_dialog_confirm_btn = 2131363799;
        public static final int damai_theme_dialog_container = 2131363800;
        public static final int damai_theme_dialog_content_container = 2131363801;
        public static final int damai_theme_dialog_content_layout = 2131363802;
        public static final int damai_theme_dialog_layout = 2131363806;
        public static final int damai_theme_dialog_tip_content = 2131363808;
        public static final int damai_theme_dialog_title = 2131363810;
        public static final int damai_theme_dialog_top_image = 2131363811;
        public static final int damai_theme_dialog_top_layout_bottom = 2131363814;
        public static final int damai_theme_dialog_top_layout_top = 2131363815;
        public static final int permission_top_layout = 2131367740;
        public static final int tag_saved_child_recycler_view = 2131369716;
        public static final int tm_view_id_fast_click = 2131370052;
        public static final int view_title_line = 2131371526;

        private id() {
        }
    }

    /**
     * Layout identifiers; the pioneer dialog layout sits one value after the plain one.
     */
    public static final class layout {
        public static final int bricks_default_action_bar = 2131558812;
        public static final int picture_theme_dialog = 2131560581;
        public static final int picture_theme_dialog_pioneer = 2131560582;

        private layout() {
        }
    }

    /**
     * String identifiers; only the app name is declared.
     */
    public static final class string {
        public static final int app_name = 2131886376;

        private string() {
        }
    }

    /**
     * Style identifiers; TMDialogStyle is the only entry.
     */
    public static final class style {
        public static final int TMDialogStyle = 2131952118;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * Indices into ChildRecyclerView below: 0 is horizonScrollEnabled and 1 is
         * verticalScrollEnabled, in array order.
         */
        public static final int ChildRecyclerView_horizonScrollEnabled = 0;
        public static final int ChildRecyclerView_verticalScrollEnabled = 1;

        /**
         * Holds clip_bottom_radius, clip_corner_radius and clip_top_radius from R$attr in that order;
         * the indices 0, 1, 2 below depend on that order.
         */
        public static final int[] CornerFrameLayout = {2130969035, 2130969037, 2130969038};
        public static final int CornerFrameLayout_clip_bottom_radius = 0;
        public static final int CornerFrameLayout_clip_corner_radius = 1;
        public static final int CornerFrameLayout_clip_top_radius = 2;

        public static final int[] MaxHeightLinearLayout = {2130969779};
        public static final int MaxHeightLinearLayout_linear_max_ratio = 0;

        public static final int[] TMTextView = {2130970859};
        public static final int TMTextView_tmFontFamily = 0;

        public static final int[] ChildRecyclerView = {2130969512, 2130970958};

        private styleable() {
        }
    }
}
