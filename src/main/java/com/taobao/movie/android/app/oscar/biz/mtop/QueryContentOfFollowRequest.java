/*
 * Describes a session-bound querycontentoffollow call, paged by pageSize (default zero) and lastId
 * (default null).
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryContentOfFollowRequest extends BaseRequest {

    public QueryContentOfFollowRequest() {
        API_NAME = "mtop.film.mtoptopicapi.querycontentoffollow";
        VERSION = "6.8";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public long pageSize = 0l;
    public String lastId;
}
