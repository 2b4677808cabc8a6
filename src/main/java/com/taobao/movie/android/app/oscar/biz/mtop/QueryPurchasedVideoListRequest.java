/*
 * Describes the purchased-video list query, sending ECODE and session; pageNum and pageSize are
 * ints that default to zero.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryPurchasedVideoListRequest extends BaseRequest {

    public QueryPurchasedVideoListRequest() {
        API_NAME = "mtop.film.MtopVODAPI.getQualifyList";
        VERSION = "7.7";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public int pageNum;
    public int pageSize;
}
