package unnamed;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * The "want to see" mark of a film as a tracking argument: "1" when the user wants to see it,
 * otherwise (and for no film) "0".
 */
public final class ShowWantHelper {

    private ShowWantHelper() {
    }

    public static String getWantStatus(ShowMo show) {
        return show != null && show.userShowStatus == ShowMo.USER_SHOW_STATUS_WANT ? "1" : "0";
    }

    public static String isWant(ShowMo show) {
        return getWantStatus(show);
    }

    public static String getWantFlag(ShowMo show) {
        return getWantStatus(show);
    }

    public static String getStatus(ShowMo show) {
        return getWantStatus(show);
    }
}
