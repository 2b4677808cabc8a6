/*
 * Result of the friend-comments call, whose payload is one GroupShowComment.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;

public class QueryFriendCommentsResponse extends BaseResponse {
    public GroupShowComment returnValue;
}
