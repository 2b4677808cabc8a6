/*
 * Request for a real-time recommended video, keyed by id and categoryId and narrowed by city.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class SmartVideoDynamicRecommendRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopTinyVideoAPI.getRealTimeRecommendVideo";
    public String VERSION = "8.7";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String id;

    public String categoryId;

    /** 城市code */
    public String cityCode;


}
