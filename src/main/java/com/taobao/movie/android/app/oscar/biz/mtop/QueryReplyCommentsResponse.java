/*
 * Holds the reply-list reply as one QueryReplyCommentsVO in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryReplyCommentsResponse extends BaseResponse {
    public QueryReplyCommentsVO returnValue;
}
