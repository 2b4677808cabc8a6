/*
 * Response wrapper whose returnValue carries the add-comment result as a String.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class AddCommentResponse extends BaseResponse {
    public String returnValue;
}
