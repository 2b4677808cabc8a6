/*
 * Describes a lookup of a single discussion by discussionId and cityCode. The constructor fixes
 * the API name and version and sets both inherited flags false.
 */
package com.taobao.movie.android.video.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;

public class QueryDiscussionDetailRequest extends BaseRequest<DiscussionDetailMo> {
    public String cityCode;
    public String discussionId;

    public QueryDiscussionDetailRequest() {
        this.API_NAME = "mtop.film.MtopCommunityAPI.queryDiscussionDetail";
        this.VERSION = "7.9";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
