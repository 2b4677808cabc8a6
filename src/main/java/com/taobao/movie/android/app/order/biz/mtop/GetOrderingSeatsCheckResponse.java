/*
 * Response wrapper whose returnValue holds an OrderingSeatsCheckResponseMo result, on top of the
 * BaseResponse fields.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class GetOrderingSeatsCheckResponse extends BaseResponse {
    public OrderingSeatsCheckResponseMo returnValue;
}
