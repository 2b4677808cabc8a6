/*
 * Response wrapper whose returnValue is an untyped Object, so callers have to cast it.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class TradeBuildOrderResponse extends BaseResponse {
    public Object returnValue;
}
