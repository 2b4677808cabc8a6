/*
 * Holds the reply for the comment-reply query as a single ShowComment in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryCommentByIdResponse extends BaseResponse{
    public ShowComment returnValue;
}
