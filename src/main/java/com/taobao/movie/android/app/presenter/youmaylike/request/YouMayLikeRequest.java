/*
 * Same shape as FilmFavorRequest, but targets getShowGuessPage at version 9.1 and returns a
 * YouMayLikeModel; only cityCode is filled per call, and the constructor sets both flags false.
 */
package com.taobao.movie.android.app.presenter.youmaylike.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.YouMayLikeModel;

/**
 * 可能喜欢请求参数
 *
 */
public class YouMayLikeRequest extends BaseRequest<YouMayLikeModel> {

    public String cityCode;

    public YouMayLikeRequest() {
        API_NAME = "mtop.film.MtopGuessYouWantAPI.getShowGuessPage";
        VERSION = "9.1";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

}
