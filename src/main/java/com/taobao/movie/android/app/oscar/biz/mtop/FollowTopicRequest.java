/*
 * Fields for following one topic by id, sent with encode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FollowTopicRequest extends BaseRequest {

    public String API_NAME = "mtop.film.mtoptopicapi.followtopic";

    public String VERSION = "6.8";

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;
    public String topicId;
}
