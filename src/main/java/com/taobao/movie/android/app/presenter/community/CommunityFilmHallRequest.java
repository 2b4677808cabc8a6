/*
 * Film hall request typed on CommunityFilmHallResponse; the constructor fills the inherited API
 * name and version and turns both the session and ecode flags off.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.request.BaseRequest;

public class CommunityFilmHallRequest extends BaseRequest<CommunityFilmHallResponse> {
    public String cityCode;

    public int longVideoType;

    public String lastId;

    /**
     * Boxed, so unlike longVideoType it can stay null when not set.
     */
    public Integer onlyNeedLongVideoFeeds;

    public CommunityFilmHallRequest(){
        API_NAME = "mtop.film.MtopCommunityAPI.filmHallIndex";
        VERSION = "9.5";
        NEED_SESSION = false;
        NEED_ECODE = false;
    }
}
