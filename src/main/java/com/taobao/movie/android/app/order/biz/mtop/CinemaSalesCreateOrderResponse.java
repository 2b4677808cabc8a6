/*
 * Typed response that binds BaseResponseT to OrderResponseMo and adds no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CinemaSalesCreateOrderResponse extends
        BaseResponseT<OrderResponseMo> {}
