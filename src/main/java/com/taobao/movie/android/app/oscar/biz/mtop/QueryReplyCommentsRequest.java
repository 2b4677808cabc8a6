/*
 * Describes the reply-list call for one comment on the generic BaseRequest, typed to yield
 * QueryReplyCommentsVO.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;

public class QueryReplyCommentsRequest extends BaseRequest<QueryReplyCommentsVO> {

    public QueryReplyCommentsRequest() {
        API_NAME = "mtop.film.mtopnewcommentapi.getCommentReplyList";
        VERSION = "8.5";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    public Long commentId;
    public long lastId = 0l;
    public Integer pageSize;
    public long lastTime;
    public Long targetId;
    public Integer commentType;
    public String rootId;

    /**
     * Hyphen-joins endpoint, version, dataId, targetId and commentType, so dataId "d", targetId 7
     * and commentType 2 give "mtop.film.mtopnewcommentapi.getCommentReplyList-8.5-d-7-2";
     * commentId, rootId and paging fields do not change the key, and null boxed values print as
     * "null".
     */
    @Override
    public String getCacheKey(String dataId) {
        return new StringBuilder().append(API_NAME).append("-").append(VERSION).append("-").append(dataId)
                .append("-").append(targetId).append("-").append(commentType).toString();
    }
}
