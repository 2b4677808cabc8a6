/*
 * Response whose returnValue is a boxed Boolean, so it can be null.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class CloseUnpayOrderResponse extends BaseResponse {
    public Boolean returnValue;
}
