/*
 * Request for recommended cinema schedules of one show near a city and coordinates; unlike most
 * requests here, it assigns its API name, version and flags in the constructor to fields it
 * inherits.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

import java.util.Map;

public class RecentBestSchedulesRequest extends BaseRequest<RecentBestSchedulesResponse> {
    public RecentBestSchedulesRequest(){
        API_NAME = "mtop.film.MtopCinemaAPI.getRecommendCinemaSchedule";
        VERSION = "9.1";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }
    public String showId;
    public String cityCode;
    public double longitude;
    public double latitude;
    /**
     * Extra key-value parameters; left null unless the caller sets a map.
     */
    public Map<String,Object> extParams;

}
