/*
 * Holds a single-comment reply, typed as the same QueryReplyCommentsVO used for reply lists.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QuerySingleCommentResponse extends BaseResponse {
    public QueryReplyCommentsVO returnValue;
}
