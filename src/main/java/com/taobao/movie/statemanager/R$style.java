package com.taobao.movie.statemanager;

/**
 * Style ids whose names match attributes in R$attr. The two sets hold different values, for
 * example 2131952746 here against 2130970589 there, so they are not interchangeable.
 */
public final class R$style {
    public static final int statemanager_button_style = 2131952746;
    public static final int statemanager_hint_style = 2131952747;
    public static final int statemanager_image_style = 2131952748;
    public static final int statemanager_loading_style = 2131952749;
    public static final int statemanager_subhint_style = 2131952750;
    public static final int statemanager_view_style = 2131952751;
    public static final int uik_imagesavechoice = 2131952795;
    public static final int uik_imagesavedialog = 2131952796;

    private R$style() {
    }
}
