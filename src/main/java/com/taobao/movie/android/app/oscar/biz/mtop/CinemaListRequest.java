/*
 * Carries the query parameters for a cinema list, answered as a CinemaMap. It pages by pageIndex
 * and pageSize and filters by brand, region, date and show.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.CinemaMap;

public class CinemaListRequest extends BaseRequest<CinemaMap> {
    public long activityid;
    public String brandCode;
    public String cityCode;
    public String fieldExcludeOrInclude;
    public double latitude;
    public double longitude;
    public String memberSupport;
    public String pageCode;
    public int pageIndex;
    public int pageSize;
    public String regionName;
    public long showDate;
    public String showId;
    public String showTime;
    public int support;
    /**
     * The endpoint settings are declared here as this class's own field initializers rather than
     * assigned in a constructor.
     */
    public String API_NAME = "mtop.film.MtopCinemaAPI.getCinemaList";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
