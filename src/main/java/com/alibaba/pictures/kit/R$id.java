package com.alibaba.pictures.kit;

/**
 * View identifiers. The six font ids from DINBold to PuHuiNum reuse the names of TMFontTypeface
 * constants; DecodeConfig has no matching id here.
 */
public final class R$id {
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

    private R$id() {
    }
}
