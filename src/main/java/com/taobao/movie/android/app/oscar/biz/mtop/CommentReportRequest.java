/*
 * Reports a comment by id, reason and numeric type, returning a String. It uses the same endpoint
 * and fields as CommentReportDoloresRequest but has no preset type value.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class CommentReportRequest extends BaseRequest<String> {
    public String commentId;
    public String reason;
    public int type;
    public String API_NAME = "mtop.film.mtopcommentapi.addcommentreport";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
