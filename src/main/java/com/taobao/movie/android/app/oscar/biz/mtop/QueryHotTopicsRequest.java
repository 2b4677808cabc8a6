/*
 * Describes the session-bound hot-topic list query, paged by pageSize (default zero) and lastId.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryHotTopicsRequest extends BaseRequest {

    public QueryHotTopicsRequest() {
        API_NAME = "mtop.film.mtoptopicapi.querytopicofhot";
        VERSION = "6.8";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public long pageSize = 0l;
    public String lastId;
}
