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
}
