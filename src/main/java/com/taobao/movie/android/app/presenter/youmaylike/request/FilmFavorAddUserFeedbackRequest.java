/*
 * Holds a city code and free-text feedback for the addUserFeedback API at version 8.0, answering
 * with a Boolean; the constructor sets the name and version and turns both flags off.
 */
package com.taobao.movie.android.app.presenter.youmaylike.request;

import com.alibaba.pictures.request.BaseRequest;

/**
 * 电影偏好反馈
 *
 */
public class FilmFavorAddUserFeedbackRequest extends BaseRequest<Boolean>{

    public String cityCode;
    public String content;
    /**
     * emotion and type start as "1" and "2" on every new instance; callers can overwrite these
     * public fields before sending.
     */
    public String emotion = "1";
    public String type = "2";

    public FilmFavorAddUserFeedbackRequest() {
        API_NAME = "mtop.film.MtopUserFeedbackAPI.addUserFeedback";
        VERSION = "8.0";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }
}
