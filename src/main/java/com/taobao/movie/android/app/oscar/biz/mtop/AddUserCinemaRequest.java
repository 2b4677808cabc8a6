/*
 * Sends one cinemaId to the addUserCinema method with both the ecode and session flags set; the
 * typed result is a Boolean.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class AddUserCinemaRequest extends BaseRequest<Boolean> {

    public String API_NAME = "mtop.film.MtopUserAPI.addUserCinema";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String VERSION = "5.0";
    public String cinemaId;

}
