/*
 * Response whose return value is a single String.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class ReplyCommentResponse extends BaseResponse {
    public String returnValue;
}
