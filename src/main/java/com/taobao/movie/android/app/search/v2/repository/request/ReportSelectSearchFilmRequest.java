/*
 * Describes a call to the selectShowBySearch API at version 8.1 with a single showId parameter,
 * typed to a Boolean result.
 */
package com.taobao.movie.android.app.search.v2.repository.request;

import com.alibaba.pictures.request.BaseRequest;

public class ReportSelectSearchFilmRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopShowAPI.selectShowBySearch";
    public String VERSION = "8.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String showId;
}
