/*
 * Loads one ticket's detail from getTicketDetail at version 5.0 as a TicketDetailMo, located by
 * code, order id or coupon instance plus bizType, and tagged with reqSource; both flags are true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketDetailRequest extends BaseRequest<TicketDetailMo> {
    public String code;
    public String tbOrderId;
    public String couponInstanceId;
    public int bizType;

    public String couponInstanceType;
    public String API_NAME = "mtop.film.MtopOrderAPI.getTicketDetail";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String reqSource;
}
