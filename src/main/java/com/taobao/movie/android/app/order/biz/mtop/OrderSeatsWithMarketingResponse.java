/*
 * Response wrapper whose returnValue carries an OrderSeatsWithMarketingResponseMo, on top of the
 * BaseResponse fields.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class OrderSeatsWithMarketingResponse extends BaseResponse {
    public OrderSeatsWithMarketingResponseMo returnValue;
}
