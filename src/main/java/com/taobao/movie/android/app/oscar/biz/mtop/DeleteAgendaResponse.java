/*
 * A response with a single primitive boolean result, false until set.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class DeleteAgendaResponse extends BaseResponse {
    public boolean returnValue;
}
