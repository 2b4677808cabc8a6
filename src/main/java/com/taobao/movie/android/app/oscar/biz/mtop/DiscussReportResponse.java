/*
 * A response with a boxed Boolean returnValue, so it can be null as well as true or false.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class DiscussReportResponse extends BaseResponse {
    public Boolean returnValue;
}
