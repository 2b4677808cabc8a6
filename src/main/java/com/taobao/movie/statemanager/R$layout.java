package com.taobao.movie.statemanager;

public final class R$layout {
    /**
     * These three are assigned in the static block, so javac does not fold them into callers as
     * constants.
     */
    public static final int statemanager_empty;
    public static final int statemanager_error;
    public static final int statemanager_loading;
    public static final int uik_choice_divider = 2131561123;
    public static final int uik_image_save_choice = 2131561124;
    public static final int uik_image_save_dialog = 2131561125;

    static {
        statemanager_empty = 2131560990;
        statemanager_error = 2131560991;
        statemanager_loading = 2131560999;
    }

    private R$layout() {
    }
}
