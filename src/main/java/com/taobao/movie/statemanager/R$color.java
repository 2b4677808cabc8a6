package com.taobao.movie.statemanager;

/**
 * Color resource ids, not colors. Resolve them through Resources to get the value.
 */
public final class R$color {
    public static final int statemanager_dark = 2131101002;
    public static final int statemanager_light = 2131101003;
    public static final int uik_A_orange = 2131101146;
    public static final int uik_choice_divider = 2131101147;
    public static final int uik_dialog_bg = 2131101148;
    public static final int uik_text_color = 2131101151;

    private R$color() {
    }
}
