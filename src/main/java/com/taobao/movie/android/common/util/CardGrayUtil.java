/*
 * Opens the card list. Users inside the configured rollout rate go to a configured weex page;
 * everyone else gets the given url.
 */
package com.taobao.movie.android.common.util;

import android.content.Context;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.Map;

/**
 * 项目描述: 卡券灰度工具类
 */
public class CardGrayUtil {

    /**
     * 跳转卡券列表，命中灰度时使用配置的 weex 页面
     *
     * @param context activity
     * @param url     当前的url
     */
    @Deprecated
    public static void navigateToCardList(Context context, String url) {
        // Reads the "weexCards" config as a raw Map with a weexCardsRatio rate string and a
        // myCardsUrl. If the map is missing, the user is outside the rate, or myCardsUrl is not a
        // weex page, the given url opens unchanged.
        Map map = ConfigUtil.getConfigCenterObj(Map.class, "weexCards");
        if (map != null && GrayUtil.isInGrayRate((String) map.get("weexCardsRatio"))
                && GrayUtil.isWeexCardUrl((String) map.get("myCardsUrl"), false)) {
            // The original url is attached to myCardsUrl as its _wx_tpl parameter.
            String url1 = GrayUtil.appendWxTemplate((String) map.get("myCardsUrl"), url);
            MovieNavigator.navigateToUrl(context, url1, context.getString(
                    R.string.list_card), false);
        } else {
            MovieNavigator.navigateToUrl(context, url, context.getString(
                    R.string.list_card), false);
        }
    }
}
