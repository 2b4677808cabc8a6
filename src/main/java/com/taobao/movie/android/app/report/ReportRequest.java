/*
 * Request for the mtop.film.MtopContentAPI.addReport API; the public fields carry the report
 * target, types and reason, and the constructor sets the API name, version, and ECODE and session
 * flags.
 */
package com.taobao.movie.android.app.report;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ReportRequest extends BaseRequest<Object> {
    public String targetId;
    public Integer reportType;
    public Integer targetType;
    public String reason;

    public ReportRequest() {
        API_NAME = "mtop.film.MtopContentAPI.addReport";
        VERSION = "9.5";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
