/*
 * Typed response that binds BaseResponseT to a single TicketMo and has no members of its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.product.model.TicketMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class GetOrderByExtIdResponse extends
        BaseResponseT<TicketMo> {}
