/*
 * Describes a paged query for discussion subjects that is typed to yield a list of DiscussTopicMo.
 * Only pageIndex and pageSize can be set, and the constructor fixes everything else.
 */
package com.taobao.movie.android.video.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.DiscussTopicMo;

import java.util.List;

public class DiscussTopicRequest extends BaseRequest<List<DiscussTopicMo>> {
    public String pageIndex;
    public String pageSize;

    public DiscussTopicRequest() {
        this.API_NAME = "mtop.film.MtopCommunityAPI.queryDiscussionSubjectList";
        this.VERSION = "7.9";
        this.NEED_SESSION = false;
        this.NEED_ECODE = false;
    }
}
