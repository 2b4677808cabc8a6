package com.alibaba.pictures.kit;

/**
 * Drawable identifiers. Every picture_theme_*_icon has a *_pioneer_icon sibling one value higher,
 * parallel to the picture_theme_dialog and picture_theme_dialog_pioneer layouts.
 */
public final class R$drawable {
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
    private R$drawable() {
    }
}
