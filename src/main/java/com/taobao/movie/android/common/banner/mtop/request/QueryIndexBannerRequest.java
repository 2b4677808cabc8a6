/*
 * Holds the index banner query parameters (city, cinema, user, show), with the API name, version
 * and ecode/session flags set as field defaults.
 */
package com.taobao.movie.android.common.banner.mtop.request;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class QueryIndexBannerRequest extends BaseRequest {

    public String city;
    public String cinemaId;
    public String userId;
    public String showId;
    public String API_NAME="mtop.film.MtopAdvertiseAPI.queryIndexBanner";
    public String VERSION="5.0";
    public boolean NEED_ECODE=false;
    public boolean NEED_SESSION=false;
}
