package com.taobao.movie.statemanager;

public final class R$drawable {
    public static final int movie_loading1 = 2131233708;
    public static final int movie_loading2 = 2131233709;
    public static final int movie_loading3 = 2131233710;
    public static final int movie_loading4 = 2131233711;
    public static final int statemanager_btn = 2131234732;
    public static final int statemanager_btn_default = 2131234733;
    public static final int statemanager_btn_pressed = 2131234734;
    public static final int statemanager_button_text_color = 2131234735;
    /**
     * Set in the static block rather than inline, so it is not a compile-time constant and cannot
     * be a switch case label.
     */
    public static final int statemanager_loading;
    public static final int uik_imagesave_btn = 2131234957;

    static {
        statemanager_loading = 2131234739;
    }

    private R$drawable() {
    }
}
