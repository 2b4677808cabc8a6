/*
 * Report request for one feed item, sending its id, url and city plus the view time and view
 * percent, all as strings, without session or ecode.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FeedInfoReportRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopRecommendAPI.report";
    public String VERSION = "7.8";
    public String cityCode;
    public String feedId;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String url;
    public String viewPercent;
    public String viewTime;
}
