/*
 * Request to the deleteWantShow API, version 7.2, which needs a session but no ecode, and carries
 * a commentId and a showId.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class DeleteWantedFilmRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopshowapi.deleteWantShow";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String commentId;
    public String showId;
}
