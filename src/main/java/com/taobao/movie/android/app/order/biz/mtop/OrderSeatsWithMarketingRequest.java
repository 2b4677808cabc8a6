/*
 * Request parameters for the seat-ordering call that also returns marketing data, typed to an
 * OrderSeatsWithMarketingResponseMo; scheduleId starts at "0", and preSaleCode is null until a
 * caller sets it.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;

public class OrderSeatsWithMarketingRequest extends BaseRequest<OrderSeatsWithMarketingResponseMo> {
    public String API_NAME = "mtop.film.MtopSeatAPI.orderSeatsWithMarketing";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    // 场次id
    public String scheduleId = "0";
    public String sectionId;
    // 改签时的原订单id
    public String oriTbOrderId;
    public String preSaleCode = null;
}
