/*
 * Request for one topic's short videos, paged by lastId and page number within a city.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class TopicVideoListRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopVideoAPI.getTopicTinyVideos";
    public String VERSION = "7.7";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String topicId;
    public long lastId;
    /**
     * Defaults to 10 items per page unless the caller changes it.
     */
    public int pageSize = 10;
    public int page;
    public String cityCode;

}
