/*
 * Request for the mtop addReport content API, naming the reported target by type and id, plus
 * report type and reason.
 */
package com.taobao.movie.android.app.share.report;

import com.alibaba.pictures.request.BaseRequest;

public class ReportRequest extends BaseRequest<Object> {
    public Integer targetType;
    public Integer reportType;
    public String reason;
    public String targetId;

    /**
     * Sets the inherited API name, version and flags.
     */
    public ReportRequest() {
        API_NAME = "mtop.film.MtopContentAPI.addReport";
        VERSION = "9.5";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
