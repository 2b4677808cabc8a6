/*
 * Opens the cinema rating web page for one order and evaluation. The address comes from a
 * config-center entry or, if that is empty, from the app's environment mode. The two ids are added
 * as query parameters before navigation.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class CinemaCommentNavigator {
    private static transient ISurgeon $surgeonFlag;

    public static void openCinemaComment(Context context, String orderId, String evaluateId) {
        // When the static $surgeonFlag hook supports key "1", the call is handed to it and nothing
        // below runs.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{context, orderId, evaluateId});
            return;
        }
        String url = ConfigUtil.getConfigCenterString("cinema_comment_page");
        if (TextUtils.isEmpty(url)) {
            int envMode = MovieAppInfo.getInstance().getEnvMode().getEnvMode();
            // Modes 1 and 2 each pick their own host. Mode 0 and every other value fall through to
            // the same default host.
            if (envMode != 0) {
                if (envMode != 1) {
                    if (envMode != 2) {
                        url = "https://m.moviesite.example/tickets/movie/pages/cinema-rated/index.html";
                    } else {
                        url = "https://m.waptest.moviesite.example/tickets/movie/pages/cinema-rated/index.html";
                    }
                } else {
                    url = "https://m.wapa.moviesite.example/tickets/movie/pages/cinema-rated/index.html";
                }
            } else {
                url = "https://m.moviesite.example/tickets/movie/pages/cinema-rated/index.html";
            }
        }
        // Both ids go in as the tbOrderId and evaluateId parameters, and the page opens with an
        // empty title.
        MovieNavigator.openUrlWithTitle(context, NavigatorUtil.appendQueryParams(url, "tbOrderId", orderId, "evaluateId", evaluateId), "", false);
    }
}
