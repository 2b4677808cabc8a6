/*
 * Static helpers that decide whether favorite UI is shown for a mini app and report its favorite
 * state. The menu and header-bar checks read blacklist and whitelist data from TinyAppConfig. The
 * pop-up check chains three steps: the header-bar check, a single-item favorite query, and a
 * frequency check in a shared DAO. The export method resolves the app id from the page parameters,
 * runs the same query, and reports the result in a Bundle.
 */
package com.alipay.mobile.aompfavorite;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aompfavorite.base.cache.database.TinyAppFavoriteShowDao;
import com.alipay.mobile.aompfavorite.common.FavoriteResponse;
import com.alipay.mobile.aompfavorite.service.FavoriteQuerySingleService;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppMiniServicePlugin;
import com.alipay.mobile.nebulaappproxy.utils.H5TinyAppUtils;
import com.alipay.mobile.nebulacore.config.TinyAppConfig;

import java.util.List;

public class FavoriteUtils {
    public static final String AompFavorite = "AompFavorite";
    /**
     * Created once when the class loads, with the application context. Every call to
     * shouldShowFavoritePopUpView shares this DAO.
     */
    private static TinyAppFavoriteShowDao sShowDao = new TinyAppFavoriteShowDao(H5Utils.getContext());

    /**
     * 判断小程序是否允许展示收藏按钮
     *
     * @param appId 小程序id
     * @return true表示允许展示，false表示不允许
     */
    public static boolean allowedShowFavoriteMenu(String appId) {
        // An empty id is allowed here, while isShowBarFavorite treats an empty id as not shown.
        if (TextUtils.isEmpty(appId)) {
            return true;
        }
        //黑名单
        List<String> favoriteMenuBlacklist = TinyAppConfig.getInstance().getFavoriteMenuBlacklist();
        if (favoriteMenuBlacklist == null || favoriteMenuBlacklist.isEmpty()) {
            return true;
        }
        // "all" in the blacklist hides the menu for every app id.
        if (favoriteMenuBlacklist.contains("all")) {
            //全部关闭
            H5Log.d("FavoriteUtils", "allowedShowFavoriteMenu...all closed");
            return false;
        }
        if (favoriteMenuBlacklist.contains(appId)) {
            H5Log.d("FavoriteUtils", "allowedShowFavoriteMenu...hit blacklist");
            return false;
        }
      return true;
    }

    /**
     * 判断小程序是否在小程序header栏展示收藏按钮
     *
     * @param appId 小程序id
     * @return true表示允许展示，false表示不允许
     */
    public static boolean isShowBarFavorite(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        JSONObject appids = TinyAppConfig.getInstance().getBarIsShowFavoriteAppIds();
        if (appids == null) {
            return false;
        }
        // The blacklist overrides the whitelist. Example: with whitelist ["all"] and blacklist
        // ["a1"], "a1" gives false and "a2" gives true. A missing whitelist always gives false.
        boolean isWhite = false;
        boolean isBlack = false;
        try {
            JSONArray whitelist = appids.getJSONArray("whitelist");
            JSONArray blacklist = appids.getJSONArray("blacklist");
            if (whitelist != null && (whitelist.contains("all") || whitelist.contains(appId))) {
                H5Log.d("FavoriteUtils", appId + "show favorite on bar in white list");
                isWhite = true;
            }
            if (blacklist != null && (blacklist.contains("all") || blacklist.contains(appId))) {
                H5Log.d("FavoriteUtils", appId + "show favorite on bar in black list");
                isBlack = true;
            }
            if (isWhite && !isBlack) {
                //满足: 白名单添加该appid，黑名单没有添加该appid
                return true;
            }
        } catch (Throwable e) {
            H5Log.e("FavoriteUtils", e);
        }
        return false;
    }

    public static boolean isShowFavoriteTipsIcon(String appId) {
        return TinyAppConfig.getInstance().isTinyFavoriteTipATest(appId);
    }

    /**
     * 判断是否可以弹收藏引导框
     *
     * @param userId    用户id
     * @param miniAppId 小程序id
     * @return true表示可以弹收藏引导框，false表示不行弹
     */
    public static boolean shouldShowFavoritePopUpView(String userId, String miniAppId) {
        if (FavoriteUtils.isShowBarFavorite(miniAppId)) {
            FavoriteResponse favoriteResponse = FavoriteQuerySingleService.querySingle(userId, miniAppId);
            // A null resultData counts as not favorited. A failed query with null data still
            // reaches the frequency check, which is given the configured maximum tip count.
            if (favoriteResponse.resultData != null && ((Boolean) favoriteResponse.resultData)) {
                //已收藏，不弹
                return false;
            }
            //未收藏看是否被频控
            return sShowDao.needToShow(userId, miniAppId, 1, TinyAppConfig.getInstance().getMaxFavoriteTipMaxCount());
        }
        //header栏不展示收藏，不弹
        return false;
    }

    /**
     * 查询当前页面所属小程序的收藏状态
     * @param h5Page 当前页面
     * @return Bundle, success表示查询是否成功；isFavorite表示是否已收藏
     */
    public static Bundle isTinyAppFavoriteExport(H5Page h5Page) {
        // If the page or its params are null, the Bundle comes back empty, and getBoolean on it
        // yields false for both keys.
        Bundle bundle = new Bundle();
        try {
            if (h5Page != null) {
                String appId;
                Bundle bd = h5Page.getParams();
                if (bd != null) {
                    // A mini service reports its parent's favorite state. Otherwise the web-view
                    // tag is tried first, then plain appId.
                    if (TinyAppMiniServicePlugin.appIsMiniService(h5Page)) {
                        appId = H5Utils.getString(bd, "parentAppId");
                    } else {
                        appId = H5Utils.getString(bd, "MINI-PROGRAM-WEB-VIEW-TAG");
                        if (TextUtils.isEmpty(appId)) {
                            appId = H5Utils.getString(bd, "appId");
                        }
                    }
                    String userId = H5TinyAppUtils.getUserId();
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(userId)) {
                        FavoriteResponse favoriteResponse = FavoriteQuerySingleService.querySingle(userId, appId);
                        // isFavorite is true only when the query succeeded and returned TRUE. In
                        // every other case, success mirrors the query's own flag.
                        if (favoriteResponse.success && favoriteResponse.resultData != null && (Boolean) favoriteResponse.resultData) {
                            bundle.putBoolean("success", true);
                            bundle.putBoolean("isFavorite", true);
                        } else {
                            bundle.putBoolean("success", favoriteResponse.success);
                            bundle.putBoolean("isFavorite", false);
                        }
                    } else {
                        // A missing app id or user id is reported as a failed query.
                        bundle.putBoolean("success", false);
                        bundle.putBoolean("isFavorite", false);
                    }
                    H5Log.d("FavoriteUtils", "isTinyAppFavoriteExport,success:" + bundle.getBoolean("success") + ",isFavorite:" + bundle.getBoolean("isFavorite"));
                }
            }
        } catch (Throwable e) {
            H5Log.e("FavoriteUtils", "queryReportStorage tiny app favorite status...e=" + e);
            // Only success is forced to false here. An isFavorite value written before the failure
            // stays in the Bundle.
            bundle.putBoolean("success", false);
        }
        return bundle;
    }
}
