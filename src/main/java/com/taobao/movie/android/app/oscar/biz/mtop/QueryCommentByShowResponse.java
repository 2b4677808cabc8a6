/*
 * Holds the per-show user-comment reply as one ShowComment in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryCommentByShowResponse extends BaseResponse {
    public ShowComment returnValue;
}
