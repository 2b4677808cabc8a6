/*
 * Request that unfollows the topic named by topicId; both flags are set true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UnfollowTopicRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtoptopicapi.unfollowtopic";
    public String VERSION = "6.8";

    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String topicId;
}
