/*
 * Request for the cinemas tied to the current user, answered with an ArrayList of CinemaMo and
 * narrowed by city code, field, coordinates, activity id and show id.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;

public class FavorCinemaListRequest extends BaseRequest<ArrayList<CinemaMo>> {
    public String API_NAME = "mtop.film.MtopCinemaAPI.getCinemasByUserId";
    public String VERSION = "4.0";
    public long activityid;
    public String cityCode;
    public String field;
    /**
     * Latitude and longitude stay at 0.0, like the long ids at 0, unless the caller sets them.
     */
    public double latitude;
    public double longitude;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long showId;
}
