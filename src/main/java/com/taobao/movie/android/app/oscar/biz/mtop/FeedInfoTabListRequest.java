/*
 * Request for the feeds of one group, keyed by groupId and rfeedId within a city.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FeedInfoTabListRequest extends BaseRequest {
    public String cityCode;
    public String fetchType;
    public String groupId;
    public String rfeedId;

    /**
     * Assigns the inherited API name, version and both flags, since this class declares no fields
     * of those names.
     */
    public FeedInfoTabListRequest() {
        this.API_NAME = "mtop.film.MtopRecommendAPI.getGroupFeeds";
        this.VERSION = "9.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
