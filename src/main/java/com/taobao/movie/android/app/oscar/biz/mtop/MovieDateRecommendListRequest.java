/*
 * Asks for recommended movie dates for a show in a city, sent with a latitude and longitude pair.
 * No ECODE or session is needed.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class MovieDateRecommendListRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopMovieDateAPI.getRecommendMovieDate";
    public String VERSION = "8.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String cityCode;
    public String showId;
    public double latitude;
    public double longitude;
}
