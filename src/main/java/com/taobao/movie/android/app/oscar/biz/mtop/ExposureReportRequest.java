/*
 * Request to the exposureReport API, answered with a Boolean, carrying a numeric bizType and a
 * greetingType string, with both ecode and session required.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class ExposureReportRequest extends BaseRequest<Boolean> {
    public int bizType;
    public String greetingType;
    public String API_NAME = "mtop.film.MtopIntegrationAPI.exposureReport";
    public String VERSION = "9.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
