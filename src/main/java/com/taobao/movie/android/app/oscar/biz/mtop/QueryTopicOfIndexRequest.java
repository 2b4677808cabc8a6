/*
 * Request parameters for the topic-of-index query, paged by the last seen id and a page size.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryTopicOfIndexRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtoptopicapi.querytopicofindex";
    public String VERSION = "6.8";

    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String lastId;
    /**
     * Left at 0 unless the caller sets a size.
     */
    public long pageSize = 0L;
}
