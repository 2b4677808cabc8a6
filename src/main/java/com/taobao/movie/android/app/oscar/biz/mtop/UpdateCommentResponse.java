/*
 * Response holder whose returnValue carries the ShowComment produced by a comment update.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class UpdateCommentResponse extends BaseResponse {
    public ShowComment returnValue;
}
