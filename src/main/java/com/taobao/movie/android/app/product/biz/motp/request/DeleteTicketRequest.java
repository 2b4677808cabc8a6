/*
 * Deletes one history ticket through deleteHistoryTicket at version 5.0, answering with a Boolean;
 * the fcode, order and outer-instance fields identify it, and both flags are true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

public class DeleteTicketRequest extends BaseRequest<Boolean> {

    public String fcode;
    public String tbOrderId;
    public String outInstanceId;
    public int outInstanceType;
    public int bizType;

    public String API_NAME = "mtop.film.MtopOrderAPI.deleteHistoryTicket";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
