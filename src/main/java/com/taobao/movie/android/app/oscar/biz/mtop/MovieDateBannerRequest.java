/*
 * Fetches the meta information for a movie date in a city, needing neither ECODE nor a session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class MovieDateBannerRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopMovieDateAPI.getMetaInfo";
    public String VERSION = "8.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String cityCode;
    public String movieDateId;
}
