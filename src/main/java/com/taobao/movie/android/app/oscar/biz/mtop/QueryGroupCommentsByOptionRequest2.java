/*
 * Describes the newer comment-list call on the generic BaseRequest, typed to yield
 * GroupArticleComment2.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;

public class QueryGroupCommentsByOptionRequest2 extends BaseRequest<GroupArticleComment2> {

    public QueryGroupCommentsByOptionRequest2() {
        API_NAME = "mtop.film.mtopnewcommentapi.getCommentList";
        VERSION = "8.5";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public String showId;
    public long lastId = 0L;
    public String bottomReplyIdStr;
    public String totalCount;
    public long lastTime;
    public Integer commentType;
    public Integer pageSize;
    public Long rootId;
    public Long targetId;
    public Long topId;

    /**
     * Hyphen-joins endpoint, version, dataId, targetId and commentType, so dataId "d", targetId 42
     * and commentType 1 give "mtop.film.mtopnewcommentapi.getCommentList-8.5-d-42-1"; null boxed
     * values print as "null", and showId, paging fields and rootId do not change the key.
     */
    @Override
    public String getCacheKey(String dataId) {
        return new StringBuilder().append(API_NAME).append("-").append(VERSION).append("-").append(dataId)
                .append("-").append(targetId).append("-").append(commentType).toString();
    }
}
