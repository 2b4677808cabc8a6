package unnamed;

import android.content.Context;

import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * The channel the app was shipped through, as MovieAppInfo holds it.
 */
public class ChannelUtil {

    public static String getChannelId(Context context) {
        return MovieAppInfo.getInstance().getChannel2();
    }

    /** Whether the cashier's pay-channel page of a trade was opened from the channel switch; no cashier runs in this build. */
    public static boolean isFromChannelSwitch(int bizId) {
        return false;
    }

    /** Whether that page waits for the cashier's channel list; no cashier runs in this build. */
    public static boolean shouldShowLoading(int bizId) {
        return false;
    }
}
