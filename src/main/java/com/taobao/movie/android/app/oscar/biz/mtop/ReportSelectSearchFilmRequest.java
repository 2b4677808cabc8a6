/*
 * Request to the selectShowBySearch API, version 8.1, carrying a showId; it needs a session but no
 * ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ReportSelectSearchFilmRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopShowAPI.selectShowBySearch";
    public String VERSION = "8.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String showId;
}
