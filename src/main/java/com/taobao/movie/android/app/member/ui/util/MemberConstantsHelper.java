/*
 * Resolves the URLs of two member H5 pages: the rank description and the member description. Each
 * getter first tries a remote config value. When that value is null or empty, it falls back to a
 * fixed URL picked from a map keyed by the app's current environment mode (test, prepare or
 * online).
 */
package com.taobao.movie.android.app.member.ui.util;

import android.text.TextUtils;

import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;

public class MemberConstantsHelper {

    /**
     * Maps environment mode to rank-description URL; a mode absent from this map makes the
     * fallback return null.
     */
    private static Map<EnvModeEnum, String> rankDescUrls = new HashMap<EnvModeEnum, String>() {
        {
            put(EnvModeEnum.TEST, "http://wapp.waptest.movie-app.example/app/moviemember/pages/rank-desc/index.html");//测试地址
            put(EnvModeEnum.PREPARE, "http://wapp.wapa.movie-app.example/app/moviemember/pages/rank-desc/index.html");//预发地址
            put(EnvModeEnum.ONLINE, "https://h5.m.movie-app.example/app/moviemember/pages/rank-desc/index.html");//线上地址
        }
    };
    private static Map<EnvModeEnum, String> descUrls = new HashMap<EnvModeEnum, String>() {
        {
            put(EnvModeEnum.TEST, "http://wapp.waptest.movie-app.example/app/moviemember/pages/description/index.html");//测试地址
            put(EnvModeEnum.PREPARE, "http://wapp.wapa.movie-app.example/app/moviemember/pages/description/index.html");//预发地址
            put(EnvModeEnum.ONLINE, "https://h5.m.movie-app.example/app/moviemember/pages/description/index.html");//线上地址
        }
    };

    public static String getBlackDiamondRankDescUrl() {

        // The blackDiamond config is read as a raw Map, and its blackDiamondRankDescUrl entry is
        // cast to String, so a non-string value there throws ClassCastException.
        Map obj = ConfigUtil.getConfig(Map.class, "blackDiamond");
        String url = null;
        if (obj != null) {
            url = (String) obj.get("blackDiamondRankDescUrl");
        }
        // A null map, a missing key and an empty string all fall back; for example, an ONLINE
        // build with no config gets the https rank-desc URL.
        if (TextUtils.isEmpty(url)) {
            return rankDescUrls.get(MovieAppInfo.getInstance().getEnvMode());
        }
        return url;
    }

    public static String getMemberDescUrl() {

        // The empty default sends a missing memberDescUrl config down the same environment
        // fallback as a blank one.
        String descUrl = ConfigUtil.getConfigOrDefault("memberDescUrl", "");
        if (TextUtils.isEmpty(descUrl)) {
            return descUrls.get(MovieAppInfo.getInstance().getEnvMode());
        }
        return descUrl;
    }

}
