/*
 * Opens the cinema review page for an order. The page address comes from the config center when
 * that value is non-empty; otherwise it is picked from the app's environment mode. The order id
 * and evaluate id are then appended as query parameters before navigation.
 */
package com.taobao.movie.android.app.ui.product.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class CinemaUtil {


    /**
     * 去影院点评页
     */
    public static void openCinemaComment(Context context,String orderId, String evaluateId) {
        String url = ConfigUtil.getConfigCenterString("cinema_comment_page");
        if(TextUtils.isEmpty(url)) {
            // 按环境模式选择点评页地址
            switch (MovieAppInfo.getInstance().getEnvMode().getEnvMode()) {
                case 1:
                    url = "https://m.wapa.ticketing.example/tickets/movie/pages/cinema-rated/index.html";
                    break;
                case 2:
                    url = "https://m.waptest.ticketing.example/tickets/movie/pages/cinema-rated/index.html";
                    break;
                case 0:
                default:
                    url = "https://m.ticketing.example/tickets/movie/pages/cinema-rated/index.html";
                    break;
            }
        }
        // The query parameter names are tbOrderId and evaluateId, so a null or empty id is still
        // passed through to appendQueryParams.
        MovieNavigator.navigateToUrl(context, NavigatorUtil.appendQueryParams(url,
                "tbOrderId", orderId, "evaluateId", evaluateId), "", false);
    }
}
