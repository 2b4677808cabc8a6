package com.taobao.movie.statemanager;

/**
 * Dimension resource ids, not pixel sizes. Resolve them through Resources to get the dimension,
 * since the int is only a handle.
 */
public final class R$dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165601;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165602;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165603;
    public static final int uik_choice_height = 2131166280;
    public static final int uik_choice_padding = 2131166281;
    public static final int uik_choice_text_size = 2131166282;
    public static final int uik_choice_width = 2131166283;
    public static final int uik_divider_height = 2131166284;

    private R$dimen() {
    }
}
