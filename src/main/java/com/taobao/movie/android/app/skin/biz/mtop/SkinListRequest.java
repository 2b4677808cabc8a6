/*
 * Parameters for the mtop skin-list query by cinema, show and a types string, with API name,
 * version and both NEED flags false.
 */
package com.taobao.movie.android.app.skin.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class SkinListRequest extends BaseRequest {
    public String cinemaId;
    public String showId;
    public String types;
    public String API_NAME = "mtop.film.mtopskinapi.queryskinlist";
    public String VERSION = "7.7";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
