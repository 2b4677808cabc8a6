/*
 * Describes the session-bound index-tab show-comment query and builds its cache key.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryIndexShowCommentsRequest extends BaseRequest {
    public QueryIndexShowCommentsRequest() {
        API_NAME = "mtop.film.mtopcommentapi.queryindextabshowcomments";
        VERSION = "7.3";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public String showId;
    public String cityCode;
    public int type;

    /**
     * Hyphen-joins endpoint, version, dataId, showId and cityCode, so dataId "d", showId "s1" and
     * cityCode "c2" give "mtop.film.mtopcommentapi.queryindextabshowcomments-7.3-d-s1-c2"; type
     * never enters the key.
     */
    public String getCacheKey(String dataId) {
        return new StringBuilder().append(API_NAME).append("-").append(VERSION).append("-").append(dataId)
                .append("-").append(showId).append("-").append(cityCode).toString();
    }
}
