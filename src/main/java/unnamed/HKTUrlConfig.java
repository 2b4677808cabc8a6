package unnamed;

import com.taobao.movie.android.app.home.activity.hktmainpage.HKTConstants;

/**
 * The address of the Hong Kong home page; HKTConstants picks it by environment.
 */
public final class HKTUrlConfig {

    private HKTUrlConfig() {
    }

    public static String getHomeUrl() {
        return HKTConstants.instance.getHomeUrl();
    }
}
