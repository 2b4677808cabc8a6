/*
 * Parameters for closing an unpaid order by tbOrderId and orderType, with the result typed as a
 * Boolean.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class CloseUnpayOrderRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopOrderAPI.closeUnpayOrder";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String tbOrderId;
    public String orderType;
    /**
     * False unless the caller sets it.
     */
    public boolean onlyCancelTbOrder = false;
}
