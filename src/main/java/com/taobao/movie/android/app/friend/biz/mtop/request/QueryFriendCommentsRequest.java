/*
 * Holds the parameters for friends' comments on a show. It extends the raw net.mtop BaseRequest
 * with no result type, unlike the other requests.
 */
package com.taobao.movie.android.app.friend.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class QueryFriendCommentsRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopCommentAPI.getFriendComments";
    public String VERSION = "6.3";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    /**
     * These fields match GetFriendCommentsRequest, but there are no type or pageStart defaults
     * here.
     */
    public String showId;
    public String lastId;
    public int pageSize;
}
