/*
 * Sends a cityCode and an ids string to the report method. The constructor fills the inherited
 * name, version 8.8 and both flags.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class BusinessFeedReportRequest extends BaseRequest<Object> {
    public String cityCode;
    public String ids;
    public BusinessFeedReportRequest(){
        API_NAME = "mtop.film.MtopRecommendAPI.reportPopFeeds";
        VERSION = "8.8";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
