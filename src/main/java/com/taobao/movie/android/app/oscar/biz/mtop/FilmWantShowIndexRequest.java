/*
 * Fields for the want-to-see index query of one show id, sent with encode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmWantShowIndexRequest extends BaseRequest {

    public String API_NAME = "mtop.film.mtopshowapi.getwantshowindex";

    public String VERSION = "7.5";

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;
    public String showId;
}
