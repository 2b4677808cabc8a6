/*
 * Describes a per-show user-comment query; unlike most requests here it sets both the ECODE and
 * session flags.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryCommentByShowRequest extends BaseRequest {
    public String showId;
    public int type;

    public QueryCommentByShowRequest() {
        API_NAME = "mtop.film.MtopCommentAPI.queryUserCommentByShow";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
