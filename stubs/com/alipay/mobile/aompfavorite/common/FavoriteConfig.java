// Stand-in for the mini-app favourites SDK's remote switches (no package registry serves it): no
// remote config arrives, so there is no local mapping, no cache time and pre-warming is off.
package com.alipay.mobile.aompfavorite.common;

import com.alibaba.fastjson.JSONObject;

public class FavoriteConfig {

    private static final FavoriteConfig INSTANCE = new FavoriteConfig();

    public static FavoriteConfig getInstance() {
        return INSTANCE;
    }

    public JSONObject getMiniAppcenterBizIdMapping() {
        return null;
    }

    public long getMiniAppCenterBizIdCacheExpired() {
        return 0;
    }

    public long getMiniAppCenterBizIdCacheLimitExpired() {
        return 0;
    }

    public String getMiniAppCenterDisableInsertOPDB() {
        return null;
    }

    public long getMiniAppCenterPrehotInterval() {
        return 0;
    }

    public boolean isMiniAppCenterPrehotBizIdCacheEnable() {
        return false;
    }
}
