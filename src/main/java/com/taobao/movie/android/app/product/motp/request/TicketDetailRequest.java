/*
 * Holds the parameters for the getTicketDetail call at version 5.0, with both flags true. The
 * caller identifies the ticket through code, couponInstanceId, couponInstanceType, bizType and
 * tbOrderId.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class TicketDetailRequest extends BaseRequest
{
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String code;
    public long couponInstanceId;
    public long couponInstanceType;
    public int bizType;
    public String tbOrderId;

    public TicketDetailRequest()
    {
        API_NAME = "mtop.film.MtopOrderAPI.getTicketDetail";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
