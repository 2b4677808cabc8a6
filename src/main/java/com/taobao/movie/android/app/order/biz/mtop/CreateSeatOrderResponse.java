/*
 * Response wrapper carrying an OrderResponseMo in returnValue, declared directly rather than
 * through BaseResponseT.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class CreateSeatOrderResponse extends BaseResponse {
    public OrderResponseMo returnValue;
}
