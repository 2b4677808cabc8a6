/*
 * Describes the ordering seat-check call returning an OrderingSeatsCheckResponseMo; it declares
 * nothing beyond the API name, version and flags.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;

public class GetOrderingSeatsCheckRequest extends BaseRequest<OrderingSeatsCheckResponseMo> {

    public String API_NAME = "mtop.film.MtopSeatAPI.getOrderingSeatsCheck";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
