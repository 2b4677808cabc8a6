/*
 * Carries the createItemOrder result, with the order data held as an OrderResponseMo in
 * returnValue.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;

public class CreateOrderItemResponse extends BaseResponse {
    public OrderResponseMo returnValue;
}
