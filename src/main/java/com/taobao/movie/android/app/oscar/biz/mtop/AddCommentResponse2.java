/*
 * Response wrapper whose returnValue is parsed as a ShowComment, the same type AddCommentRequest
 * declares as its result.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class AddCommentResponse2 extends BaseResponse {
    public ShowComment returnValue;
}
