/*
 * Describes the session-free loading-banner query, typed to yield SplashAdvertiseMo, and derives a
 * preload key from its fields.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;

public class QuerySplashAdvertiseRequest extends BaseRequest<SplashAdvertiseMo> implements IPreloadRequest {

    public QuerySplashAdvertiseRequest() {
        API_NAME = "mtop.film.MtopAdvertiseAPI.queryLoadingBanner";
        VERSION = "1.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    public String cityCode;
    public String shareToken;
    public String lastBannerIds;
    public String xrsToken;

    @Nullable
    @Override
    public String preLoadCacheKey() {
        // Null fields concatenate as "null": cityCode "110100", shareToken null, lastBannerIds
        // "1,2" and xrsToken null give "110100null1,2"; a non-null xrsToken adds only its decimal
        // hashCode, and this body never returns null.
        return cityCode + shareToken + lastBannerIds + (xrsToken != null ? String.valueOf(xrsToken.hashCode()) : "");
    }
}
