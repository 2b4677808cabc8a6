/*
 * Describes the followed-topics list query, which, unlike the hot and new topic lists, also sets
 * the ECODE flag.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryFollowedTopicsRequest extends BaseRequest {

    public QueryFollowedTopicsRequest() {
        API_NAME = "mtop.film.mtoptopicapi.querytopicoffollow";
        VERSION = "6.8";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public long pageSize = 0l;
    public String lastId;
}
