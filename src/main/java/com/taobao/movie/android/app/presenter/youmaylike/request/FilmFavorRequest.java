/*
 * Fetches the show preference page as a FilmFavorPageVo from getShowPreferencePage at version 9.1;
 * cityCode is the only per-call parameter, and the constructor sets the name and version and turns
 * both flags off.
 */
package com.taobao.movie.android.app.presenter.youmaylike.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.FilmFavorPageVo;

/**
 * 电影的可能喜欢
 *
 */
public class FilmFavorRequest extends BaseRequest<FilmFavorPageVo> {

    public String cityCode;

    public FilmFavorRequest() {
        API_NAME = "mtop.film.MtopGuessYouWantAPI.getShowPreferencePage";
        VERSION = "9.1";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

}
