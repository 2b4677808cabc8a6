/*
 * A response whose added payload is the plain string in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class CommentReportResponse extends BaseResponse {
    public String returnValue;
}
