/*
 * Fields for the share template query; needWatchedShow and showId are boxed, so they stay null
 * unless the caller sets them.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmReviewTemplateRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopcommentapi.getsharetemplate";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public Boolean needWatchedShow;
    public Long showId;
}
