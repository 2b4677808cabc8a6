package com.taobao.movie.statemanager;

public final class R$string {
    public static final int app_name = 2131886376;
    /**
     * Four of these strings are blank finals assigned below. statemanager_network_error_404 is the
     * only statemanager entry initialised inline, and so the only one usable as a switch case
     * label.
     */
    public static final int statemanager_network_error;
    public static final int statemanager_network_error_404 = 2131889415;
    public static final int statemanager_network_error_404_subtitle;
    public static final int statemanager_refresh;
    public static final int statemanager_unknown_error;
    public static final int uik_save_image = 2131889618;
    public static final int uik_save_image_fail = 2131889619;
    public static final int uik_save_image_fail_full = 2131889620;
    public static final int uik_save_image_fail_get = 2131889621;
    public static final int uik_save_image_success = 2131889622;
    public static final int uik_see_origin = 2131889623;

    static {
        statemanager_network_error = 2131889414;
        statemanager_network_error_404_subtitle = 2131889416;
        statemanager_refresh = 2131889417;
        statemanager_unknown_error = 2131889418;
    }

    private R$string() {
    }
}
