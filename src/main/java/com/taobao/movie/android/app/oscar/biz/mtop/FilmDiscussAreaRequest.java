/*
 * Fields for the index discussion list query, sent without encode or session, with a numeric show
 * id and an int city code.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmDiscussAreaRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopCommunityAPI.queryIndexDiscussionList";

    public String VERSION = "8.4";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;
    public long showId;
    public int cityCode;
}
