/*
 * Response shape for related show comments, whose returnValue holds the RelateCommentMo payload.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.RelateCommentMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class GetRelatedCommentResponse extends BaseResponse {
    public RelateCommentMo returnValue;
}
