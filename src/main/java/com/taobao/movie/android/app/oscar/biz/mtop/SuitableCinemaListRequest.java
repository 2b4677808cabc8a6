/*
 * Request for cinemas suited to one item and activity in a city near given coordinates, typed to
 * return a SuitableCinemaMap.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.SuitableCinemaMap;

public class SuitableCinemaListRequest extends BaseRequest<SuitableCinemaMap> {

    public String API_NAME = "mtop.film.MtopCinemaAPI.getItemCinemas";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String cityCode;
    public double latitude;
    public double longitude;
    /**
     * Both ids are primitive longs, so an unset id reads 0 rather than null.
     */
    public long itemid;
    public long activityid;
    public String field;
}
