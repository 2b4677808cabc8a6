/*
 * Extends the untyped BaseResponse, so it declares its own comment list and a long count.
 */
package com.taobao.movie.android.app.friend.biz.mtop.response;

import com.taobao.movie.android.model.comment.ShowComment;

import java.util.List;

public class QueryFriendCommentsResponse extends com.taobao.movie.android.net.mtop.response.BaseResponse {

    /**
     * The list is typed here because the untyped base carries no payload type.
     */
    public List<ShowComment> returnValue;

    public long count;
}
