/*
 * Request removing one cinema, named by cinemaId, for the user; its declared result type is
 * Boolean, and both flags are set true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class RemoveUserCinemaRequest extends BaseRequest<Boolean> {

    public String API_NAME = "mtop.film.MtopUserAPI.removeUserCinema";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String cinemaId;
}
