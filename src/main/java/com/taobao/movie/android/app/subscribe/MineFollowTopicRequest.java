/*
 * Request parameters for the querytopicoffollow mtop API, version 6.8, sent with a session;
 * pageSize and lastId are sent as its paging fields.
 */
package com.taobao.movie.android.app.subscribe;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class MineFollowTopicRequest extends BaseRequest {

    public String API_NAME = "mtop.film.mtoptopicapi.querytopicoffollow";
    public String VERSION = "6.8";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public int pageSize;
    public long lastId;
}
