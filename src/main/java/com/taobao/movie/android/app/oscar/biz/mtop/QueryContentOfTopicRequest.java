/*
 * Describes the querycontentoftopic call, which needs no session, unlike the other topic requests;
 * topicId, pageSize and lastId are set by the caller.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryContentOfTopicRequest extends BaseRequest {

    public QueryContentOfTopicRequest() {
        API_NAME = "mtop.film.mtoptopicapi.querycontentoftopic";
        VERSION = "6.8";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }

    public long pageSize = 0l;
    public String lastId;
    public String topicId;
}
