/*
 * Parameters for fetching membership-card info for an order, keyed by cardId and tbOrderId and
 * returned as an MCardMo.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.mcard.model.MCardMo;

public class GetOrderMCardInfoRequest extends BaseRequest<MCardMo> {

    public String API_NAME = "mtop.film.MtopMCardAPI.getOrderMCardInfo";
    public String VERSION = "5.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String cardId;
    public String tbOrderId;
}
