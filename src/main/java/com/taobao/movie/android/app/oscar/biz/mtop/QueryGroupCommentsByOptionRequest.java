/*
 * Describes a session-bound grouped-comment query and builds its cache key.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryGroupCommentsByOptionRequest extends BaseRequest {

    public QueryGroupCommentsByOptionRequest() {
        API_NAME = "mtop.film.MtopCommentAPI.queryGroupCommentsByOption";
        VERSION = "5.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public String commentId;
    public String lastId;
    public int pageSize;
    public String showId;
    public int type;
    public String fieldExcludeOrInclude;

    /**
     * Joins the parts with hyphens, so dataId "d1", showId "s9" and type 2 give
     * "mtop.film.MtopCommentAPI.queryGroupCommentsByOption-5.0-d1-s9-2"; a null showId appears as
     * "null", and commentId, lastId and pageSize never enter the key.
     */
    public String getCacheKey(String dataId) {
        return new StringBuilder().append(API_NAME).append("-").append(VERSION).append("-").append(dataId)
                .append("-").append(showId).append("-").append(type).toString();
    }
}
