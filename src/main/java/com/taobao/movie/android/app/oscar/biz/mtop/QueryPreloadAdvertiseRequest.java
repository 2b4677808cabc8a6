/*
 * Carries the public parameters of a preload advertise query. The API name, version 7.6 and two
 * false flags are declared as fields of this class itself.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryPreloadAdvertiseRequest extends BaseRequest {
    /**
     * advertiseType is a primitive int, so it is 0 unless it is set.
     */
    public int advertiseType;
    public String cinemaId;
    public String showId;
    public String subChannel;
    public String city;
    public String advertiseCode;
    public String API_NAME = "mtop.film.MtopAdvertiseAPI.queryPreloadAdvertise";
    public String VERSION = "7.6";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
