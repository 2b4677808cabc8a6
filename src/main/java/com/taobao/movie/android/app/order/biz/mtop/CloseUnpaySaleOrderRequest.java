/*
 * Parameters for closing an unpaid sale order, identified only by orderId; the result is typed as
 * a Boolean.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class CloseUnpaySaleOrderRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopSaleAPI.closeUnpaySaleOrder";
    public String VERSION = "7.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String orderId;
}
