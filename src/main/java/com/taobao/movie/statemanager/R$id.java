package com.taobao.movie.statemanager;

public final class R$id {
    public static final int center = 2131363056;
    public static final int centerCrop = 2131363058;
    public static final int centerInside = 2131363059;
    public static final int divider = 2131364038;
    public static final int fitBottomStart = 2131364583;
    public static final int fitCenter = 2131364584;
    public static final int fitEnd = 2131364585;
    public static final int fitHeight = 2131364586;
    public static final int fitStart = 2131364587;
    public static final int fitWidth = 2131364589;
    public static final int fitXY = 2131364590;
    public static final int focusCrop = 2131364739;
    public static final int image_choice = 2131365794;
    public static final int item_touch_helper_previous_elevation = 2131366032;
    public static final int none = 2131367226;
    public static final int roundRectShape = 2131368744;
    public static final int roundShape = 2131368745;
    /**
     * The seven statemanager ids are blank finals set in the static block, so they are read at
     * class load instead of being inlined, and none can be a switch case label.
     * R$id.statemanager_loading holds a different value from the same name in R$drawable and
     * R$layout.
     */
    public static final int statemanager_button;
    public static final int statemanager_hint;
    public static final int statemanager_img;
    public static final int statemanager_loading;
    public static final int statemanager_right_button;
    public static final int statemanager_subhint;
    public static final int statemanager_top_holder;

    static {
        statemanager_button = 2131369532;
        statemanager_hint = 2131369533;
        statemanager_img = 2131369534;
        statemanager_loading = 2131369536;
        statemanager_right_button = 2131369538;
        statemanager_subhint = 2131369539;
        statemanager_top_holder = 2131369540;
    }

    private R$id() {
    }
}
