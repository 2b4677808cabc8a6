/*
 * Request for real-time recommended feeds related to one id in a city. Unlike the other feed
 * requests in this package, it asks for a session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FeedVideoDynamicRecommendRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopRecommendAPI.getRealTimeRecommendFeed";
    public String VERSION = "8.7";
    public String cityCode;
    public String id;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
}
