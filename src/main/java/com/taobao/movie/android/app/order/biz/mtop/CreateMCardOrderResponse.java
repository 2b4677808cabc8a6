/*
 * Typed response that binds BaseResponseT to OrderResponseBaseMo, which is the base order result
 * rather than OrderResponseMo.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CreateMCardOrderResponse extends
        BaseResponseT<OrderResponseBaseMo> {}
