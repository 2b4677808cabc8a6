package unnamed;

import com.taobao.movie.android.integration.orange.ConfigUtil;

/**
 * Remote switch of the seat page's full-screen (zoom) menu. SelectSeatFragment shows the menu when
 * this is on or when the activity runs in split-screen mode; the switch is off unless the config
 * center turns it on.
 */
public final class SeatScreenConfig {

    private SeatScreenConfig() {
    }

    public static boolean isFullScreenSeat() {
        return "true".equals(ConfigUtil.getConfigCenterString("fullScreenSeat", "false"));
    }
}
