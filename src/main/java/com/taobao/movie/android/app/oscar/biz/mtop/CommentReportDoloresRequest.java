/*
 * A request that reports a comment by id, with a reason and a numeric type, returning a String.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class CommentReportDoloresRequest extends BaseRequest<String> {
    public String commentId;
    public String reason;
    public int type;
    /**
     * An instance field holding 1, not a static constant. Nothing in this class copies it into
     * type.
     */
    public int REPORT_REQUEST_TYPE_REPORT_COMMENT = 1;
    public String API_NAME = "mtop.film.mtopcommentapi.addcommentreport";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
