/*
 * Request for one page of cinema search results, filtered by keyword, city, coordinates, activity
 * and show, typed to return a CinemasPageResult.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;

public class SearchCinemasPageRequest extends BaseRequest<CinemasPageResult> {

    public String API_NAME = "mtop.film.MtopSearchAPI.searchCinemas";
    public String VERSION = "7.5";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String keyword;//关键字
    public String cityCode;//城市
    public double latitude;
    public double longitude;
    /**
     * Boxed Long, so it can stay null, unlike the primitive paging and coordinate fields that
     * default to 0.
     */
    public Long activityId;
    public int pageSize;
    public int pageIndex;
    public String fieldExcludeOrInclude;
    public String showId;
}
