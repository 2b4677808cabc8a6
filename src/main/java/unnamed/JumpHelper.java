package unnamed;

import android.content.Context;

import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * Opens a url through the app's navigator, as the coupon detail page does with its coupon's url
 * (MovieNavigator.canOpenUrl); false when nothing could be opened.
 */
public final class JumpHelper {

    private JumpHelper() {
    }

    public static boolean open(Context context, String url) {
        return MovieNavigator.canOpenUrl(context, url);
    }
}
