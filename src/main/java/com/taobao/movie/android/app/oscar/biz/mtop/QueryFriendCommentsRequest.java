/*
 * Holds the paging and show parameters for a friend-comments call, with call settings such as API
 * name, version and session need.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class QueryFriendCommentsRequest extends BaseRequest {

    public int pageSize;
    public String lastId;
    public String showId;
    public String fieldExcludeOrInclude;

    public String API_NAME = "mtop.film.MtopCommentAPI.getFriendComments";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * Key depends only on apiName and showId, so every page (lastId) of one show shares it.
     */
    public String getCacheKey(String apiName) {
        return "key:" + apiName + "-" + showId;
    }
}
