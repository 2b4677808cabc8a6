/*
 * Request object whose public type and showId fields carry the call parameters, while the
 * constructor fixes the API name and version and turns on the NEED_ECODE and NEED_SESSION flags.
 */
package com.taobao.movie.android.app.presenter.comment.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByShowResponse;

public class QueryCommentByShowRequest extends BaseRequest<QueryCommentByShowResponse> {
    public int type;
    public String showId;

    public QueryCommentByShowRequest() {
        API_NAME = "mtop.film.MtopCommentAPI.queryUserCommentByShow";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
