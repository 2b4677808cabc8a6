/*
 * Describes a call to the deleteWantShow API that carries a commentId and a showId and is typed
 * with a Boolean response; NEED_ECODE is false here.
 */
package com.taobao.movie.android.app.oscar.repository.wantsee.request;

import com.alibaba.pictures.request.BaseRequest;

public class DeleteWantedFilmRequest extends BaseRequest<Boolean> {
    public String commentId;
    public String showId;
    public String API_NAME = "mtop.film.mtopshowapi.deleteWantShow";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
